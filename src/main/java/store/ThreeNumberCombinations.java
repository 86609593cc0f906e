package store;

import java.util.ArrayList;
import java.util.List;

import model.Game3Result;

/**
 * The triples a wheel made from the picked numbers.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class ThreeNumberCombinations {
    public static List<Game3Result> combos = new ArrayList<>();
    public static List<Game3Result> combinations = combos;
}
