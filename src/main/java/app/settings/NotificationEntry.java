package app.settings;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved notification (table Notification); shortcutId is its ShortcutRecord row. */
@Entity(tableName = "Notification")
public class NotificationEntry {
    /**
     * With autoGenerate, an id of 0 on insert lets Room pick the next row id; any other value is
     * stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int keyHash;
    public long shortcutId;
    public long postTime;
    public long when;
    public long lastUsed;
    public long sessionId;
    public int iconRes;
    public int shape;
    public int source;
    public String category;
    public int flags;

    /**
     * Room can build rows through this constructor, because its parameter names match the fields
     * one for one.
     */
    public NotificationEntry(int id, int keyHash, long shortcutId, long postTime, long when, long lastUsed, long sessionId, int iconRes, int shape, int source, String category, int flags) {
        this.id = id;
        this.keyHash = keyHash;
        this.shortcutId = shortcutId;
        this.postTime = postTime;
        this.when = when;
        this.lastUsed = lastUsed;
        this.sessionId = sessionId;
        this.iconRes = iconRes;
        this.shape = shape;
        this.source = source;
        this.category = category;
        this.flags = flags;
    }
}
