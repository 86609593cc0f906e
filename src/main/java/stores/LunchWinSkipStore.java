package stores;

import java.util.ArrayList;
import java.util.List;

import model.DrawResult;

/**
 * Lunchtime draws shown as the skips their balls had when they won.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class LunchWinSkipStore {
    public static List<DrawResult> entries = new ArrayList<>();
    public static List<DrawResult> winSkips = entries;
}
