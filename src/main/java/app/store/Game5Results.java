package app.store;

import java.util.ArrayList;
import java.util.List;

import model.FiveImageSet;

/**
 * The five-number lines made by the random generator or entered for a search.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class Game5Results {
    public static List<FiveImageSet> results = new ArrayList<>();
    public static List<FiveImageSet> items = results;
}
