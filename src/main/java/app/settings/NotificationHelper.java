package app.settings;

import android.content.Context;

/**
 * String building helpers the code calls by this name.
 */
public final class NotificationHelper {
    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** wrap under ActionFunction's name. */
    public static String concat(String prefix, String value, String suffix) {
        return wrap(prefix, value, suffix);
    }

    /** enableNotificationsText under ActionFunction's name. */
    public static CharSequence buildText(Context context, int titleRes, PromptHolder holder, int messageRes) {
        return enableNotificationsText(context, titleRes, holder, messageRes);
    }

    /**
     * formatPair(3, 1, "from: ", " > to: ") gives "from: 3 > to: 1".
     */
    public static String formatPair(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /**
     * Titles the prompt with titleRes and gives the text of messageRes for its message.
     */
    public static CharSequence enableNotificationsText(Context context, int titleRes, PromptHolder holder, int messageRes) {
        // The title goes onto the holder as a side effect before the message text is returned; the
        // holder's message is not set here.
        holder.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    /** Titles the prompt with titleRes and gives the text of messageRes for its message. */
    public static CharSequence resolveText(Context context, int titleRes, PromptHolder holder, int messageRes) {
        return enableNotificationsText(context, titleRes, holder, messageRes);
    }

    /** Stores the flag in the prefs. */
    public static void put(android.content.SharedPreferences prefs, String key, boolean value) {
        // apply() writes to disk in the background, but a read of the same prefs right after
        // already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Adds the row to the group and starts the next row, under the given key. */
    public static PreferenceItem addItem(Options group, PreferenceItem previous, String key) {
        // The returned row is not in the group yet; a later call, or the caller, has to add it.
        group.add(previous);
        return new PreferenceItem(key);
    }

    /**
     * Ends the text with marker and suffix: "12.35°S 3.10" with "°" and "E" gives
     * "12.35°S 3.10°E".
     */
    public static String replaceFirst(StringBuilder text, String marker, String suffix) {
        // The builder is changed in place: marker and suffix stay appended to it after the call.
        return text.append(marker).append(suffix).toString();
    }

    /** Device-use state 1 (in use) is case 0, any other case 1. */
    public static int classify(int state) {
        // Every state but 1, including 0 and negative values, maps to case 1.
        return state == 1 ? 0 : 1;
    }

    /** 0 circle, 1 whole canvas, 2 rectangle. */
    public static int resolveStyle(IndicatorConfig.Style style) {
        // Rests on the declaration order of Style's constants; reordering them changes these
        // numbers.
        return style.ordinal();
    }

    /** The builder's text followed by the two parts. */
    public static String buildMessage(StringBuilder builder, String first, String second) {
        // The builder keeps the appended parts after the call.
        return builder.append(first).append(second).toString();
    }

    /** Registers the binding in FlowStep's module (Bindings.register). */
    public static PromptJob promptJob(ComponentBinding binding, PromptBuilder builder) {
        return new PromptJob(builder, Bindings.register(binding, builder));
    }

    /** Registers the binding in SetupTask's module (Bindings.register). */
    public static InstanceHolder bind(ComponentBinding binding, ServiceModule module) {
        return new InstanceHolder(Bindings.register(binding, module));
    }

    /** enableNotificationsText under FlowStep's name. */
    public static CharSequence resolve(Context context, int titleRes, PromptHolder holder, int messageRes) {
        return enableNotificationsText(context, titleRes, holder, messageRes);
    }

    /** Kotlin's error(value). */
    public static void fail(Object value) {
        // String.valueOf turns null into "null", so a null value still throws, with that message.
        throw new IllegalStateException(String.valueOf(value));
    }

    /** enableNotificationsText under SetupTask's name. */
    public static CharSequence text(Context context, int titleRes, PromptHolder holder, int messageRes) {
        return enableNotificationsText(context, titleRes, holder, messageRes);
    }
}
