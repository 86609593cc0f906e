package stores;

import java.util.ArrayList;
import java.util.List;

import model.CurrentSortOrders;

/**
 * Lunchtime balls with their current skips.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class CurrentSkipsStore {
    public static List<CurrentSortOrders> entries = new ArrayList<>();
    public static List<CurrentSortOrders> skips = entries;
}
