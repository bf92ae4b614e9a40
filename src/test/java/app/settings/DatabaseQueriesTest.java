package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseQueriesTest {
    private final Database db = PinRequestTest.koin(Database.class);
    private final SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();

    private void insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            // Every value goes in as text. SQLite's column affinity turns numeric text back into
            // numbers in numeric columns.
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        sql.insert(table, SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Test
    public void customIconsAreListedForVisibleAppsAndShortcutsOnly() throws Exception {
        // Icons 1 and 2 are for apps (item type 6), and icons 3 and 4 are for shortcuts (item type
        // 2).
        insert("CustomIcon", "id", 1, "item_id", 10, "item_type", 6, "flags", 1);
        insert("CustomIcon", "id", 2, "item_id", 11, "item_type", 6, "flags", 1);
        insert("CustomIcon", "id", 3, "item_id", 20, "item_type", 2, "flags", 1);
        insert("CustomIcon", "id", 4, "item_id", 21, "item_type", 2, "flags", 0);
        // The app with flags 256 and icon 4, with flags 0, are the ones left out of the expected
        // keys.
        insert("App", "package_name", "a", "flags", 0, "custom_icon_id", 1);
        insert("App", "package_name", "hidden", "flags", 256, "custom_icon_id", 2);
        insert("Shortcut", "id", 20, "package_name", "a", "flags", 2, "custom_icon_id", 3);
        insert("Shortcut", "id", 21, "package_name", "a", "flags", 2, "custom_icon_id", 4);

        CustomIconQuery query = new CustomIconQuery(new CustomIconRepository(new AppWriter(db)), null);
        List<?> keys = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, query);
        // The order is not asserted, so both sides go into sets.
        assertEquals(new HashSet<>(Arrays.asList(new ItemKey(10, 6), new ItemKey(20, 2))), new HashSet<>(keys));
        // The read leaves no transaction open.
        assertEquals(false, sql.inTransaction());
    }

    @Test
    public void importedUsageGetsOneIdPerPackage() throws Exception {
        // Notes already has id 5, which its usage row must reuse.
        insert("AppUseId", "packageName", "com.example.notes", "lastUsedTime", 5);
        List<AppUseRecord> records = Arrays.asList(
                new AppUseRecord("com.example.notes", "Notes", java.time.Duration.ofSeconds(60)),
                new AppUseRecord("com.example.atlas", "Atlas", java.time.Duration.ofSeconds(2)),
                new AppUseRecord("com.example.atlas", "Atlas", java.time.Duration.ofSeconds(3)));
        // Loads the records under user id 4, checked in the first row.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                AppUsageMapLoaderKt.loadAppUsages(new AppDatabase(db), records, 4, continuation));

        try (Cursor ids = sql.query("SELECT COUNT(*) FROM AppUseId");
             Cursor usage = sql.query("SELECT userId, appUseId, label, usageTime FROM AppUsage ORDER BY id")) {
            ids.moveToFirst();
            // Notes keeps id 5 and atlas gets one new id, shared by both atlas records. That makes
            // 2 ids for 3 rows.
            assertEquals(2, ids.getInt(0));
            assertEquals(3, usage.getCount());
            usage.moveToFirst();
            assertEquals(4, usage.getInt(0));
            assertEquals(5, usage.getLong(1));
            // The 60 seconds are stored as 60000 milliseconds.
            assertEquals(60000, usage.getLong(3));
            usage.moveToNext();
            long atlas = usage.getLong(1);
            usage.moveToNext();
            assertEquals(atlas, usage.getLong(1));
            assertEquals("Atlas", usage.getString(2));
        }
    }
}
