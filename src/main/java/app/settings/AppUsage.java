package app.settings;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A usage row: how long a user used an app (by its AppUseId id), in milliseconds.
 */
@Entity
public class AppUsage {
    /**
     * Room assigns the id on insert; the constructor leaves it 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int userId;
    public long appUseId;
    public String label;
    public long usageTime;

    public AppUsage(int userId, long appUseId, String label, long usageTime) {
        this.userId = userId;
        this.appUseId = appUseId;
        this.label = label;
        this.usageTime = usageTime;
    }
}
