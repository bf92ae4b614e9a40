package app.settings;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ItemDao {
    @Query("SELECT * FROM Shortcut")
    List<ItemRow> getAll();

    @Query("SELECT * FROM Shortcut WHERE id = :id")
    ItemRow getById(int id);

    @Query("SELECT * FROM App WHERE id = :id")
    ActivityEntry getApp(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ItemRow row);
}
