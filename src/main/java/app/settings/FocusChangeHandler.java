/*
 * One focus listener serves four behaviours, chosen by variant, and each casts target to a
 * different type. Variant 0 hands a ViewModelRef's current value back to it. Variant 1 hides the
 * soft keyboard on blur. Variant 2 records focus in a FocusState. Any other variant may sync a
 * text field's state controller. A target of the wrong type for its variant fails with
 * ClassCastException at the first focus change.
 */
package app.settings;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int variant;
    public final Object target;

    public FocusChangeHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.variant) {
            case 0: {
                ViewModelRef ref = (ViewModelRef) this.target;
                // Runs on every focus change, gain and loss alike, passing the current value
                // straight back to applyValue.
                ref.applyValue(ref.getValue());
                return;
            }
            case 1:
                // Hide the keyboard once the field loses focus
                if (!hasFocus) {
                    ((InputWidgetState) ((Host) this.target).environment).getInputMethodManager()
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            case 2: {
                FocusState focusState = (FocusState) this.target;
                focusState.focused = hasFocus;
                // notifyChanged runs after focused is stored but before the loss case clears
                // highlighted and active.
                focusState.notifyChanged();
                if (!hasFocus) {
                    focusState.setHighlighted(false);
                    focusState.active = false;
                }
                return;
            }
            default: {
                TextFieldState textFieldState = (TextFieldState) this.target;
                boolean hasValue = ((ValueProvider) textFieldState.valueProvider).getValue() != null;
                // Sync only when focus is gained with a value, or lost with nothing entered
                if (!hasFocus || !hasValue) {
                    // Reached unless focus was gained with a value. If exactly one of focus and
                    // value holds, pending is reset and nothing is synced.
                    if (hasFocus || hasValue) {
                        textFieldState.pending = 0;
                        return;
                    }
                    CharSequence charSequence = textFieldState.textView.getText();
                    // With focus lost and no value, typed text still counts: non-empty text resets
                    // pending instead of syncing.
                    if (charSequence != null && charSequence.length() != 0) {
                        textFieldState.pending = 0;
                        return;
                    }
                }
                AbstractStateController abstractStateController = textFieldState.controller.pendingController;
                // If the pending controller is not an EditableComponent, the method returns
                // without syncing and leaves pending unchanged.
                if (!(abstractStateController instanceof EditableComponent)) {
                    return;
                }
                textFieldState.stateController.syncState();
                // pending is cleared only after syncState has run.
                textFieldState.pending = 0;
                return;
            }
        }
    }
}
