package app.settings;

/**
 * The Contacts provider queries; Companion is the Kotlin companion its callers name.
 */
public final class ContactsQuery {
    /**
     * One shared instance, so Java callers name Companion just as Kotlin callers do.
     */
    public static final ContactsQueryCompanion Companion = new ContactsQueryCompanion();

    public static final class ContactsQueryCompanion {
    }
}
