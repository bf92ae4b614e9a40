package app.settings;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * What every launcher item is built with.
 */
public final class LoaderParams {
    public final Context context;
    public final IconCache iconCache;
    public final Database database;
    public final Object shortcutLoader;
    public final Object iconLoader;
    public final Object labelLoader;
    public final UserResolver userResolver;

    /**
     * Stores the references as given. Every LauncherItem built from the same params shares one
     * icon cache, database and set of loaders.
     */
    public LoaderParams(Context context, IconCache iconCache, Database database, Object shortcutLoader,
                        Object iconLoader, Object labelLoader, UserResolver userResolver) {
        this.context = context;
        this.iconCache = iconCache;
        this.database = database;
        this.shortcutLoader = shortcutLoader;
        this.iconLoader = iconLoader;
        this.labelLoader = labelLoader;
        this.userResolver = userResolver;
    }
}
