package app.settings;

/** An item's badge button (ViewActionLambda case 1): the item, its flags and the badge query. */
public final class BadgeAction {
    public final LauncherItem item;
    /**
     * An int captured when the action is built, so later flag changes on the item are not seen
     * here.
     */
    public final int flags;
    public final BadgeQuery query;

    public BadgeAction(LauncherItem item, int flags, BadgeQuery query) {
        this.item = item;
        this.flags = flags;
        this.query = query;
    }
}
