package app.store;

import java.util.ArrayList;
import java.util.List;

import model.ArrayItem;

/**
 * The pairs made by the random generator or entered for a search.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class Game2Results {
    public static List<ArrayItem> results = new ArrayList<>();
    public static List<ArrayItem> items = results;
}
