package app.store;

import java.util.ArrayList;
import java.util.List;

import model.FourNumberCombo;

/**
 * The four-number lines made by the random generator or entered for a search.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class Game4Results {
    public static List<FourNumberCombo> results = new ArrayList<>();
    public static List<FourNumberCombo> items = results;
}
