package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.widget.WidgetManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PinRequestTest {
    /**
     * Static because request()'s anonymous binder writes to it. request() clears it, so it only
     * ever holds the accepts of the latest request.
     */
    static final List<Bundle> accepted = new ArrayList<>();

    public static <T> T koin(Class<T> type) {
        // Koin lookup with no qualifier and no parameters. The cast throws if the object
        // registered for the key is of another type.
        return type.cast(GlobalContext.INSTANCE.get().get(ClassKeys.keyOf(type), null, null));
    }

    /** A pin request as the system hands it over; accepting it adds its options to accepted. */
    static PinItemRequest request(int type, boolean valid, ShortcutInfo shortcut, AppWidgetProviderInfo widget) {
        accepted.clear();
        return new PinItemRequest(new IPinItemRequest() {
            public boolean isValid() { return valid; }
            // A null options bundle is recorded as Bundle.EMPTY, so every call is counted. The
            // call is recorded even for an invalid request, so an empty list proves accept was
            // never called.
            public boolean accept(Bundle options) { accepted.add(options == null ? Bundle.EMPTY : options); return valid; }
            public ShortcutInfo getShortcutInfo() { return shortcut; }
            public AppWidgetProviderInfo getAppWidgetProviderInfo() { return widget; }
            public Bundle getExtras() { return null; }
            public IBinder asBinder() { return null; }
        }, type);
    }

    /** Starts the activity the system's intent resolves to, picks where a shortcut goes, and waits until it finishes or reports. */
    static AddItemActivity pin(String action, PinItemRequest request, int section) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app. The next line can then check that the manifest
        // routes the system action to AddItemActivity.
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        assertEquals(AddItemActivity.class.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<AddItemActivity> controller = Robolectric.buildActivity(AddItemActivity.class, intent);
        // Reports filed before create are counted so that the loop below stops as soon as the
        // activity files a new one.
        int reports = FirebaseCrashlytics.getInstance().getNonFatalReports().size();
        controller.create();
        // Section 0 means no location is tapped, as for widgets, which offer no choice.
        if (section != 0) {
            PromptsTest.tap(context.getString(section));
        }
        // Polls at most 250 times at 20 ms, about 5 s. It ends early when the activity finishes,
        // files a non-fatal report, or starts another activity such as the bind prompt. The sleep
        // lets background work run, and idle runs what it posted to the main thread.
        for (int i = 0; i < 250 && !controller.get().isFinishing() && FirebaseCrashlytics.getInstance().getNonFatalReports().size() == reports
                && shadowOf(controller.get()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    static AddItemActivity pinCompose(boolean valid) throws Exception {
        // With no section given, the shortcut goes to favorites.
        return pinCompose(valid, R.string.pop_up_location_selection_favorites);
    }

    static AddItemActivity pinCompose(boolean valid, int section) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShortcutInfo compose = new ShortcutInfo.Builder(context, "compose").setShortLabel("Compose").setLongLabel("Compose a mail")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
        // The long label is what the screen shows and what gets stored, not the short one.
        return pin(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT, request(PinItemRequest.REQUEST_TYPE_SHORTCUT, valid, compose, null), section);
    }

    public static AddItemActivity pinClock() throws Exception {
        return pinClock(true);
    }

    /** Pins a clock widget, which the widget host gives the id 7; allowed says whether the system lets home bind it. */
    static AddItemActivity pinClock(boolean allowed) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
        // The provider lives in this app's package, so its ActivityInfo can reuse this app's
        // ApplicationInfo.
        clock.provider = new ComponentName(context, "dralalio.launcher.ClockWidget");
        clock.providerInfo = new ActivityInfo();
        clock.providerInfo.packageName = context.getPackageName();
        clock.providerInfo.name = clock.provider.getClassName();
        clock.providerInfo.nonLocalizedLabel = "Clock";
        clock.providerInfo.applicationInfo = context.getApplicationInfo();
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        shadowOf(widgets).addInstalledProvider(clock);
        // When false, home may not bind the widget itself and must ask the user through
        // ACTION_APPWIDGET_BIND.
        shadowOf(widgets).setAllowedToBindAppWidgets(allowed);
        // The host allocates id 7 next. Tests look for that id in the accepted options, the widget
        // manager and the repository.
        shadowOf(koin(WidgetManager.class).widgetHost).setAppWidgetIdToAllocate(7);
        // The widget request is always valid; only the bind permission varies.
        return pin(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET, request(PinItemRequest.REQUEST_TYPE_APPWIDGET, true, null, clock), 0);
    }

    @Test
    public void aWidgetTheSystemDoesNotLetHomeBindAsksTheUserAndACancelEndsTheRequest() throws Exception {
        AddItemActivity activity = pinClock(false);
        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
        assertEquals("dralalio.launcher.ClockWidget", ((ComponentName) bind.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER)).getClassName());
        // Cancelling the bind prompt must finish the screen without accepting the request and
        // without storing a widget.
        shadowOf(activity).receiveResult(bind, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertTrue(accepted.isEmpty());
        assertTrue(koin(Database.class).dao().getWidgets().isEmpty());
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        // getSortedItems yields plain objects, so each one is cast to read its label.
        for (Object item : koin(ItemRepository.class).getSortedItems()) {
            labels.add(((LauncherItem) item).label);
        }
        return labels;
    }

    @Test
    public void aPinnedShortcutIsShownStoredForHomeAndAccepted() throws Exception {
        AddItemActivity activity = pinCompose(true);

        assertEquals("Compose a mail", ((TextView) activity.findViewById(R.id.content_text_view)).getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(1, accepted.size());
        // A shortcut pinned to favorites shows up among home's sorted items.
        assertTrue(labels().contains("Compose a mail"));
        assertEquals("Compose a mail", koin(Database.class).dao().getAll().get(0).label);
    }

    @Test
    public void aShortcutPinnedToAllAppsShowsInTheDrawerInsteadOfHome() throws Exception {
        pinCompose(true, R.string.pop_up_location_selection_all_apps);

        assertEquals(1, accepted.size());
        assertFalse(labels().contains("Compose a mail"));
        dralalio.launcher.ui.HomeActivity home = (dralalio.launcher.ui.HomeActivity) HomeStarter.home();
        // Waits until the drawer has one row past its apps. The pinned shortcut is expected at
        // index apps.size().
        HomeStarter.await(() -> home.appsPanel.getAdapter().getItemCount() > home.appsPanel.apps.size());
        // The row at index apps.size() is created and bound by hand, so its text can be read
        // without a layout pass.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = home.appsPanel.getAdapter().createViewHolder(home.appsPanel, 0);
        home.appsPanel.getAdapter().bindViewHolder(row, home.appsPanel.apps.size());
        assertEquals("Compose a mail", ((TextView) row.itemView).getText().toString());
        assertFalse(PromptsTest.texts(home.workspace).contains("Compose a mail"));
    }

    @Test
    public void aRequestNoLongerValidIsNotAcceptedAndItsScreenEnds() throws Exception {
        AddItemActivity activity = pinCompose(false);

        List<FirebaseCrashlytics.NonFatalReport> reports = FirebaseCrashlytics.getInstance().getNonFatalReports();
        // Only the newest report is checked, the one this failed pin filed.
        assertTrue(reports.get(reports.size() - 1).throwable instanceof ShortcutCreationException);
        assertTrue(activity.isFinishing());
        assertTrue(accepted.isEmpty());
        assertFalse(labels().contains("Compose a mail"));
    }

    @Test
    public void aPinnedWidgetIsBoundStoredAndAcceptedWithItsId() throws Exception {
        AddItemActivity activity = pinClock();

        assertEquals("Clock", ((TextView) activity.findViewById(R.id.content_text_view)).getText().toString());
        // The options handed to accept carry the id the host bound the widget to.
        assertEquals(7, accepted.get(0).getInt(AppWidgetManager.EXTRA_APPWIDGET_ID));
        assertEquals("dralalio.launcher.ClockWidget", AppWidgetManager.getInstance(activity).getAppWidgetInfo(7).provider.getClassName());
        boolean stored = false;
        for (Object widget : koin(ItemRepository.class).copyWidgets()) {
            // |= keeps looking through every stored widget, so any match counts.
            stored |= ((WidgetItem) widget).spec.appWidgetId == 7;
        }
        assertTrue(stored);
        assertTrue(activity.isFinishing());
    }
}
