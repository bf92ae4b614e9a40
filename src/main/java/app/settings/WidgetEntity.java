package app.settings;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A widget on home as it is stored: the widget host's id, its provider, and its label and icon
 * metadata as the sync writes them.
 */
@Entity(tableName = "Widget")
public class WidgetEntity {
    /**
     * The widget host's id is the key, so there is at most one row per widget.
     */
    @PrimaryKey
    public int id;
    /** The provider's flattened component name. */
    public String provider;
    public String label;
    @ColumnInfo(name = "icon_meta")
    public String iconMeta;
    /**
     * Rows written without this column read as false.
     */
    @ColumnInfo(name = "has_icon_meta", defaultValue = "0")
    public boolean hasIconMeta;
}
