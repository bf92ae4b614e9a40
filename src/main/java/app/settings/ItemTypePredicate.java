package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Matches the items whose key is of the given type; kind 7 is used on shortcuts, 8 on widgets.
 */
public final class ItemTypePredicate implements Function1<Object, Boolean> {
    public final int type;
    public final int kind;

    public ItemTypePredicate(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        // Only the key's type decides the match; kind is not read here.
        return ((LauncherItem) item).itemKey.type == type;
    }
}
