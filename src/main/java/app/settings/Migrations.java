package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Carries the loader that the item repository's loader cache loads through.
 */
public final class Migrations {
    public final Function1<Object, Object> loader;

    public Migrations(Function1<Object, Object> loader) {
        // May be null: handOn registers Migrations(null).
        this.loader = loader;
    }
}
