package stores;

import java.util.ArrayList;
import java.util.List;

import models.AdConfigEntry;

/**
 * The interstitial ad settings, one entry per ad origin.
 */
public class AdConfigStore {
    public static List<AdConfigEntry> entries = new ArrayList<>();
}
