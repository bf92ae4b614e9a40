package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Database db = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
    private final LoaderParams params = new LoaderParams(context, new IconCache(), db, null, null, null, new UserResolver(context));
    private final ConfigStore config = new ConfigStore();
    private final DatabaseAccess prompts = new DatabaseAccess();

    // Nothing in the program resolves items by key, filters folder items, or loads a layout with slots
    // (Koin's EventBus has none): those cases build their own repository.

    /** A home layout of the given slots (label and type id each, at index 0, 1, ...), with the Mail shortcut. */
    public static EventBus layout(LoaderParams params, int flags, String... labelsAndTypes) {
        SlotSpec[] slots = new SlotSpec[labelsAndTypes.length / 2];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new SlotSpec(new BoostFolder(i, labelsAndTypes[2 * i], Collections.emptyList()), labelsAndTypes[2 * i + 1], flags, params);
        }
        return new EventBus(slots.length - 1, slots, new ArrayList<>(Arrays.asList(new ItemSpec(5, "com.example.mail", "Mail"))),
                new ArrayList<>(Arrays.asList(new WidgetSpec(9, new ComponentName("com.example.clock", "com.example.clock.Widget")))));
    }

    public static ItemRepository repository(Context context, Database db, LoaderParams params, EventBus layout, ConfigStore config, DatabaseAccess prompts) {
        return new ItemRepository(layout, new Ranker(4, 5), new HistoryStore(params), new Filter(params), new Sorter(db, params),
                config, prompts, db, context.getSharedPreferences("items", Context.MODE_PRIVATE), new Cache(), new Migrations(null));
    }

    private void insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        db.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Test
    public void itemsResolveByKeyTypeAndStoredShortcutsAreReadOffTheMainThreadOnly() throws Exception {
        ItemRepository items = repository(context, db, params, layout(params, 0, "Work", "apps", "Games", "apps"), config, prompts);
        insert("App", "id", 3, "package_name", "com.example.notes", "class_name", "com.example.notes.Main", "label", "Notes", "flags", 0);
        insert("Shortcut", "id", 20, "package_name", "com.example.notes", "label", "New note", "flags", 0);

        assertEquals("Games", items.resolveItemSynced(new ItemKey(1, 0), false).label);
        assertEquals("Mail", items.resolveItemSynced(new ItemKey(5, 2), false).label);
        assertTrue(items.resolveItemSynced(new ItemKey(9, 1), false).isWidget());
        assertEquals("Notes", items.resolveItemSynced(new ItemKey(3, 6), false).label);
        assertNull(items.resolveItemSynced(new ItemKey(7, 0), false));
        assertNull(items.resolveItemSynced(new ItemKey(20, 2), false));
        AtomicReference<CoroutineKey> stored = new AtomicReference<>();
        Thread reader = new Thread(() -> stored.set(items.resolveItemSynced(new ItemKey(20, 2), false)));
        reader.start();
        reader.join();
        assertEquals("New note", stored.get().label);
        assertEquals(4, items.getAllItemsByKey().size());
    }

    @Test
    public void aFolderMayTakeInTheShownSlotsAndTheShortcuts() throws Exception {
        ItemRepository items = repository(context, db, params, layout(params, 0, "Work", "apps", "Spare", DefaultTypes.id, "Games", "apps"), config, prompts);
        List<?> eligible = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ItemsFilter(new ItemHolder(items), null));
        List<String> labels = new ArrayList<>();
        for (Object item : eligible) {
            labels.add(((CoroutineKey) item).label);
        }
        assertEquals(Arrays.asList("Work", "Games", "Mail"), labels);
    }

    @Test
    public void widgetsStayInKeyOrderAndAnEqualWidgetIsReplaced() {
        // Home's own repository, its widgets added as the widget picker adds them.
        ItemRepository items = PinRequestTest.koin(ItemRepository.class);
        WidgetItem clock = new WidgetItem(new WidgetSpec(9, new ComponentName("com.example.clock", "com.example.clock.Big")), items.itemConverter.mapper);
        WidgetItem weather = new WidgetItem(new WidgetSpec(4, new ComponentName("com.example.weather", "com.example.weather.Widget")), items.itemConverter.mapper);
        WidgetItem renamed = new WidgetItem(clock.spec, items.itemConverter.mapper, "Alarm");
        items.insertWidget(clock);
        items.insertWidget(weather);
        items.insertWidget(renamed);

        assertEquals(2, items.copyWidgets().size());
        assertSame(weather, items.copyWidgets().get(0));
        assertSame(renamed, items.copyWidgets().get(1));
    }

    @Test
    public void flaggedSlotsSendTheChannelPromptWhoseTextHashesTheSlots() {
        config.set("channel_multiplier", 2L);
        ItemRepository items = repository(context, db, params, layout(params, 16, "Work", "apps", "Games", "apps"), config, prompts);
        assertSame(items, prompts.shown.get(OnboardingFlag.CHANNEL_VERSION));

        StringBuilder hash = new StringBuilder();
        for (FolderItem slot : items.slots) {
            hash.append(slot.label.hashCode()).append(Math.abs(slot.appInfo.id.hashCode())).append(Math.abs(slot.type.hashCode()));
        }
        Dialog2 prompt = items.createPrompt(OnboardingFlag.CHANNEL_VERSION, new PromptContext(context, new DialogFactory()));
        assertEquals(hash.toString(), prompt.text.toString());
    }
}
