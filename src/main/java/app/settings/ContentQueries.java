package app.settings;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A provider query whose first row, if any, goes to a callback.
 */
public final class ContentQueries {
    public static void query(ContentResolver resolver, Uri uri, String[] projection, String selection, Function1<Cursor, Unit> callback) {
        // try-with-resources closes the cursor even when the callback throws.
        try (Cursor cursor = resolver.query(uri, projection, selection, null, null)) {
            // A null cursor or an empty result skips the callback; only the first row is ever
            // read.
            if (cursor != null && cursor.moveToFirst()) {
                callback.invoke(cursor);
            }
        }
    }

    /** A value a callback hands back. */
    public static final class CachedValue {
        public Object value;
    }

    /** Kind 0: the first column's bytes, as a stream, into the cached value. */
    public static final class StreamCallback implements Function1<Cursor, Unit> {
        public final CachedValue target;
        public final int kind;

        public StreamCallback(CachedValue target, int kind) {
            this.target = target;
            this.kind = kind;
        }

        @Override
        public Unit invoke(Cursor cursor) {
            // Column 0 is the first column of the projection.
            byte[] bytes = cursor.getBlob(0);
            // A null blob leaves the cached value as it was.
            if (bytes != null) {
                this.target.value = new ByteArrayInputStream(bytes);
            }
            return Unit.INSTANCE;
        }
    }
}
