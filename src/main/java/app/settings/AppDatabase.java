package app.settings;

import androidx.room.RoomDatabase;

/**
 * The app-usage rows of the database (AppUseId, AppUsage); its queries run through AppUseCallable.
 */
public final class AppDatabase {
    /**
     * The Room database whose writable connection AppUseCallable opens and queries.
     */
    public final RoomDatabase database;

    public AppDatabase(RoomDatabase database) {
        this.database = database;
    }
}
