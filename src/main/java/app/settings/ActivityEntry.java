package app.settings;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored app: one launcher activity of a package, with the user's flags and custom icon.
 */
@Entity(tableName = "App")
public class ActivityEntry {
    /**
     * With autoGenerate, an id of 0 lets the database assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName = "";
    @ColumnInfo(name = "class_name")
    public String className;
    public String label;
    public int flags;
    @ColumnInfo(name = "custom_icon_id")
    public Long customIconId;
    /**
     * Room fills in 0 where a row has no value, so a missing serial reads as user 0.
     */
    @ColumnInfo(name = "user_serial", defaultValue = "0")
    public long userSerial;
    @ColumnInfo(name = "last_updated", defaultValue = "0")
    public long lastUpdated;
    public byte[] icon;
}
