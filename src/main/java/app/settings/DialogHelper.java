package app.settings;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

/**
 * Adds entries to a list dialog's BindingHolder. Each method takes the call's default-argument
 * mask last; the arguments it marks already arrive as their defaults (null or false), so it
 * changes nothing here. Arguments named "unused" are ones every caller leaves at that default;
 * they are not kept.
 */
public final class DialogHelper {
    /**
     * Static helpers only; never instantiated.
     */
    private DialogHelper() {
    }

    /**
     * A paragraph; secondary shows it small and dimmed, centered centers it.
     */
    public static void addText(BindingHolder holder, CharSequence text, boolean secondary, boolean centered, int defaults) {
        // Text entries carry no id, title, icon or action; the paragraph goes in the text slot.
        BindingHolder.Entry entry = add(holder, BindingHolder.Entry.TEXT, null, null, text, null, null);
        entry.secondary = secondary;
        entry.centered = centered;
    }

    /**
     * A feature row: icon, title and a line of text; action, when given, runs on a click.
     */
    public static void addFeature(BindingHolder holder, int id, CharSequence title, CharSequence text, Drawable icon, Function1<Object, Object> action, boolean selected, boolean secondary, int defaults) {
        // The int id is boxed into the entry's Object id.
        BindingHolder.Entry entry = add(holder, BindingHolder.Entry.FEATURE, id, title, text, icon, action);
        entry.selected = selected;
        entry.secondary = secondary;
    }

    /**
     * A clickable row that runs action with the holder.
     */
    public static void addAction(BindingHolder holder, int id, CharSequence title, CharSequence text, Drawable icon, Function1<Object, Object> action, Object unused1, boolean selected, boolean secondary, Object unused2, Object unused3, int defaults) {
        // Same entry type as addItem; only the id's static type differs.
        BindingHolder.Entry entry = add(holder, BindingHolder.Entry.ACTION, id, title, text, icon, action);
        entry.selected = selected;
        entry.secondary = secondary;
    }

    /** A paragraph (addText under the code's other name). */
    public static void setMessage(BindingHolder holder, CharSequence text, boolean secondary, boolean centered, int defaults) {
        // Forwards every argument unchanged, so the two stay identical.
        addText(holder, text, secondary, centered, defaults);
    }

    /** A clickable row whose id (any value) is what picking it reports. */
    public static void addItem(BindingHolder holder, Object id, CharSequence title, CharSequence text, Drawable icon, Function1<Object, Object> action, Object unused1, boolean selected, boolean secondary, Object unused2, Object unused3, int defaults) {
        // Stored as an ACTION entry, like addAction; id is kept as given, null included.
        BindingHolder.Entry entry = add(holder, BindingHolder.Entry.ACTION, id, title, text, icon, action);
        entry.selected = selected;
        entry.secondary = secondary;
    }

    /**
     * An answer to pick: choiceMode 2 for a single choice, 3 for one of several; selected marks an
     * answer already given. The dialog hands id to its listener when the answer is picked.
     */
    public static void addChoice(BindingHolder holder, int choiceMode, Object id, CharSequence title, CharSequence text, Drawable icon, Function1<Object, Object> action, Object unused1, boolean selected, boolean secondary, boolean centered, Object unused2, Object unused3, int defaults) {
        // choiceMode is stored as given; values other than 2 or 3 are not checked here.
        BindingHolder.Entry entry = add(holder, BindingHolder.Entry.CHOICE, id, title, text, icon, action);
        entry.choiceMode = choiceMode;
        entry.selected = selected;
        entry.secondary = secondary;
        entry.centered = centered;
    }

    /**
     * A button under the list; a null action only closes the dialog.
     */
    public static void addButton(BindingHolder holder, CharSequence label, Function1<Object, Object> action, int defaults) {
        // The label goes in the title slot, not text; a button has no id or icon.
        add(holder, BindingHolder.Entry.BUTTON, null, label, null, null, action);
    }

    /**
     * A section header; secondary shows it small and dimmed.
     */
    public static void addHeader(BindingHolder holder, CharSequence text, boolean secondary, boolean unused, int defaults) {
        // Header text goes in the title slot; the unused flag is dropped, so centered is never set
        // for a header.
        add(holder, BindingHolder.Entry.HEADER, null, text, null, null, null).secondary = secondary;
    }

    /**
     * Reports a corrupt DataStore file, which is then replaced.
     */
    public static void reportCorruption() {
        // This only logs; it does not touch the file itself.
        ExceptionUtils.logException(new IllegalStateException("DataStore file corrupted"));
    }

    /**
     * Appends to the end of holder.entries, so entries keep the order of the calls; returns the
     * entry so callers can set its flags.
     */
    private static BindingHolder.Entry add(BindingHolder holder, int type, Object id, CharSequence title, CharSequence text, Drawable icon, Function1<Object, Object> action) {
        BindingHolder.Entry entry = new BindingHolder.Entry(type, id, title, text, icon, action);
        holder.entries.add(entry);
        return entry;
    }

    /** A temperature in whole degrees, e.g. 21.6 gives "22°". */
    public static String format(float degrees) {
        // Math.round rounds half up: 21.5 gives "22°", -21.5 gives "-21°", NaN gives "0°".
        return Math.round(degrees) + "°";
    }

    /** The weather text with a capital first letter. */
    public static String formatLabel(String text) {
        // Only the first char is upper-cased, in the device locale, so in a Turkish locale "i"
        // gives "İ"; "rain" gives "Rain".
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(java.util.Locale.getDefault()) + text.substring(1);
    }
}
