package app.settings;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** The stored apps of a package and their custom icons, as the app sync reads and writes them. */
@Dao
public interface IconDao {
    /**
     * LIMIT 1: when several apps of the package point to custom icons, only one comes back; null
     * when none does.
     */
    @Query("SELECT CustomIcon.* FROM CustomIcon JOIN App ON App.custom_icon_id = CustomIcon.id WHERE App.package_name = :packageName LIMIT 1")
    IconEntity findIcon(String packageName);

    /**
     * Every stored activity of the package in one profile, matched by user serial.
     */
    @Query("SELECT * FROM App WHERE package_name = :packageName AND user_serial = :userSerial")
    List<ActivityEntry> getActivities(String packageName, long userSerial);

    /**
     * REPLACE deletes a row with the same primary key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveApp(ActivityEntry entry);

    @Update
    void updateIcon(IconEntity icon);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveIcon(IconEntity icon);

    @Query("SELECT * FROM CustomIcon WHERE item_id = :itemId AND item_type = :itemType")
    IconEntity getIcon(int itemId, int itemType);

    /**
     * Names given to more than one custom icon of the pack; rows with no name are left out.
     */
    @Query("SELECT name FROM CustomIcon WHERE ippn = :ippn AND name IS NOT NULL GROUP BY name HAVING COUNT(*) > 1")
    List<String> getReusedIconNames(String ippn);

    @Query("DELETE FROM App WHERE package_name = :packageName")
    void removeApps(String packageName);
}
