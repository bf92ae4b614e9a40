package app.settings;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface EntryDao {
    /**
     * Returns every row, unfiltered; an empty table gives an empty array.
     */
    @Query("SELECT * FROM DatabaseEntry")
    DatabaseEntry[] getAll();
}
