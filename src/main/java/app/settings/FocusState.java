package app.settings;

/**
 * A text field end icon that follows the field's focus (Material's dropdown-menu end icon): the
 * field's focus, whether its popup is active, and the icon's refresh and checked state.
 */
public abstract class FocusState {
    /**
     * Plain fields: setting them refreshes nothing until notifyChanged is called.
     */
    public boolean focused;
    public boolean active;

    /**
     * Refreshes the end icon after the field's focus changed.
     */
    public abstract void notifyChanged();

    /**
     * Checks or unchecks the end icon.
     */
    public abstract void setHighlighted(boolean highlighted);
}
