package app.settings;

/** A forced upload of a transport's events, awaited by its caller. */
public final class BlockingSend {
    /**
     * The transport whose waiting events this send forces out.
     */
    public DefaultTransport transport;
}
