package stores;

import java.util.ArrayList;
import java.util.List;

import model.HitRoll;

/**
 * Lunchtime triples with their hit counts.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class LunchTripleHitStore {
    public static List<HitRoll> entries = new ArrayList<>();
    public static List<HitRoll> hits = entries;
}
