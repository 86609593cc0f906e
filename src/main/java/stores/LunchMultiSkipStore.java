package stores;

import java.util.ArrayList;
import java.util.List;

import models.HistorySortOrders;

/**
 * Lunchtime balls with their current and four previous skips.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class LunchMultiSkipStore {
    public static List<HistorySortOrders> entries = new ArrayList<>();
    public static List<HistorySortOrders> skips = entries;
}
