package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherApps.PinItemRequest;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import androidx.room.Room;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import common.LaunchHost;
import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.shortcut.ErrorHandler;
import dralalio.launcher.shortcut.RequestConfig;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.ui.DependencyFactory;
import dralalio.launcher.widget.WidgetBinder;
import dralalio.launcher.widget.WidgetManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PinRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Database db = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
    private final LoaderParams params = new LoaderParams(context, new IconCache(), db, null, null, null, new UserResolver(context));
    private final ItemRepository items = ItemRepositoryTest.repository(context, db, params,
            ItemRepositoryTest.layout(params, 0, "Work", "apps"), new ConfigStore(), new DatabaseAccess());
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(context);
    private final AppWidgetHost host = new AppWidgetHost(context, 1);
    private final List<Bundle> accepted = new ArrayList<>();

    /** A pin request as the system hands it over; accepting it adds its options to accepted. */
    private PinItemRequest request(int type, boolean valid, ShortcutInfo shortcut, AppWidgetProviderInfo widget) {
        return new PinItemRequest(new IPinItemRequest() {
            public boolean isValid() { return valid; }
            public boolean accept(Bundle options) { accepted.add(options == null ? Bundle.EMPTY : options); return valid; }
            public ShortcutInfo getShortcutInfo() { return shortcut; }
            public AppWidgetProviderInfo getAppWidgetProviderInfo() { return widget; }
            public Bundle getExtras() { return null; }
            public IBinder asBinder() { return null; }
        }, type);
    }

    /** Starts the activity the system's intent resolves to, with the real parts, until it finishes or reports. */
    private AddItemActivity pin(String action, PinItemRequest request) throws Exception {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        assertEquals(AddItemActivity.class.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<AddItemActivity> controller = Robolectric.buildActivity(AddItemActivity.class, intent);
        AddItemActivity activity = controller.get();
        Cache cache = new Cache();
        activity.dependencyFactory = new DependencyFactory() {
            public ErrorHandler errorHandler(Activity a) { return new ErrorHandler(); }
            public WidgetBinder widgetBinder(Activity a, LaunchHost h) { return new WidgetBinder(widgets, items); }
            public WidgetManager widgetManager(Activity a) { return new WidgetManager(host); }
            public ShortcutInvoker shortcutInstaller(Activity a) { return new ShortcutInvoker(items, cache, apps(a)); }
            public RequestConfig requestConfig(Activity a) { return new RequestConfig(params); }
            public Cache shortcutCache(Activity a) { return cache; }
            public Apps apps(Activity a) { return new AppsImpl(a.getSystemService(LauncherApps.class)); }
        };
        int reports = FirebaseCrashlytics.getInstance().getNonFatalReports().size();
        controller.create();
        for (int i = 0; i < 250 && !activity.isFinishing() && FirebaseCrashlytics.getInstance().getNonFatalReports().size() == reports; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private ShortcutInfo compose() {
        return new ShortcutInfo.Builder(context, "compose").setShortLabel("Compose").setLongLabel("Compose a mail")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Object item : items.getSortedItems()) {
            labels.add(((CoroutineKey) item).label);
        }
        return labels;
    }

    @Test
    public void aPinnedShortcutIsShownStoredForHomeAndAccepted() throws Exception {
        AddItemActivity activity = pin(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT, request(PinItemRequest.REQUEST_TYPE_SHORTCUT, true, compose(), null));

        assertEquals("Compose a mail", ((TextView) activity.findViewById(R.id.content_text_view)).getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(1, accepted.size());
        assertTrue(labels().contains("Compose a mail"));
        assertEquals("Compose a mail", db.dao().getAll().get(0).label);
    }

    @Test
    public void aRequestNoLongerValidIsNotAccepted() throws Exception {
        pin(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT, request(PinItemRequest.REQUEST_TYPE_SHORTCUT, false, compose(), null));

        List<FirebaseCrashlytics.NonFatalReport> reports = FirebaseCrashlytics.getInstance().getNonFatalReports();
        assertTrue(reports.get(reports.size() - 1).throwable instanceof ShortcutCreationException);
        assertTrue(accepted.isEmpty());
        assertFalse(labels().contains("Compose a mail"));
    }

    @Test
    public void aPinnedWidgetIsBoundStoredAndAcceptedWithItsId() throws Exception {
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        clock.provider = new ComponentName(context, "dralalio.launcher.ClockWidget");
        clock.providerInfo = new ActivityInfo();
        clock.providerInfo.packageName = context.getPackageName();
        clock.providerInfo.name = clock.provider.getClassName();
        clock.providerInfo.nonLocalizedLabel = "Clock";
        clock.providerInfo.applicationInfo = context.getApplicationInfo();
        shadowOf(widgets).addInstalledProvider(clock);
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        shadowOf(host).setAppWidgetIdToAllocate(7);

        AddItemActivity activity = pin(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET, request(PinItemRequest.REQUEST_TYPE_APPWIDGET, true, null, clock));

        assertEquals("Clock", ((TextView) activity.findViewById(R.id.content_text_view)).getText().toString());
        assertEquals(7, accepted.get(0).getInt(AppWidgetManager.EXTRA_APPWIDGET_ID));
        assertEquals(clock.provider, widgets.getAppWidgetInfo(7).provider);
        boolean stored = false;
        for (Object widget : items.copyWidgets()) {
            stored |= ((WidgetItem) widget).spec.appWidgetId == 7;
        }
        assertTrue(stored);
        assertTrue(activity.isFinishing());
    }
}
