package app.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The view binding of a settings screen. As a list dialog's content it collects, in order, what
 * the dialog shows: a title, entries added by DialogHelper (texts, features, actions, choices,
 * buttons) and an optional negative button.
 */
public class BindingHolder {
    /**
     * The data the screen's views are bound to.
     */
    public LiveData<?> binding;
    public final Context context;
    public CharSequence title;
    /** Shows the title larger, as a question rather than a heading. */
    public boolean emphasizeTitle;
    /** Whether picking a choice closes the dialog; multiple-choice lists turn it off. */
    public boolean dismissOnSelect = true;
    public CharSequence negativeLabel;
    public Function1<Object, Object> negativeAction;
    /** The state the dialog was opened with, as handed to observeState. */
    public Object state;
    /**
     * Kept in the order added, which is the order shown.
     */
    public final List<Entry> entries = new ArrayList<>();
    /** Help pages: the content scrolls, rows keep their full height, and a tinted title icon. */
    public boolean scrollable;
    public boolean compact = true;
    public int iconRes;
    public boolean tintIcon;

    public BindingHolder(Context context) {
        this.context = context;
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * The drawable resource, as an entry icon.
     */
    public final Drawable loadIcon(int resId) {
        // An unknown resource id throws rather than returning null.
        return ContextCompat.getDrawable(context, resId);
    }

    public final Drawable resolveIcon(int resId) {
        return loadIcon(resId);
    }

    /**
     * Keeps the state the dialog shows and hands it to the observer at once, so the observer
     * holds the value the dialog opened with. Callers leave the second argument null.
     */
    public final void observeState(Object state, Object unused, Function1<Object, Object> observer) {
        // The state is kept before the observer runs, so the observer can read it back.
        this.state = state;
        // Called at once on this thread; no later change reaches the observer.
        observer.invoke(state);
    }

    /**
     * A button that closes the dialog; action, when not null, runs with this holder first.
     */
    public final void setNegativeButton(CharSequence label, Function1<Object, Object> action) {
        // Kept apart from entries: a second call replaces the button rather than adding one.
        this.negativeLabel = label;
        this.negativeAction = action;
    }

    /**
     * A line between entries.
     */
    public final void addDivider() {
        // A divider has no id, title, text, icon or action; readers must not expect them.
        entries.add(new Entry(Entry.DIVIDER, null, null, null, null, null));
    }

    /**
     * The dialog's main button, with a line under its label; action runs with this holder.
     */
    public final void setPrimaryButton(CharSequence label, CharSequence subtitle, Function1<Object, Object> action) {
        // Appended like any entry, so its place depends on what was added before it.
        entries.add(new Entry(Entry.PRIMARY_BUTTON, null, label, subtitle, null, action));
    }

    /**
     * One entry of the list, in the order DialogHelper added it.
     */
    public static final class Entry {
        /**
         * Type codes stored in Entry.type; they are not positions in entries.
         */
        public static final int TEXT = 0;
        public static final int FEATURE = 1;
        public static final int ACTION = 2;
        public static final int CHOICE = 3;
        public static final int BUTTON = 4;
        public static final int DIVIDER = 5;
        public static final int PRIMARY_BUTTON = 6;
        public static final int HEADER = 7;

        public final int type;
        /** The entry's own id, handed back to the dialog's listener when it is picked. */
        public final Object id;
        public final CharSequence title;
        public final CharSequence text;
        public final Drawable icon;
        /** Runs with the holder when the entry is clicked; null for entries that only show. */
        public final Function1<Object, Object> action;
        /** For choices: 2 picks one answer, 3 several. */
        public int choiceMode;
        public boolean selected;
        /** Smaller, dimmed text, as for a footer. */
        public boolean secondary;
        public boolean centered;

        /**
         * choiceMode, selected, secondary and centered stay 0 or false until set after
         * construction.
         */
        public Entry(int type, Object id, CharSequence title, CharSequence text, Drawable icon, Function1<Object, Object> action) {
            this.type = type;
            this.id = id;
            this.title = title;
            this.text = text;
            this.icon = icon;
            this.action = action;
        }
    }
}
