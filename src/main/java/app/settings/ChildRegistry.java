package app.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shared empty values.
 */
public final class ChildRegistry {
    public static final List EMPTY = CollectionsKt.emptyList();
}
