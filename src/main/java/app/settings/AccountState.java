package app.settings;

/**
 * What the account server says of the signed-in user; ActionResolver reads its flags.
 */
public final class AccountState {
    /**
     * Final, so a changed account state comes as a new object.
     */
    public final UserFlags flags;

    public AccountState(UserFlags flags) {
        this.flags = flags;
    }
}
