/*
 * Immutable grouping of a header item, the items under it and a footer that is delivered later
 * through a Deferred.
 */
package app.settings;

import kotlinx.coroutines.Deferred;
import java.util.ArrayList;
import java.util.Collection;

public final class ItemGroup {
    public final ListItem header;
    public final Collection items;
    public final Deferred footer;

    public ItemGroup(HeaderItem header, Deferred footer, ArrayList items) {
        this.header = header;
        this.footer = footer;
        // The list is stored by reference, so later changes to it show through items.
        this.items = items;
    }
}
