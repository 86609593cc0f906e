package data;

import java.util.ArrayList;
import java.util.List;

import model.DrawResult;

/**
 * Teatime draws shown as the skips their balls had when they won.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class TeaWinSkipStore {
    public static List<DrawResult> drawResults = new ArrayList<>();
    public static List<DrawResult> skips = drawResults;
}
