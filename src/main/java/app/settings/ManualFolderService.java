package app.settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folders the user arranges by hand, kept in the folders database: one row a folder, its apps
 * one a line.
 */
public final class ManualFolderService extends SQLiteOpenHelper {
    public ManualFolderService(Context context, String databaseName) {
        // Schema version 1; onUpgrade does nothing, so a higher version number would leave the
        // existing table as it is.
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE folders (id INTEGER PRIMARY KEY, label TEXT NOT NULL, apps TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes folder's label and apps to its row, adding the row when the folder is new.
     * Throws android.database.SQLException when the database cannot be written.
     */
    public void updateFolder(BoostFolder folder) {
        ContentValues values = new ContentValues();
        values.put("label", folder.label);
        // Apps are stored one a line, so an app name must not hold "\n" or it reads back as two
        // entries.
        values.put("apps", String.join("\n", folder.apps));
        SQLiteDatabase db = getWritableDatabase();
        // Update first and insert only when no row has this id, so the folder keeps the id the
        // caller gave it.
        if (db.update("folders", values, "id = ?", new String[]{String.valueOf(folder.id)}) == 0) {
            values.put("id", folder.id);
            db.insertOrThrow("folders", null, values);
        }
    }

    /** The saved folders, in the order of their ids. */
    public List<BoostFolder> getFolders() {
        List<BoostFolder> folders = new ArrayList<>();
        try (Cursor rows = getReadableDatabase().rawQuery("SELECT id, label, apps FROM folders ORDER BY id", null)) {
            while (rows.moveToNext()) {
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove apps on a
                // loaded folder.
                folders.add(new BoostFolder(rows.getLong(0), rows.getString(1), Arrays.asList(rows.getString(2).split("\n"))));
            }
        }
        return folders;
    }
}
