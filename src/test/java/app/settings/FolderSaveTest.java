package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import java.util.Arrays;

import androidx.room.Room;

import dralalio.launcher.savesystem.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderSaveTest {
    @Test
    public void aSavedFolderIsWrittenOnceAndItsNewContentReplacesTheOld() {
        ManualFolderService store = new ManualFolderService(RuntimeEnvironment.getApplication(), null);
        BoostFolderOwner owner = new BoostFolderOwner(store);
        SharedAppItemCache cache = new SharedAppItemCache();

        LoaderParams params = new LoaderParams(RuntimeEnvironment.getApplication(), new IconCache(), Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database.class).build(), null, null, null, new UserResolver(RuntimeEnvironment.getApplication()));
        new LinkAction(owner, 16, cache).invoke(new FolderItem(new BoostFolder(7, "Games", Arrays.asList("a/.A", "b/.B")), params));
        BoostFolder renamed = new BoostFolder(7, "Play", Arrays.asList("b/.B"));
        new LinkAction(owner, 16, cache).invoke(new FolderItem(renamed, params));

        try (Cursor rows = store.getReadableDatabase().rawQuery("SELECT label, apps FROM folders WHERE id = ?", new String[]{"7"})) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("Play", rows.getString(0));
            assertEquals("b/.B", rows.getString(1));
        }
        assertSame(renamed, cache.folders.get(7L));
    }
}
