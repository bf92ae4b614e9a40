package app.settings;

/** Hears a new icon for a section (MultiTypeHolder). */
public interface IconListener {
    /**
     * Receives the event carrying the section's new drawable.
     */
    void onIconChanged(IconEvent event);
}
