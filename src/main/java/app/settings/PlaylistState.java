package app.settings;

import java.util.ArrayList;

/**
 * The filters registered with the card action controller, in registration order.
 */
public class PlaylistState {
    /**
     * The list keeps registration order and does not reject a filter added twice.
     */
    public final ArrayList<ResultFilter> items = new ArrayList<>();
}
