package app.settings;

/**
 * The kinds of user profile that the item model tells apart.
 */
public enum UserType {
    /**
     * Other profiles have no constant, and UserResolver returns null for them.
     */
    PRIMARY,
    PRIVATE_SPACE
}
