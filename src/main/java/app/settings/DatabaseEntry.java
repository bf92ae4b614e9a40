package app.settings;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A save-system entry: a value stored under its key.
 */
@Entity
public class DatabaseEntry {
    @PrimaryKey
    @NonNull
    public String key = "";
    /**
     * May be null; Room stores it as SQL NULL.
     */
    public String value;
}
