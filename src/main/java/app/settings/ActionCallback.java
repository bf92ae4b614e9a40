package app.settings;

import android.view.View;

/**
 * A tap on a settings row: the row's view, from which a started screen scales up.
 */
public final class ActionCallback {
    public final View view;

    /** As a reference to a presenter's row-tap method (OptionsPresenter.onDetailsClick): its receiver. */
    public final Object receiver;

    public ActionCallback(View view) {
        this.view = view;
        this.receiver = null;
    }

    /**
     * The other arguments are ignored and view stays null.
     */
    public ActionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        this.view = null;
        this.receiver = receiver;
    }

    /**
     * Only for callbacks built with a receiver; the view-only one has none to call.
     */
    public void invoke(Object item, Object value, View view) {
        ((OptionsPresenter) receiver).onDetailsClick((OptionItem) item, value, view);
    }
}
