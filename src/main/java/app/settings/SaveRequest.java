package app.settings;

/** A notification entry and its shortcut record, saved together. */
public final class SaveRequest {
    public final NotificationEntry entry;
    public final ShortcutRecord shortcut;

    /**
     * Both parts are kept as given, to be saved together.
     */
    public SaveRequest(NotificationEntry entry, ShortcutRecord shortcut) {
        this.entry = entry;
        this.shortcut = shortcut;
    }
}
