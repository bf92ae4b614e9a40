package dralalio.launcher.savesystem;

import androidx.room.RoomDatabase;

import app.settings.ActivityEntry;
import app.settings.AppUsage;
import app.settings.AppUseId;
import app.settings.DatabaseEntry;
import app.settings.EntryDao;
import app.settings.IconEntity;
import app.settings.ItemDao;
import app.settings.ItemRow;
import app.settings.DatabaseSession;
import app.settings.NotificationDao;
import app.settings.NotificationEntry;
import app.settings.ShortcutRecord;
import app.settings.WidgetEntity;

/**
 * The app's database (Room).
 */
@androidx.room.Database(entities = {ItemRow.class, ActivityEntry.class, IconEntity.class, AppUseId.class, AppUsage.class, DatabaseEntry.class, NotificationEntry.class, ShortcutRecord.class, WidgetEntity.class}, version = 1, exportSchema = false)
public abstract class Database extends RoomDatabase {
    // Any change to these entities needs the version raised and a migration, or Room fails on a
    // database already on the device.
    public abstract ItemDao dao();

    public abstract EntryDao entryDao();

    public abstract NotificationDao notificationDao();

    /** The database with its transaction. */
    public DatabaseSession openSession() {
        // Each call makes a new session.
        return new DatabaseSession(this);
    }
}
