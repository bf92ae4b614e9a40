package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

import androidx.room.Room;

import dralalio.launcher.savesystem.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void widgetPickerListsTheProvidersOfTheOpenApp() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.clock", "com.clock.Widget");
        info.providerInfo = new ActivityInfo();
        info.providerInfo.applicationInfo = new ApplicationInfo();
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info);
        WidgetHost host = new WidgetHost(context, null, null, null);
        host.widgetConfig = new WidgetConfigData(7);
        host.settings = new PrefsSource(null, null);
        host.appInfo = "com.clock";

        ItemList items = (ItemList) new WidgetListBuilder(host, null).invoke(null, null);

        assertEquals(4, items.size);
        assertEquals(7, ((WidgetIdItem) items.get(0)).widgetId);
        assertEquals("com.clock", ((WidgetGroup) items.get(2)).appId);
        WidgetPreviewItem preview = (WidgetPreviewItem) items.get(3);
        assertSame(info, preview.preview.info);
        preview.onClick.invoke(preview.preview);
        assertSame(preview.preview, host.picked);
    }

    @Test
    public void shortcutPickerListsLauncherAppsShortcuts() {
        shadowOf(context.getSystemService(LauncherApps.class)).addDynamicShortcut(
                new ShortcutInfo.Builder(context, "compose").setShortLabel("Compose").build());
        Database db = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
        LoaderParams params = new LoaderParams(context, new IconCache(), db, null, null, null, new UserResolver(context));
        ShortcutPreviewHost host = new ShortcutPreviewHost(context, new PrefsSource("shortcut", null), params);
        host.appInfo = context.getPackageName();

        ItemList items = (ItemList) new ShortcutPreviewLambda(host, null).invoke(null, null);

        assertEquals(4, items.size);
        ShortcutEntry entry = (ShortcutEntry) items.get(3);
        assertEquals("Compose", entry.item.label);
        entry.onClick.invoke(entry.item);
        assertSame(entry.item, host.picked);
    }
}
