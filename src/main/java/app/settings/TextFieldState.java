package app.settings;

import android.widget.TextView;

/**
 * A text field bound to the launcher state: the value it stands for, the field, and the
 * list-state controller it syncs when focus changes.
 */
public class TextFieldState {
    public final Object valueProvider;
    public final TextView textView;
    /**
     * The only field that changes after construction; it is not a constructor parameter, so every
     * instance starts at 0.
     */
    public int pending;
    public final LauncherState controller;
    public final AbstractStateController stateController;

    /**
     * The other four fields are fixed here.
     */
    public TextFieldState(Object valueProvider, TextView textView, LauncherState controller, AbstractStateController stateController) {
        this.valueProvider = valueProvider;
        this.textView = textView;
        this.controller = controller;
        this.stateController = stateController;
    }
}
