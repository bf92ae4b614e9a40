/*
 * Base class for the behavior of a text field's end icon. Each hook is a no-op or returns a
 * neutral default: 0, null, false, or true for isSupportedMode. Subclasses override only what they
 * need. The constructor copies the layout, context and icon button from an EndIconHost.
 * deactivateEndIcon reaches the button through that same host.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconHandler {
    public final TextInputLayout inputLayout;
    public final EndIconHost owner;
    public final Context context;
    public final CheckableImageButton endIconView;

    /**
     * owner must be non-null; its layout, context and button are read once here and kept in final
     * fields.
     */
    public EndIconHandler(EndIconHost owner) {
        this.inputLayout = owner.inputLayout;
        this.owner = owner;
        this.context = owner.getContext();
        this.endIconView = owner.endIconView;
    }

    public void onInit() {
    }

    public int getIconMode() {
        return 0;
    }

    public View.OnFocusChangeListener getEditFocusListener() {
        return null;
    }

    /**
     * Accepts every mode unless a subclass narrows it.
     */
    public boolean isSupportedMode(int mode) {
        return true;
    }

    public void onStart() {
    }

    public int getIconResId() {
        return 0;
    }

    public TouchExplorationStateChangeListener getAccessibilityDelegate() {
        return null;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public boolean isIconVisible() {
        return false;
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onInputLayoutStateChanged(LayoutState layoutState) {
    }

    /**
     * True only for subclasses that also implement FocusState.
     */
    public boolean isSubclassDelegate() {
        return (Object) this instanceof FocusState;
    }

    public void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    public boolean isCompatible() {
        return false;
    }

    public void onEnabledChanged(boolean enabled) {
    }

    public void onAttach() {
    }

    /**
     * Clears the activated state on the host's end icon button.
     */
    public final void deactivateEndIcon() {
        this.owner.setEndIconActivated(false);
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    public void onDetach() {
    }

    /** The field's end part holding the icon (Material's EndCompoundLayout is package-private). */
    public static class EndIconHost {
        /**
         * Both references are fixed at construction; the context and activation calls go through
         * them.
         */
        public final TextInputLayout inputLayout;
        public final CheckableImageButton endIconView;

        public EndIconHost(TextInputLayout inputLayout, CheckableImageButton endIconView) {
            this.inputLayout = inputLayout;
            this.endIconView = endIconView;
        }

        /**
         * Context comes from the input layout, so the layout must be non-null.
         */
        public Context getContext() {
            return inputLayout.getContext();
        }

        public void setEndIconActivated(boolean activated) {
            endIconView.setActivated(activated);
        }
    }
}
