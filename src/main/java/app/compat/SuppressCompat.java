package app.compat;

import kotlin.internal.PlatformImplementations;

/** Platform implementation that uses Throwable.addSuppressed where the SDK supports it. */
public class SuppressCompat extends PlatformImplementations {

    /** Whether the sdk is at least sdkLevel, or the sdk version is unknown.
     * 
     * @param sdkLevel
     * @return whether is at least sdkLevel or unknown */
    private boolean isSdkAtLeast(int sdkLevel) {
        final Integer sdkVersion = SuppressCompat.SdkVersion.sdkInt;
        // A null version means unknown, and unknown counts as new enough, so off Android the
        // native addSuppressed is always used.
        return sdkVersion == null || sdkVersion >= sdkLevel;
    }

    /** Add a suppressed exception to a cause. */
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        // Throwable.addSuppressed exists on Android only from API 19; older devices fall back to
        // the base implementation.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    /** Sdk version. */
    private static final class SdkVersion {
        /** Singleton instance. */
        public static final SuppressCompat.SdkVersion INSTANCE = new SuppressCompat.SdkVersion();
        /** SDK version integer, or null when it cannot be read or is not positive. */
        public static final Integer sdkInt;
        static {
            Integer value;
            // Read Build.VERSION.SDK_INT reflectively.
            try {
                Object sdkIntFieldValue =
                        Class.forName("android.os.Build$VERSION")
                                .getField("SDK_INT")
                                .get(null);
                value = sdkIntFieldValue instanceof Integer ? (Integer) sdkIntFieldValue : null;
            } catch (Throwable e) {
                value = null;
            }
            // Zero or negative readings are treated as unreadable and become null, which
            // isSdkAtLeast then accepts.
            sdkInt = value != null && value.intValue() > 0 ? value : null;
        }
    }
}
