package app.settings;

import android.view.View;

/**
 * A usage list: the sizes measured for its items and its view.
 */
public class UsageAdapter {
    public final ItemSizes host;
    public final View view;

    /**
     * Both references are stored as given; nothing is measured here.
     */
    public UsageAdapter(ItemSizes host, View view) {
        this.host = host;
        this.view = view;
    }
}
