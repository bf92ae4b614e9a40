package app.settings;

import androidx.room.RoomDatabase;

/**
 * The App rows of the database; its queries run on db.
 */
public final class AppWriter {
    /**
     * Room database that the App rows' queries run against.
     */
    public final RoomDatabase db;

    public AppWriter(RoomDatabase db) {
        this.db = db;
    }
}
