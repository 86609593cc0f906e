package store;

import java.util.ArrayList;
import java.util.List;

import model.DetailedRoll;

/**
 * The draws a search by date found on the results server.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class GameResultStore {
    public static List<DetailedRoll> cache = new ArrayList<>();
    public static List<DetailedRoll> items = cache;
}
