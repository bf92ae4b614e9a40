package app.settings;

import android.view.View;

/**
 * What a prompt's text input asks for, and the autofill hint that tells the system so.
 */
public enum InputStyle {
    /**
     * Address fields use the platform's postal-address autofill hint.
     */
    ADDRESS(View.AUTOFILL_HINT_POSTAL_ADDRESS);

    public final String autofillHint;

    InputStyle(String autofillHint) {
        this.autofillHint = autofillHint;
    }
}
