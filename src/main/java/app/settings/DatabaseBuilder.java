package app.settings;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * Room's database builder under the name the code gives it. A null name builds an in-memory
 * database.
 */
public class DatabaseBuilder extends RoomDatabase.Builder<RoomDatabase> {

    /**
     * Room's own builder constructor, which Room's Kotlin keeps internal to Room and Java sees as
     * public; klass is the RoomDatabase subclass whose generated implementation build() creates.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DatabaseBuilder(Context context, Class<?> klass, String name) {
        // The raw cast lets any class through; build() fails when klass has no generated Room
        // implementation.
        super(context, (Class) klass, name);
    }

    /** Adds one schema step; a later one for the same versions replaces it. */
    public void addMigration(Migration migration) {
        // addMigrations takes varargs, and this passes exactly one.
        addMigrations(migration);
    }
}
