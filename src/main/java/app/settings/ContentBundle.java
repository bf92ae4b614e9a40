/*
 * An immutable holder for a header, a list of items, pagination metrics and a title.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentBundle {
    public static final int DEFAULT_VALUE = 0;
    public final LongPair header;
    public final List items;
    public final com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics pagination;
    public final String title;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ContentBundle(LongPair header, List items, com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics pagination, String title) {
        this.header = header;
        // The list is stored as given with no copy, so later changes made by the caller show
        // through.
        this.items = items;
        this.pagination = pagination;
        this.title = title;
    }
}
