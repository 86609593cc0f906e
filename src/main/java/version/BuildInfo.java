package version;

public abstract class BuildInfo {

    public static String getVersion() {
        try {
            // Returns null instead of throwing when KotlinVersion can't be loaded.
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ex) {
            return null;
        }
    }

}
