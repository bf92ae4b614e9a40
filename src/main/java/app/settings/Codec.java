package app.settings;

/**
 * Implemented by ExceptionUtils, which declares its own encode and decode members; its static
 * members are helpers that the code calls under this name.
 */
public interface Codec {
    /** Kotlin's null-safe equality. */
    static boolean areEqual(Object a, Object b) {
        // Unlike a.equals(b), this is true for two nulls and never throws when a is null.
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** ServiceFactory kind 20's body: a click on a (dialog, view) pair that does nothing more. */
    static Object apply(Object first, Object second) {
        return kotlin.Unit.INSTANCE;
    }

    /** Whether a picker group is the one shown open (its key equals the host's): the widget picker's test. */
    static boolean isSupported(Object key, Object open) {
        return areEqual(key, open);
    }

    /** The shortcut picker's same test. */
    static boolean matches(Object key, Object open) {
        return areEqual(key, open);
    }

    /** Whether the item's app is this app: same package and user. */
    static boolean isMatch(AppInfo a, AppInfo b) {
        // packageName uses plain equals, so a null package on a throws; user may be null on either
        // side.
        return a.packageName.equals(b.packageName) && areEqual(a.user, b.user);
    }

    /** Writes the shortcut record, then the notification entry pointing at it. */
    static void save(DatabaseSession session, SaveRequest request) {
        NotificationDao dao = session.database.notificationDao();
        // The shortcut goes in first so that its returned id is on the entry before the entry is
        // written.
        request.entry.shortcutId = dao.insert(request.shortcut);
        dao.insert(request.entry);
    }
}
