package app.settings;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The content of one prompt dialog while it is built: its title, the elements PromptRenderer adds
 * in order (messages, buttons, a text input), an optional custom content layout and its listeners.
 */
public class PromptHolder extends DialogBuilder {
    public CharSequence title;
    /** Names the prompt, so a second prompt with the same tag is not stacked on a shown one. */
    public String tag;
    /** Focuses the prompt's text input when it shows, opening the keyboard. */
    public boolean inputFocused;
    /** Runs with this holder when the prompt is dismissed; null for nothing. */
    public Function1<Object, Object> dismissListener;
    /** Suspend action run with this holder when the prompt is confirmed. */
    public Function2<Object, Object, Object> onConfirm;
    /** A layout shown as the prompt's content, 0 for none. */
    public int contentLayout;
    /** Binds the content layout: called with the prompt's scope and the inflated view. */
    public Function2<Object, Object, Object> contentBinder;
    /**
     * PromptRenderer appends here in call order, so the order of its calls is the order kept.
     */
    public final List<Element> elements = new ArrayList<>();

    public PromptHolder(Context context) {
        super(context);
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
    }

    public final void setDismissListener(Function1<Object, Object> listener) {
        this.dismissListener = listener;
    }

    public final void setOnConfirm(Function2<Object, Object, Object> action) {
        this.onConfirm = action;
    }

    /** setOnConfirm under LauncherTaskContinuation's name. */
    public final void setAction(Function2<Object, Object, Object> action) {
        setOnConfirm(action);
    }

    /** setOnConfirm under FlowStep's name. */
    public final void onComplete(Function2<Object, Object, Object> action) {
        setOnConfirm(action);
    }

    /**
     * Sets the layout and binder together. The one-argument setContent replaces only the binder
     * and keeps the layout.
     */
    public final void setContent(int layoutResId, Function2<Object, Object, Object> binder) {
        this.contentLayout = layoutResId;
        this.contentBinder = binder;
    }

    /** Runs when the prompt is cancelled; null for nothing. */
    public Function1<Object, Object> onCancel;
    /** The progress indicator the prompt shows, null for none. */
    public Object progress;
    /** Whether the prompt can be acted on. */
    public final PromptState state = new PromptState();
    /** The screen the prompt belongs to (a name), null for none. */
    public Object screen;
    /** A longer description under the prompt's message, and the page it links to. */
    public CharSequence description;
    public String descriptionUrl;

    public final void setOnCancel(Function1<Object, Object> listener) {
        this.onCancel = listener;
    }

    public final void setProgress(Object progress) {
        this.progress = progress;
    }

    /**
     * Only records work as the progress. Nothing is started here.
     */
    public final void post(Object work) {
        setProgress(work);
    }

    public final void setScreen(Object screen) {
        this.screen = screen;
    }

    public final void setMessage(CharSequence text) {
        // A plain message: not secondary, not centered.
        setMessage(text, false);
    }

    public final void setMessage(CharSequence text, boolean secondary) {
        // Each call appends another message element rather than replacing an earlier one. centered
        // is always false on this path.
        PromptRenderer.addMessage(this, text, secondary, false, 6);
    }

    public final void setDescription(CharSequence text, String url) {
        // Text and link are set together, and a later call replaces both.
        this.description = text;
        this.descriptionUrl = url;
    }

    public final void setCustomContent(int layoutResId, Function2<Object, Object, Object> binder) {
        setContent(layoutResId, binder);
    }

    /**
     * One element of the prompt, in the order PromptRenderer added it.
     */
    public static final class Element {
        /**
         * Element kinds. The renderer fills only the fields a kind uses. The rest stay null, false
         * or 0.
         */
        public static final int MESSAGE = 0;
        public static final int POSITIVE_BUTTON = 1;
        public static final int SECONDARY_BUTTON = 2;
        public static final int TEXT_INPUT = 3;
        public static final int ICON = 4;

        public final int type;
        /** The message, the button label, or the input's initial text. */
        public final CharSequence text;
        /** Buttons: a suspend action run with the holder; null only closes the prompt. */
        public final Function2<Object, Object, Object> action;
        /**
         * Used by messages only.
         */
        public boolean secondary;
        public boolean centered;
        /** Text input: hint, icon, InputType flags, single line, style and what runs on submit. */
        public CharSequence hint;
        public int iconRes;
        public int inputType;
        public boolean singleLine;
        public InputStyle inputStyle;
        public Function1<Object, Object> onSubmit;

        public Element(int type, CharSequence text, Function2<Object, Object, Object> action) {
            this.type = type;
            this.text = text;
            this.action = action;
        }
    }

    /** Sets the content binder alone (null: no content binder). */
    public final void setContent(Function2<Object, Object, Object> binder) {
        // Leaves contentLayout as it is.
        this.contentBinder = binder;
    }
}
