package app.settings;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/** A shortcut picker entry: the shortcut, its group's context and its click (given the shortcut). */
public final class ShortcutEntry {
    public final LauncherItem item;
    public final Context context;
    /**
     * Called with the entry's item, and its result is ignored.
     */
    public final Function1 onClick;

    public ShortcutEntry(LauncherItem item, Context context, Function1 onClick) {
        this.item = item;
        this.context = context;
        this.onClick = onClick;
    }
}
