package stores;

import java.util.ArrayList;
import java.util.List;

import model.HitRoll;

/**
 * Teatime triples with their hit counts.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class TeaTripleHitStore {
    public static List<HitRoll> entries = new ArrayList<>();
    public static List<HitRoll> hits = entries;
}
