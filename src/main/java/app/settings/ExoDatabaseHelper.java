package app.settings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.android.exoplayer2.database.DatabaseProvider;

/**
 * The player's own database (ExoPlayer's StandaloneDatabaseProvider) with the constructor its
 * definition (ComponentFactory kind 0) calls; ExoPlayer creates its tables itself.
 */
public class ExoDatabaseHelper extends SQLiteOpenHelper implements DatabaseProvider, CacheStore {
    public ExoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Left empty: ExoPlayer creates its tables itself, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * A version change leaves existing tables and data as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
