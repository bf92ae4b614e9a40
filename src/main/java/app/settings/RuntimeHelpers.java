package app.settings;

/** Small runtime calls the code makes. */
public final class RuntimeHelpers {
    /** Hands the provider the badge the action's query gives for its item. */
    public static void observe(InstanceClass provider, BadgeAction action) {
        provider.onBadge(action.item, action.query.query());
    }
}
