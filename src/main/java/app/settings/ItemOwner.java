package app.settings;

/** Owns the item a work token is queued on. */
public final class ItemOwner {
    /**
     * Reassignable: holds the item the token is currently queued on.
     */
    public Object item;
}
