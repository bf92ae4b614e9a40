package app.settings;

public final class DefaultsHolder {
    /**
     * The only instance; the private constructor stops any other.
     */
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();

    private DefaultsHolder() {
    }
}
