package app.settings;

import kotlin.Unit;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Suspending query returning custom-icon keys of items that are visible.
 */
public final class CustomIconQuery extends SuspendBlock implements BinaryFunction {
    public final CustomIconRepository database;

    public CustomIconQuery(CustomIconRepository database, ResumeHandle completion) {
        super(2, completion);
        this.database = database;
    }

    @Override
    public final ResumeHandle create(ResumeHandle continuation, Object value) {
        return new CustomIconQuery(this.database, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        AppSettings scope = (AppSettings) value;
        // Each call runs on a fresh copy bound to the given continuation, so state is not shared
        // between calls.
        return ((CustomIconQuery) this.create((ResumeHandle) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        AppWriter appWriter = (AppWriter) this.database.appWriter;
        // ids and types of apps and shortcuts whose custom icon has flag 1 set
        String query = "\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ";
        QueryStatement statement = QueryStatement.acquire(query, 0);
        DatabaseConnection db = appWriter.db;
        // A transaction is begun here but not ended within this method.
        db.beginTransaction();
        Cursor cursor = db.query(statement, null);
        try {
            // Sized from the row count so the list does not grow while filling.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                int type = cursor.getInt(1);
                items.add(new ItemKey(id, type));
            }
            // An empty cursor gives an empty immutable list.
            return CollectionUtils.immutable(items);
        } finally {
            // Cursor and statement are released even when reading a row throws.
            cursor.close();
            statement.release();
        }
    }
}
