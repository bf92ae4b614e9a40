package app.settings;

/**
 * Android's SDK level read by reflection, so that it is null off Android (or when not above 0).
 */
public final class SdkVersionHolder {
    /**
     * Read once, when the class loads.
     */
    public static final Integer sdkVersion = readSdkVersion();

    private static Integer readSdkVersion() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer && (Integer) value > 0) {
                return (Integer) value;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
