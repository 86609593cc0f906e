package stores;

import java.util.ArrayList;
import java.util.List;

import models.HitItem;

/**
 * Lunchtime pairs with their hit counts, most hits first.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class LunchPairHitStore {
    public static List<HitItem> entries = new ArrayList<>();
    public static List<HitItem> pairHits = entries;
}
