package app.settings;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ItemDao extends IconDao {
    @Query("SELECT * FROM Shortcut")
    List<ItemRow> getAll();

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM Shortcut WHERE id = :id")
    ItemRow getById(int id);

    @Query("SELECT * FROM App WHERE id = :id")
    ActivityEntry getApp(long id);

    @Query("SELECT * FROM App")
    ActivityEntry[] getAllApps();

    @Query("SELECT * FROM Shortcut WHERE package_name = :packageName AND user_serial = :userSerial")
    List<ItemRow> getShortcutsForPackage(String packageName, long userSerial);

    /**
     * Null when no shortcut matches all three columns.
     */
    @Query("SELECT * FROM Shortcut WHERE user_serial = :userSerial AND package_name = :packageName AND shortcut_id = :shortcutId")
    ItemRow findShortcut(long userSerial, String packageName, String shortcutId);

    /**
     * Null rather than 0 when no shortcut matches, hence the boxed Integer.
     */
    @Query("SELECT id FROM Shortcut WHERE user_serial = :userSerial AND package_name = :packageName AND shortcut_id = :shortcutId")
    Integer findItemId(long userSerial, String packageName, String shortcutId);

    /**
     * REPLACE: a row whose id is already stored overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ItemRow row);

    @Query("DELETE FROM Shortcut WHERE id = :id")
    void deleteShortcut(int id);

    @Query("SELECT * FROM Widget")
    List<WidgetEntity> getWidgets();

    /**
     * A widget whose id is already stored replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWidget(WidgetEntity widget);

    @Query("DELETE FROM Widget WHERE id = :id")
    void deleteWidget(int id);
}
