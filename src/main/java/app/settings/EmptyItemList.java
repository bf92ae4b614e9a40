package app.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shared empty list. */
public final class EmptyItemList {
    /**
     * Kotlin's shared empty list; adding to it throws UnsupportedOperationException.
     */
    public static final List INSTANCE = CollectionsKt.emptyList();
}
