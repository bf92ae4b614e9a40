package app.settings;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The shortcut record of a saved notification (table NotificationShortcut): its app and labels. */
@Entity(tableName = "NotificationShortcut")
public class ShortcutRecord {
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign a new one.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long appId;
    public String appName;
    public String label;
    public String shortLabel;
    public String longLabel;

    /**
     * Room fills rows through this constructor, matching parameters to columns by name.
     */
    public ShortcutRecord(long id, long appId, String appName, String label, String shortLabel, String longLabel) {
        this.id = id;
        this.appId = appId;
        this.appName = appName;
        this.label = label;
        this.shortLabel = shortLabel;
        this.longLabel = longLabel;
    }
}
