package app.settings;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored shortcut: the row behind a shortcut item (key type 2) that the home lists no longer
 * hold.
 */
@Entity(tableName = "Shortcut")
public class ItemRow implements ShortcutData {
    /**
     * Not generated by Room: callers set the id, and inserting an existing id replaces that row.
     */
    @PrimaryKey
    public int id;
    /**
     * The column is NOT NULL, so the field starts empty rather than null.
     */
    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName = "";
    public String label;
    @ColumnInfo(name = "custom_icon_id")
    public Long customIconId;
    public int flags;
    /**
     * Column defaults only fill rows written outside Room's inserts, such as rows that predate a
     * column added by migration; Room's own inserts always write the field.
     */
    @ColumnInfo(name = "user_serial", defaultValue = "0")
    public long userSerial;
    @ColumnInfo(name = "shortcut_id")
    public String shortcutId;
    /** 0 while the shortcut is active. */
    @ColumnInfo(defaultValue = "0")
    public int status;
    /** When the system last reported it; 0 once it no longer does. */
    @ColumnInfo(defaultValue = "0")
    public long timestamp;
    /**
     * Field and column both default to enabled.
     */
    @ColumnInfo(defaultValue = "1")
    public boolean enabled = true;
    @ColumnInfo(defaultValue = "0")
    public boolean pinned;
    public byte[] icon;
    @ColumnInfo(name = "badge_icon")
    public byte[] badgeIcon;
    /** The system's label, kept while the user's label (flag 0x80) is shown. */
    @ColumnInfo(name = "original_label")
    public String originalLabel;
    @ColumnInfo(name = "long_label")
    public String longLabel;
    @ColumnInfo(name = "icon_meta")
    public String iconMeta;
    @ColumnInfo(name = "has_icon_meta", defaultValue = "0")
    public boolean hasIconMeta;

    public String getShortcutId() {
        return shortcutId;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getUserSerial() {
        return userSerial;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getShortLabel() {
        return label;
    }

    public String getLongLabel() {
        return longLabel;
    }
}
