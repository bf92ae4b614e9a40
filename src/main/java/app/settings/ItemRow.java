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
public class ItemRow {
    @PrimaryKey
    public int id;
    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName = "";
    public String label;
    @ColumnInfo(name = "custom_icon_id")
    public Long customIconId;
    public int flags;
}
