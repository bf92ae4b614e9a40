package app.settings;

/** Work waiting on device states: bit n of required set means it needs state n. */
public class Event {
    /**
     * Bit n set means state n is needed: 0b101 needs states 0 and 2.
     */
    public int required;
}
