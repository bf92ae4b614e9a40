package app.settings;

/**
 * Told of events on list items (a tap on a gallery entry gives the entry).
 */
public interface ItemListener {
    /**
     * The event's type depends on the caller; a gallery tap passes its entry.
     */
    void onItemEvent(Object event);
}
