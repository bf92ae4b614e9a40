package app.settings;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The app-usage queries; kind picks one: 1 inserts an AppUseId row and gives its id, 2 inserts
 * usage rows in place of the earlier ones of their apps, 3 reads AppUseId rows with the given query.
 */
public final class AppUseCallable implements Callable<Object> {
    public final AppDatabase dao;
    public final int kind;
    public final Object argument;

    public AppUseCallable(AppDatabase dao, int kind, Object argument) {
        this.dao = dao;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object call() {
        // Opened for every kind, including the read.
        SupportSQLiteDatabase db = dao.database.getOpenHelper().getWritableDatabase();
        switch (kind) {
            case 1: {
                AppUseId row = (AppUseId) argument;
                ContentValues values = new ContentValues();
                values.put("packageName", row.packageName);
                // A zero key is left out so SQLite assigns a new one; any other value is inserted
                // as the key.
                if (row.lastUsedTime != 0) {
                    values.put("lastUsedTime", row.lastUsedTime);
                }
                // A package already in the table breaks the unique index, and CONFLICT_ABORT fails
                // the insert. On success, the row id returned is the generated key.
                return db.insert("AppUseId", SQLiteDatabase.CONFLICT_ABORT, values);
            }
            case 2: {
                // One transaction, so all deletes and inserts take effect together or none do.
                db.beginTransaction();
                try {
                    // A later import replaces the earlier rows of the apps it holds, for their user.
                    for (AppUsage usage : (List<AppUsage>) argument) {
                        // All deletes run before any insert. Two records of one app in the same
                        // list therefore both stay; deleting per record would remove the first
                        // one's new row.
                        db.delete("AppUsage", "userId = ? AND appUseId = ?", new Object[] {usage.userId, usage.appUseId});
                    }
                    for (AppUsage usage : (List<AppUsage>) argument) {
                        ContentValues values = new ContentValues();
                        values.put("userId", usage.userId);
                        values.put("appUseId", usage.appUseId);
                        values.put("label", usage.label);
                        values.put("usageTime", usage.usageTime);
                        db.insert("AppUsage", SQLiteDatabase.CONFLICT_ABORT, values);
                    }
                    // Without this call, endTransaction rolls everything back, e.g. when an insert
                    // throws midway.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 1 and 2 is treated as a read.
            default: {
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                try (Cursor cursor = dao.database.query(query, null)) {
                    // getCount sizes the list once; an empty result gives an empty list.
                    ArrayList<AppUseId> rows = new ArrayList<>(cursor.getCount());
                    int name = cursor.getColumnIndexOrThrow("packageName");
                    // getColumnIndexOrThrow throws IllegalArgumentException when the query does
                    // not select both columns.
                    int id = cursor.getColumnIndexOrThrow("lastUsedTime");
                    while (cursor.moveToNext()) {
                        rows.add(new AppUseId(cursor.getString(name), cursor.getLong(id)));
                    }
                    return rows;
                } finally {
                    // Runs after the cursor is closed and even when reading fails, so the query is
                    // always released.
                    query.release();
                }
            }
        }
    }
}
