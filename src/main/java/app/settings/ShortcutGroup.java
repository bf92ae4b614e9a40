package app.settings;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The shortcut picker's row for one app (key: its package) with its shortcuts. */
public final class ShortcutGroup {
    /**
     * The package name. The picker shows it when the app's label cannot be loaded.
     */
    public final String key;
    public final Context context;
    /**
     * Filled by ShortcutPreviewHost in the order LauncherApps lists the app's shortcuts.
     */
    public final List<LauncherItem> items = new ArrayList<>();

    public ShortcutGroup(String key, Context context) {
        this.key = key;
        this.context = context;
    }
}
