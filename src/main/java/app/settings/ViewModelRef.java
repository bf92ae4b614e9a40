package app.settings;

/**
 * A text field end icon shown or hidden as the field's value asks (Material's clear-text end
 * icon: its focus listener re-applies the icon's visibility).
 */
public interface ViewModelRef {
    boolean getValue();

    /**
     * Called again when focus changes, so applying the same value twice must be harmless.
     */
    void applyValue(boolean value);
}
