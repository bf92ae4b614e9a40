package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AccountState;
import app.settings.ClassKeys;
import app.settings.HomeStarter;
import app.settings.PinRequestTest;
import app.settings.PromptsTest;
import app.settings.UserFlags;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.backend.ApkServer;
import dralalio.launcher.niagarald.SerializerRegistry;
import dralalio.launcher.savesystem.Database;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.widget.WidgetManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The options sheet, from a long press on a drawer app or the floating button of home started from its launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class HomeOptionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    public HomeActivity home;

    /**
     * Two long presses must add only one child: a second press while the sheet is open replaces it
     * rather than stacking another on top.
     */
    @Test
    public void backAndAHandledRowCloseTheSheetAndALongPressDoesNotStackIt() throws Exception {
        int before = start().container.getChildCount();
        longPressMaps();
        longPressMaps();
        assertEquals(before + 1, home.container.getChildCount());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(before, home.container.getChildCount());
        // Closing the sheet also ends its coroutine scope, so the scope's job is no longer active
        // after Back.
        assertFalse(((Job) home.optionsScreen.scope.getCoroutineContext().get(Job.Key)).isActive());
        // A row that handles its click closes the sheet itself, which brings the count back to
        // before.
        row(longPressMaps(), "App info").performClick();
        assertEquals(before, home.container.getChildCount());
    }

    @Test
    public void rowsShowTheirLabelsAndIcons() throws Exception {
        start();
        List<String> labels = new ArrayList<>();
        RecyclerView rows = longPressMaps();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            labels.add(String.valueOf(row.getText()));
            // Every row with text has a start drawable. Only the row with empty text may have no
            // icon.
            assertTrue(row.getText().length() == 0 || row.getCompoundDrawablesRelative()[0] != null);
        }
        // List equality checks both the labels and their order, including the empty row before
        // Launcher settings.
        assertEquals(List.of("Edit pop-up", "Edit icon or name", "App info", "Usage breaker", "Uninstall", "Hide", "Add to home", "", "Launcher settings"), labels);
    }

    @Test
    public void appInfoAndUninstallOpenTheSystemsScreensForTheAppAndThisLauncherOffersSupport() throws Exception {
        start();
        row(longPressMaps(), "App info").performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        // The app is named by a package: URI, so the data is "package:" followed by the package
        // name.
        assertEquals("package:com.example.maps", info.getDataString());
        row(longPressMaps(), "Uninstall").performClick();
        Intent uninstall = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.maps", uninstall.getDataString());
        // This launcher, the floating button's item, is not offered for uninstall, but its support mail.
        home.floatingButton.performLongClick();
        // row() gives null when no laid-out row has exactly that label.
        assertEquals(null, row(sheet(), "Uninstall"));
        row(sheet(), "Contact support").performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@homeapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void appInfoOnTheFloatingButtonOpensThisLaunchersInfoAsItsSettingsRowDoes() throws Exception {
        start().floatingButton.performLongClick();
        row(sheet(), "App info").performClick();
        assertEquals("package:" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getEvents();
        // The analytics stub keeps events in memory, oldest first, so the last one is the event
        // this tap logged.
        assertEquals("pref_app_info", events.get(events.size() - 1).name);
    }

    @Test
    public void hideLeavesTheAppOutOfTheDrawerAlsoAfterARestart() throws Exception {
        start();
        row(longPressMaps(), "Hide").performClick();
        assertTrue(home.appsPanel.apps.isEmpty());
        // start() builds a new home, so the drawer is still empty only if the hide was stored.
        assertTrue(start().appsPanel.apps.isEmpty());
    }

    @Test
    public void editIconOrNameRenamesTheAppInTheDrawerAndOnHome() throws Exception {
        start();
        // The app is first put on home, so the rename can be checked there as well as in the
        // drawer.
        row(longPressMaps(), "Add to home").performClick();
        row(longPressMaps(), "Edit icon or name").performClick();
        PromptsTest.type("Atlas");
        // This measures and lays out the drawer again, so its first row is rebuilt with the new
        // name.
        longPressMaps();
        assertEquals("Atlas", String.valueOf(((TextView) home.appsPanel.getChildAt(0)).getText()));
        // Without a measure and layout the workspace has no children to read.
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        assertEquals("Atlas", String.valueOf(((TextView) home.workspace.getChildAt(0)).getText()));
        // Search finds it under the name the drawer shows.
        home.searchBar.setText("atlas");
        HomeStarter.await(() -> home.workspace.items.size() == 1 && "Atlas".equals(home.workspace.items.get(0).label));
    }

    @Test
    public void theFloatingButtonsActionRowsSayWhereTheButtonIsConfigured() throws Exception {
        start().floatingButton.performLongClick();
        row(sheet(), "Tap action").performClick();
        assertTrue(((TextView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)).getText().toString().contains("Configure the button"));
    }

    @Test
    public void useTheLauncherIconPutsItOnTheFloatingButtonAlsoAfterARestart() throws Exception {
        start().floatingButton.performLongClick();
        row(sheet(), "Use the launcher icon").performClick();
        // Posted work runs before the restart, so the choice is stored when start() builds home
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dralalio.launcher.R.drawable.ic_ip_app_dralalio_launcher, shadowOf(start().floatingButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theItemButtonsOpenTheAppsInfoShowItsUsageLimitAndResetItsName() throws Exception {
        start();
        row(longPressMaps(), "Usage breaker").performClick();
        // The label is read before the rename, so it is the name the reset button must bring back.
        String own = String.valueOf(((TextView) home.appsPanel.getChildAt(0)).getText());
        row(longPressMaps(), "Edit icon or name").performClick();
        PromptsTest.type("Atlas");
        longPressMaps();
        // The sheet is the container's last child. Its child 3 holds the rows and child 4 holds
        // the item buttons. The test expects info, usage limit and reset name, in that order.
        ViewGroup buttons = (ViewGroup) ((LinearLayout) home.container.getChildAt(home.container.getChildCount() - 1)).getChildAt(4);
        for (int i = 0; i < 3; i++) {
            buttons.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity removes the intent it returns, so this reads the info screen the
        // first button started.
        assertEquals("package:com.example.maps", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(buttons.getChildAt(1).isSelected());
        longPressMaps();
        assertEquals(own, String.valueOf(((TextView) home.appsPanel.getChildAt(0)).getText()));
    }

    @Test
    public void removeWidgetTakesAWidgetOffHomeAndOutOfTheDatabase() throws Exception {
        // The widget is pinned before start(), so home loads with it on the workspace.
        PinRequestTest.pinClock();
        start().workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        ((View) find(home.workspace, AppWidgetHostView.class).getParent()).performLongClick();
        row(sheet(), "Remove widget").performClick();
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        assertNull(find(home.workspace, AppWidgetHostView.class));
        // The widget must leave both the screen and the stored rows.
        assertTrue(PinRequestTest.koin(Database.class).dao().getWidgets().isEmpty());
    }

    @Test
    public void resizeAndFillScreenSetAWidgetsHeight() throws Exception {
        PinRequestTest.pinClock();
        start();
        layOutWidget().performLongClick();
        row(sheet(), "Move and resize").performClick();
        PromptsTest.type("120");
        // The typed value is in dp, so the height in px is round(120 × density). For example, a
        // density of 1.5 gives 180 px.
        assertEquals(Math.round(120 * app.getResources().getDisplayMetrics().density), layOutWidget().getHeight());
        layOutWidget().performLongClick();
        row(sheet(), "Fill screen").performClick();
        // Fill screen takes the full 2000 px height that layOutWidget pins the workspace to.
        assertEquals(2000, layOutWidget().getHeight());
    }

    @Test
    public void replaceClockShowsTheWidgetFirstInTheClocksPlaceUntilTappedAgain() throws Exception {
        PinRequestTest.pinClock();
        start();
        layOutWidget().performLongClick();
        row(sheet(), "Replace clock").performClick();
        assertEquals(View.GONE, home.findViewById(dralalio.launcher.R.id.clock_widget).getVisibility());
        assertTrue(home.workspace.items.get(0) instanceof app.settings.WidgetItem);
        layOutWidget().performLongClick();
        // A second tap on the same row gives the clock its place back.
        row(sheet(), "Replace clock").performClick();
        assertEquals(View.VISIBLE, home.findViewById(dralalio.launcher.R.id.clock_widget).getVisibility());
    }

    @Test
    public void aTapOnAWidgetsNameInItsSheetRenamesItAlsoAfterARestart() throws Exception {
        PinRequestTest.pinClock();
        start();
        layOutWidget().performLongClick();
        // The widget's name is a text view in its sheet, and tapping it opens a prompt for the new
        // name.
        labelled(home.container, "Clock").performClick();
        PromptsTest.type("Alarm");
        // A new home is built here, so the new name must come from storage.
        start();
        layOutWidget().performLongClick();
        assertTrue(labelled(home.container, "Alarm") != null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void twoColumnsOnATabletLetsAWidgetTakeOneColumn() throws Exception {
        PinRequestTest.pinClock();
        start();
        layOutWidget().performLongClick();
        // The sw600dp qualifier gives home its tablet grid of two columns.
        row(sheet(), "Two columns").performClick();
        // Home's tablet grid gives it one of its two columns.
        assertEquals(1, ((androidx.recyclerview.widget.GridLayoutManager) home.workspace.getLayoutManager()).getSpanSizeLookup()
                .getSpanSize(home.workspace.getChildAdapterPosition(layOutWidget())));
    }

    @Test
    public void editWidgetOpensTheWidgetsConfiguration() throws Exception {
        PinRequestTest.pinClock();
        android.appwidget.AppWidgetProviderInfo info = android.appwidget.AppWidgetManager.getInstance(app).getAppWidgetInfo(7);
        // The widget is marked reconfigurable and given a configure activity, so Edit widget has
        // something to start.
        info.widgetFeatures = android.appwidget.AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE;
        info.configure = new android.content.ComponentName(app, "dralalio.launcher.ClockSetup");
        start();
        layOutWidget().performLongClick();
        row(sheet(), "Edit widget").performClick();
        // started() waits up to about 3 s, because the activity may be started from posted work.
        Intent started = started();
        assertEquals("dralalio.launcher.ClockSetup", started.getComponent().getClassName());
    }

    /** Home's widget frame, laid out. */
    private View layOutWidget() {
        // Exact specs pin the workspace to 1000 × 2000 px. A bare int such as 2000 carries
        // UNSPECIFIED mode bits, so there would be no fixed height for Fill screen to fill.
        home.workspace.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        home.workspace.layout(0, 0, 1000, 2000);
        return (View) find(home.workspace, AppWidgetHostView.class).getParent();
    }

    @Test
    public void addWidgetPicksAnAppsWidgetInThePickerAndPlacesItOnHome() throws Exception {
        PinRequestTest.pinClock();
        start().workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        ((View) find(home.workspace, AppWidgetHostView.class).getParent()).performLongClick();
        // The widget added next gets id 8, so the database ends with two widget rows.
        shadowOf(PinRequestTest.koin(WidgetManager.class).widgetHost).setAppWidgetIdToAllocate(8);
        row(sheet(), "Add widget").performClick();
        ((View) labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getApplicationInfo().loadLabel(app.getPackageManager())).getParent().getParent()).performClick();
        ((View) labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Clock").getParent().getParent()).performClick();
        // Both the pinned clock and the added one must be stored.
        assertEquals(2, PinRequestTest.koin(Database.class).dao().getWidgets().size());
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        assertEquals(2, countWidgets(home.workspace));
    }

    /** The widget views within view. */
    static int countWidgets(View view) {
        int count = view instanceof AppWidgetHostView ? 1 : 0;
        // The walk goes into every ViewGroup, including the host views themselves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += countWidgets(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /** The first text view within view that shows text. */
    static View labelled(View view, CharSequence text) {
        // The whole text must match: "Clock" does not match "Clock widget".
        return find(view, v -> v instanceof TextView && text.toString().contentEquals(((TextView) v).getText()));
    }

    /** The first view of the type within view. */
    static View find(View view, Class<?> type) {
        return find(view, type::isInstance);
    }

    /** The first view within view that passes the test. */
    public static View find(View view, java.util.function.Predicate<View> test) {
        // The search is depth first and tests the view itself before its children. It gives null
        // when no view passes.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theAppsShortcutsAreListedAndARowPinsItsShortcutToHome() throws Exception {
        // The shortcut is built with this launcher's own package, so it is listed on the floating
        // button's sheet, which is this launcher's item.
        shadowOf(app.getSystemService(LauncherApps.class)).addDynamicShortcut(new ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").build());
        start().floatingButton.performLongClick();
        row(sheet(), "Compose").performClick();
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        // A pinned shortcut is expected as the workspace's last child.
        assertEquals("Compose", String.valueOf(((TextView) home.workspace.getChildAt(home.workspace.getChildCount() - 1)).getText()));
    }

    @Test
    public void theSettingsShortcutPickerPinsAnAppsShortcutToHome() throws Exception {
        shadowOf(app.getSystemService(LauncherApps.class)).addDynamicShortcut(new ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").build());
        start();
        row(longPressMaps(), "Launcher settings").performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        labelled(settings.getWindow().getDecorView(), "Add shortcut").performClick();
        RecyclerView picker = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        picker.measure(1000, 2000);
        picker.layout(0, 0, 1000, 2000);
        // The picker is laid out again after each tap, because the next page's rows only exist
        // after layout.
        labelled(picker, app.getApplicationInfo().loadLabel(app.getPackageManager())).performClick();
        picker.measure(1000, 2000);
        picker.layout(0, 0, 1000, 2000);
        ((View) labelled(picker, "Compose").getParent()).performClick();
        // A new home is built, so the pinned shortcut must have been stored.
        start().workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        assertEquals("Compose", String.valueOf(((TextView) home.workspace.getChildAt(home.workspace.getChildCount() - 1)).getText()));
    }

    @Test
    public void theSettingsRowOpensSettingsAsTheMenuDoes() throws Exception {
        start();
        row(longPressMaps(), "Launcher settings").performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // This is the default shared preferences file, named after the package plus
        // "_preferences". Mode 0 is MODE_PRIVATE.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false));
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getEvents();
        assertEquals("hsi_open_settings", events.get(events.size() - 1).name);
    }

    @Test
    public void anInternalCommandSentFromTheSearchBarDownloadsItsApkOnlyWithTheAccountFlag() throws Exception {
        ApkServer server = new ApkServer();
        try {
            start();
            File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "beta.apk");
            // An unknown command starts nothing.
            assertNull(send("/nosuchcommand.x"));
            // Without the internal account flag the command starts nothing.
            assertNull(send("/apkinternal." + server.url() + "beta"));
            // The account server's answer for an account with the internal flag.
            ((SerializerRegistry) GlobalContext.INSTANCE.get().get(ClassKeys.keyOf(SerializerRegistry.class), null, null)).accountState =
                    new AccountState(new UserFlags(true, false, false));
            // The command shows in its prompt, and runs once confirmed.
            home.searchBar.setText("/apkinternal." + server.url() + "beta");
            home.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            // The command runs only after its prompt is confirmed.
            assertTrue(PromptsTest.shown().contains("/apkinternal." + server.url() + "beta"));
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, started().getAction());
            // The text after "/apkinternal." is the server URL plus a name. "beta" is fetched as
            // /beta.apk and saved as beta.apk in the app's Downloads folder.
            assertArrayEquals(ApkServer.body("/beta.apk"), Files.readAllBytes(apk.toPath()));
            // With the host down the download fails: an error shows instead of Downloads.
            server.stop();
            // The prompt blocks the command, so send's wait ends with nothing started until the
            // confirm below.
            send("/apkinternal." + server.url() + "beta");
            PromptsTest.press(android.content.DialogInterface.BUTTON_POSITIVE);
            HomeStarter.await(() -> app.getString(dralalio.launcher.R.string.error_unknown).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertNull(started());
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    /** Sends the text from the search bar; gives what it started within a few seconds. */
    Intent send(String text) throws InterruptedException {
        home.searchBar.setText(text);
        home.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return started();
    }

    /** What home started within a few seconds. */
    Intent started() throws InterruptedException {
        Intent started = null;
        // This polls every 10 ms for up to 3000 ms, idling the main looper each time. It gives
        // null if nothing started.
        for (long end = System.currentTimeMillis() + 3000; started == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(home).getNextStartedActivity();
        }
        return started;
    }

    /** Home started from the launcher intent on a device with Maps installed. */
    public HomeActivity start() throws InterruptedException {
        // Maps is installed before home is built, so it is in the drawer. Each call builds a new
        // home, and the tests use that as a restart.
        HomeStarter.install("com.example.maps", "Maps");
        home = HomeStarter.home();
        return home;
    }

    /** A long press on Maps in the drawer; gives the sheet's rows. */
    public RecyclerView longPressMaps() {
        home.appsPanel.measure(1000, 2000);
        home.appsPanel.layout(0, 0, 1000, 2000);
        // Maps is the drawer's only app, since hiding it leaves the list empty, so it is child 0.
        home.appsPanel.getChildAt(0).performLongClick();
        return sheet();
    }

    public RecyclerView sheet() {
        // The sheet is the container's last child and its child 3 is the rows list. Layout makes
        // the rows exist as children.
        RecyclerView rows = (RecyclerView) ((LinearLayout) home.container.getChildAt(home.container.getChildCount() - 1)).getChildAt(3);
        rows.measure(1000, 2000);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    public static View row(RecyclerView rows, String label) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The label must match exactly, and only rows that have been laid out are searched.
            if (label.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
