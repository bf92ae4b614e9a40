package app.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shared empty values.
 */
public abstract class ChildRegistry extends LauncherItem {
    /**
     * One shared read-only list, so adding to it throws.
     */
    public static final List EMPTY = CollectionsKt.emptyList();

    /** Also an item whose sheet offers pinning it. */
    protected ChildRegistry(AppInfo appInfo, ItemKey key, String label, LoaderParams params) {
        // Each item gets its own new container and flags, never shared.
        super(appInfo, key, label, new ItemContainer(), new ItemFlags(), null, params);
    }
}
