package app.settings;

/**
 * The signed-in user's account data, handed to purchases and to the invite gift.
 */
public final class NiagaraUserData {
}
