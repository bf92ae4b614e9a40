package dralalio.launcher.savesystem;

import androidx.room.RoomDatabase;

import app.settings.ItemDao;
import app.settings.ItemRow;

/**
 * The app's database (Room).
 */
@androidx.room.Database(entities = {ItemRow.class}, version = 1, exportSchema = false)
public abstract class Database extends RoomDatabase {
    public abstract ItemDao dao();
}
