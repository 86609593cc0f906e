package store;

import java.util.ArrayList;
import java.util.List;

import model.FourNumberCombo;

/**
 * The four-number lines a wheel made from the picked numbers.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class FourNumberCombinations {
    public static List<FourNumberCombo> combos = new ArrayList<>();
    public static List<FourNumberCombo> combinations = combos;
}
