/*
 * Closeable database handle with write-ahead logging control and a writable SupportSQLiteDatabase.
 */
package app.settings;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {

    void setWriteAheadLoggingEnabled(boolean enabled);
    public abstract androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase();
}
