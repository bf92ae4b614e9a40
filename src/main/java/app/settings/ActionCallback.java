package app.settings;

import android.view.View;

/**
 * A tap on a settings row: the row's view, from which a started screen scales up.
 */
public final class ActionCallback {
    public final View view;

    public ActionCallback(View view) {
        this.view = view;
    }
}
