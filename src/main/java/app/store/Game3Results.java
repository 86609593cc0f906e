package app.store;

import java.util.ArrayList;
import java.util.List;

import model.Game3Result;

/**
 * The triples made by the random generator or entered for a search.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class Game3Results {
    public static List<Game3Result> results = new ArrayList<>();
    public static List<Game3Result> items = results;
}
