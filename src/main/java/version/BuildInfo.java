package version;

public abstract class BuildInfo {

    public static String getVersion() {
        try {
            // Returns null instead of throwing when o7.e_2 can't be loaded.
            return o7.e_2.w.toString();
        } catch (NoClassDefFoundError ex) {
            return null;
        }
    }

}
