package app.settings;

import android.view.View;

/**
 * A usage list: the sizes measured for its items and its view.
 */
public class UsageAdapter {
    public final LookupLogger host;
    public final View view;

    public UsageAdapter(LookupLogger host, View view) {
        this.host = host;
        this.view = view;
    }
}
