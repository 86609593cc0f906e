package app.lotto;

/**
 * <p>Preference screen XML resources.
 */
public abstract class SummaryIds {
    /**
     * SettingsFragment loads this when isRequestLocationInEeaOrUnknown() on the consent information
     * is false, and personalizedSummary when it is true.
     */
    public static int nonPersonalizedSummary=2132017155;
public static int personalizedSummary=2132017156;
    }
