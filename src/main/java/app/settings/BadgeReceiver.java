package app.settings;

/** Receives the badge an item's badge button asks for (RuntimeHelpers.observe). */
public interface BadgeReceiver {
    /**
     * Takes the item with its badge, so one receiver can tell items apart.
     */
    void onBadge(LauncherItem item, BadgeResult badge);
}
