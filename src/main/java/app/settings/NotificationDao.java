package app.settings;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

/** The saved notifications and their shortcut records. */
@Dao
public interface NotificationDao {
    @Insert
    long insert(ShortcutRecord record);

    @Insert
    long insert(NotificationEntry entry);

    @Query("SELECT id FROM App WHERE package_name = :packageName LIMIT 1")
    Long findAppId(String packageName);

    @Query("SELECT * FROM Notification")
    java.util.List<NotificationEntry> getEntries();

    @Query("SELECT * FROM NotificationShortcut")
    java.util.List<ShortcutRecord> getShortcuts();
}
