package app.settings;

/** A picker's settings: the preference it fills (prefId) and the config its entries carry. */
public final class PrefsSource {
    public final String prefId;
    /**
     * The type is Object, so nothing here checks what config holds.
     */
    public final Object config;

    public PrefsSource(String prefId, Object config) {
        this.prefId = prefId;
        this.config = config;
    }
}
