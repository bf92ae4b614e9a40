/*
 * Coroutine body that reads, from the repository's Room database, the id and type of every app and
 * shortcut entry whose custom icon matches the flag tests in the SQL. It returns them as an
 * unmodifiable list of ItemKey. A caller goes through invoke, which builds a fresh instance with
 * create and runs invokeSuspend at once. That method opens a transaction, walks the cursor, and
 * releases all resources in a finally block.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;

public final class CustomIconQuery extends ContinuationBase implements Function2<Object, Object, Object> {
    public final CustomIconRepository repository;

    public CustomIconQuery(CustomIconRepository repository, Continuation completion) {
        // The arity 2 given to the base class matches the two arguments of the Function2
        // interface.
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new CustomIconQuery(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope) value;
        return ((CustomIconQuery) this.create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here before any database work starts.
        ResultKt.throwOnFailure(result);
        AppWriter appWriter = this.repository.appWriter;
        // ids and types of apps and shortcuts whose custom icon has flag 1 set
        String query = "\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ";
        // The query has no placeholders, so it is acquired with zero bind arguments.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        RoomDatabase db = appWriter.db;
        db.beginTransaction();
        Cursor cursor = db.query(statement, null);
        try {
            // UNION drops duplicate (id, type) rows across the two halves, so each key is added
            // once; with no matching rows the method returns an empty list.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is id and column 1 is type, following the order of the SELECT list.
                int id = cursor.getInt(0);
                int type = cursor.getInt(1);
                items.add(new ItemKey(id, type));
            }
            return Collections.unmodifiableList(items);
        } finally {
            // Cursor, statement and transaction are released even when reading a row throws.
            cursor.close();
            statement.release();
            db.endTransaction();
        }
    }
}
