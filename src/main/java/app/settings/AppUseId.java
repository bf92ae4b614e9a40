package app.settings;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A row of AppUseId: the id that usage rows use for a package (0 asks for a new one).
 */
@Entity(tableName = "AppUseId", indices = @Index(value = "packageName", unique = true))
public class AppUseId {
    /**
     * The unique index allows at most one row per package.
     */
    @NonNull
    public String packageName;
    @PrimaryKey(autoGenerate = true)
    public long lastUsedTime;

    public AppUseId(@NonNull String packageName, long lastUsedTime) {
        this.packageName = packageName;
        this.lastUsedTime = lastUsedTime;
    }
}
