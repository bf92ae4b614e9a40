package app.settings;

/** Holds the value handed to observers. */
public final class ValueHolder {
    /**
     * Untyped and null until assigned, so readers cast it themselves.
     */
    public Object value;
}
