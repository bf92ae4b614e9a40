package app.settings;

/** Where a consent came from, with the one-character code MultiTypeHolder writes for it. */
public enum ConsentState {
    /**
     * Each code is a distinct character, so one written character names exactly one state.
     */
    UNSET('-'), TCF('t'), API('a'), MANIFEST('m'), INITIALIZATION('i');

    public final char code;

    ConsentState(char code) {
        this.code = code;
    }
}
