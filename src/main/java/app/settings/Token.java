package app.settings;

/**
 * A proof-of-work token: the nonce found and the start time that went into the hashed seed.
 */
public final class Token {
    public final long nonce;
    public final long timestamp;

    /**
     * Both values are stored as given; no check is made that the nonce fits the timestamp.
     */
    public Token(long nonce, long timestamp) {
        this.nonce = nonce;
        this.timestamp = timestamp;
    }
}
