package store;

import java.util.ArrayList;
import java.util.List;

import model.ArrayItem;

/**
 * The pairs a wheel made from the picked numbers.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class PairResultStore {
    public static List<ArrayItem> pairs = new ArrayList<>();
    public static List<ArrayItem> combinations = pairs;
}
