package store;

import java.util.ArrayList;
import java.util.List;

import model.FiveImageSet;

/**
 * The five-number lines a wheel made from the picked numbers.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class FiveNumberCombinations {
    public static List<FiveImageSet> combos = new ArrayList<>();
    public static List<FiveImageSet> combinations = combos;
}
