package app.settings;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A custom icon the user chose for an item (key id and type); flag 1 marks it shown.
 */
@Entity(tableName = "CustomIcon")
public class IconEntity {
    /**
     * With autoGenerate, an id of 0 lets Room pick a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "item_id")
    public int itemId;
    @ColumnInfo(name = "item_type")
    public int itemType;
    public int flags;
    public byte[] data;
    /** The icon's name in its pack (ippn). */
    public String name;
    public String ippn;
}
