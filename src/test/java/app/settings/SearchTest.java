package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ILauncherApps;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import dralalio.launcher.backend.SuggestServer;
import dralalio.launcher.ui.HomeActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Search from home's launcher intent: apps, names, typos, deep search, web suggestions and categories. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Component names passed to the LauncherApps service, in call order; a tap that launches
     * nothing leaves this empty.
     */
    private final List<ComponentName> launched = new ArrayList<>();

    private String install(String label) {
        // The package name depends only on the label's hash, so installing the same label twice
        // gives the same package.
        String packageName = "com.example.a" + Math.abs(label.hashCode());
        HomeStarter.install(packageName, label);
        return packageName;
    }

    private HomeActivity start(String... labels) throws Exception {
        for (String label : labels) {
            install(label);
        }
        HomeActivity home = HomeStarter.home();
        // App launches go to the LauncherApps service, which records them here.
        Object service = Proxy.newProxyInstance(ILauncherApps.class.getClassLoader(), new Class<?>[] {ILauncherApps.class}, (proxy, method, args) -> {
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof ComponentName) {
                    launched.add((ComponentName) arg);
                }
            }
            return null;
        });
        // The service is replaced on both the application's and the activity's LauncherApps, so a
        // launch through either one is recorded.
        for (Context context : new Context[] {app, home}) {
            ReflectionHelpers.setField(context.getSystemService(LauncherApps.class), "mService", service);
        }
        // Waiting for loading to end makes sure the installed apps are part of what search looks
        // at.
        HomeStarter.await(() -> !home.isHomeLoading());
        return home;
    }

    private static void type(HomeActivity home, String text, String... shown) throws InterruptedException {
        home.searchBar.requestFocus();
        home.searchBar.setText(text);
        // The labels must equal the expected ones in order; with none given, this waits for an
        // empty result.
        HomeStarter.await(() -> labels(home).equals(Arrays.asList(shown)));
    }

    private static List<String> labels(HomeActivity home) {
        List<String> labels = new ArrayList<>();
        for (LauncherItem item : home.workspace.items) {
            labels.add(item.label);
        }
        return labels;
    }

    private static List<String> rows(HomeActivity home) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < home.searchController.rows.getChildCount(); i++) {
            rows.add(((TextView) home.searchController.rows.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void theDrawersAppsAreFoundAndATapOnOneLaunchesIt() throws Exception {
        String calendar = install("Calendar");
        HomeActivity home = start("Camera", "Clock");
        // "cal" must match Calendar only, not Camera or Clock.
        type(home, "cal", "Calendar");
        // Item labels can update before the views do, so the tap waits for exactly one child view.
        HomeStarter.await(() -> home.workspace.getChildCount() == 1);
        home.workspace.getChildAt(0).performClick();
        assertEquals(Collections.singletonList(new ComponentName(calendar, calendar + ".Main")), launched);
    }

    @Test
    public void searchClosesTheDrawerAndTheButtonLeavesSearchForIt() throws Exception {
        HomeActivity home = start("Clock");
        // The button opens the drawer first, so the test can check that typing closes it.
        home.floatingButton.performClick();
        type(home, "clo", "Clock");
        assertFalse(home.drawerController.isOpen());
        assertEquals(LauncherScreen.SEARCH, home.launcherState.getScreen());
        home.floatingButton.performClick();
        assertTrue(home.drawerController.isOpen());
        assertEquals(LauncherScreen.HOME, home.launcherState.getScreen());
        // Leaving search through the button also empties the bar.
        assertEquals("", home.searchBar.getText().toString());
    }

    @Test
    public void focusAKeyMovesOntoTheEmptyBarLeavesHome() throws Exception {
        HomeActivity home = start();
        // A key takes the screen out of touch mode.
        ReflectionHelpers.callInstanceMethod(home.getWindow().getDecorView().getViewRootImpl(), "ensureTouchMode", ClassParameter.from(boolean.class, false));
        home.searchBar.requestFocus();
        assertEquals(LauncherScreen.HOME, home.launcherState.getScreen());
        home.searchBar.setText("c");
        assertEquals(LauncherScreen.SEARCH, home.launcherState.getScreen());
    }

    @Test
    public void cjkTextIsFoundWithinANameAsTheMatcherFindsIt() throws Exception {
        HomeActivity home = start("微信支付", "Camera");
        // The query sits in the middle of the name, not at its start.
        type(home, "信支", "微信支付");
    }

    @Test
    public void aTypoOnANearbyKeyCostsLessThanAnother() throws Exception {
        HomeActivity home = start("Clock", "Camera");
        // Both queries differ from "clock" in two letters. On a QWERTY layout, x and p are next to
        // c and o, so this one matches. q and z are not next to them, so the next query finds
        // nothing.
        type(home, "xlpck", "Clock");
        type(home, "qlzck");
    }

    @Test
    public void aKeyQueryShowsItsTargetsRowAfterTheProHintAndATapSearchesThere() throws Exception {
        HomeActivity home = start();
        type(home, ".w red cats");
        // The Pro hint comes first, and the key's target row follows it with the query text.
        HomeStarter.await(() -> rows(home).equals(Arrays.asList("Deep search is a Pro feature", "red cats\nSearch in Wikipedia")));
        home.searchController.rows.getChildAt(1).performClick();
        // The space in the query is sent as %20.
        assertEquals("https://en.wikipedia.org/w/index.php?search=red%20cats", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void suggestionsTurnedOnInSettingsShowTheHostsSuggestionsWhileDataIsFreeAndTheHostIsUp() throws Exception {
        SuggestServer server = new SuggestServer();
        // Suggestions are fetched from this base URL; the finally block clears it.
        System.setProperty("suggest.base.url", server.url());
        try {
            HomeActivity home = start();
            // The clock opens the settings, where suggestions are turned on once confirmed.
            PromptsTest.tap(PromptsTest.settings(home).getWindow().getDecorView(), app.getString(dralalio.launcher.R.string.pref_web_suggestions_on));
            // Suggestions turn on only after the confirm dialog's positive button is pressed.
            PromptsTest.press(android.content.DialogInterface.BUTTON_POSITIVE);
            type(home, "weath");
            // The typed text comes first, followed by the host's three suggestions.
            HomeStarter.await(() -> rows(home).equals(Arrays.asList("weath", "weath app", "weath news", "weath weather")));
            home.searchController.rows.getChildAt(2).performClick();
            Intent search = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
            assertEquals("weath news", search.getStringExtra(SearchManager.QUERY));

            // Once the network is metered with background data restricted, nothing is fetched.
            ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
            // A connected mobile network counts as metered. Together with background data
            // restricted, it stops fetching.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
            type(home, "weather");
            HomeStarter.await(() -> rows(home).isEmpty());
            // The pause gives a late request time to arrive, so a count of 1 shows "weather" sent
            // none.
            Thread.sleep(300);
            assertEquals(1, server.requests);

            // An unreachable host gives no suggestions, and no crash reaches the thread's handler.
            connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED);
            server.stop();
            List<Throwable> crashes = new ArrayList<>();
            // Exceptions on other threads are collected here instead of ending the run; the
            // finally block removes the handler.
            Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
            type(home, "weath");
            // This waits one second of uptime so a failed fetch has time to finish.
            long end = android.os.SystemClock.uptimeMillis() + 1000;
            HomeStarter.await(() -> android.os.SystemClock.uptimeMillis() > end);
            // Nor does a network login page that answers in the host's place.
            com.sun.net.httpserver.HttpServer login = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            login.createContext("/", exchange -> {
                byte[] page = "<html>Sign in to this network</html>".getBytes();
                // A 200 answer with an HTML page instead of suggestions must give no rows and no
                // crash.
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            });
            login.start();
            System.setProperty("suggest.base.url", "http://127.0.0.1:" + login.getAddress().getPort() + "/");
            type(home, "weath");
            long later = android.os.SystemClock.uptimeMillis() + 1000;
            HomeStarter.await(() -> android.os.SystemClock.uptimeMillis() > later);
            login.stop(0);
            assertEquals(Collections.emptyList(), crashes);
            assertEquals(Collections.emptyList(), rows(home));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
            System.clearProperty("suggest.base.url");
            server.stop();
        }
    }

    /** An app that answers the intent. */
    private ResolveInfo install(String label, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = install(label);
        info.activityInfo.name = info.activityInfo.packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        return info;
    }

    @Test
    public void anAppIsFoundByItsCategoryAlsoWhenItReplacedAnother() throws Exception {
        // An app answering VIEW for an http URL is what makes it found as "browser".
        String surf = install("Surf", new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://example.org/"))).activityInfo.packageName;
        HomeActivity home = start("Clock");
        type(home, "browser", "Surf");
        // Surf is uninstalled and a camera app installed: it is found as photography (LinkAction's kind 14).
        HomeStarter.uninstall(surf, true);
        // A package-added event is what lets the launcher pick up the new camera app without a
        // restart.
        shadowOf(app.getSystemService(LauncherApps.class)).notifyPackageAdded(install("Snap", new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)).activityInfo.packageName);
        shadowOf(Looper.getMainLooper()).idle();
        HomeStarter.await(() -> !home.isHomeLoading());
        type(home, "photo", "Snap");
    }
}
