package app.settings;

import androidx.room.RoomDatabase;

/** A database transaction: begin, commit (mark it kept), end. */
public final class DbTransaction {
    public final RoomDatabase database;

    public DbTransaction(RoomDatabase database) {
        this.database = database;
    }

    public void begin() {
        database.beginTransaction();
    }

    /**
     * Call this before end(); without it, end() rolls back every write since begin().
     */
    public void commit() {
        database.setTransactionSuccessful();
    }

    public void end() {
        database.endTransaction();
    }
}
