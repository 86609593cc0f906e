package app.store;

import java.util.ArrayList;
import java.util.List;

import app.model.Game6Result;

/**
 * The six-number lines made by the random generator or entered for a search.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class Game6Results {
    public static List<Game6Result> results = new ArrayList<>();
    public static List<Game6Result> items = results;
}
