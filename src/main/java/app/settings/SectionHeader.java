package app.settings;

/** A picker's header for the preference it fills. */
public final class SectionHeader {
    public final String prefId;

    /**
     * The preference id is kept as given.
     */
    public SectionHeader(String prefId) {
        this.prefId = prefId;
    }
}
