package app.settings;

/**
 * The signed-in user's account data, handed to purchases and to the invite gift: the account's id
 * and the session's token.
 */
public final class NiagaraUserData {
    public final String id;
    public final String token;

    public NiagaraUserData(String id, String token) {
        // Both are kept as given; null is not checked here.
        this.id = id;
        this.token = token;
    }
}
