package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import dralalio.launcher.backend.AccountServer;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.PvException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Pro state and the purchase screen, from the launcher intent and the screen's intent. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {
    /**
     * A fresh backend for every test, started before and stopped after it.
     */
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = new AccountServer();
        // Set before each test so that everything the test starts reaches this server.
        System.setProperty("account.base.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("account.base.url");
        server.stop();
        PurchaseRepository.INSTANCE.setLauncher(null); // the purchases the test reported go with it
    }


    /** The test's own billing call: Play reports the purchase. */
    static void playReports(String json) throws Exception {
        List<Purchase> bought = new ArrayList<>(List.of(new Purchase(json, "sig")));
        // Response code 0 is the billing library's OK. The listener is called directly, as the
        // billing client would on a purchase.
        PinRequestTest.koin(Launcher.class).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), bought);
    }

    /** Pro as the program turns it on: Play reports a purchase, which the account backend verifies. */
    static SettingsHolder boughtPro() throws Exception {
        // Uses its own backend so that callers outside this class, which have no @Before server,
        // work too. The finally clears the property whoever set it.
        AccountServer server = new AccountServer();
        System.setProperty("account.base.url", server.url());
        try {
            playReports("{\"productId\":\"pro\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\"}");
            SettingsHolder pro = PinRequestTest.koin(SettingsHolder.class);
            // Verification with the backend runs asynchronously, so Pro turns on some time after
            // the report.
            HomeStarter.await(() -> pro.current().enabled);
            return pro;
        } finally {
            System.clearProperty("account.base.url");
            server.stop();
            PurchaseRepository.INSTANCE.setLauncher(null);
        }
    }


    /** Home from the launcher intent; without Pro a deep search shows the Pro hint first, and a tap on it opens the purchase screen. */
    static PurchaseProActivity proScreen() throws Exception {
        HomeActivity home = (HomeActivity) HomeStarter.home();
        home.searchBar.requestFocus();
        // A query starting with ".w" is a deep search. Without Pro it should give two rows, the
        // first being the Pro hint.
        home.searchBar.setText(".w cats");
        HomeStarter.await(() -> home.searchController.rows.getChildCount() == 2);
        home.searchController.rows.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(PurchaseProActivity.class, opened).setup().get();
    }

    private static List<ActionType> fabSheet(HomeActivity home) {
        home.floatingButton.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is the container's last child, and its option list is that sheet's fourth
        // child, at index 3.
        RecyclerView rows = (RecyclerView) ((LinearLayout) home.container.getChildAt(home.container.getChildCount() - 1)).getChildAt(3);
        List<ActionType> types = new ArrayList<>();
        for (OptionItem item : ((OptionsAdapter) rows.getAdapter()).listHolder.items) {
            types.add(item.type);
        }
        return types;
    }

    @Test
    public void onlyAPurchaseTheBackendVerifiesTurnsProOnAndShowsTheSheetsProEntry() throws Exception {
        HomeActivity home = (HomeActivity) HomeStarter.home();
        // Before any purchase the sheet has no Pro entry.
        assertFalse(fabSheet(home).contains(ActionType.LAUNCHER_PRO_SCREEN));

        playReports("{\"productId\":\"pro\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\"}");
        SettingsHolder pro = PinRequestTest.koin(SettingsHolder.class);
        HomeStarter.await(() -> pro.current().enabled);
        // A verified purchase also leaves session user data behind.
        assertTrue(PinRequestTest.koin(SessionStore.class).getNiagaraUserData() != null);

        List<ActionType> sheet = fabSheet(home);
        int entry = sheet.indexOf(ActionType.LAUNCHER_PRO_SCREEN);
        RecyclerView rows = (RecyclerView) ((LinearLayout) home.container.getChildAt(home.container.getChildCount() - 1)).getChildAt(3);
        // A measure and layout pass creates the rows' child views, so the entry's index can be
        // clicked.
        rows.measure(1000, 2000);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(entry).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), opened.getComponent().getClassName());
        // The screen opens with the program's objects.
        PurchaseProActivity screen = Robolectric.buildActivity(PurchaseProActivity.class, opened).setup().get();
        assertTrue(screen.screen.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aPurchaseTheBackendRefusesLeavesProOffAndTheScreenReportsTheMismatch() throws Exception {
        PurchaseProActivity activity = proScreen();

        // No purchase token: the backend refuses it, and the verification is tried again with back-off first.
        playReports("{\"productId\":\"pro\",\"orderId\":\"GPA.1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // After a second the first attempt has failed, and the state still reads Verifying while
        // the retry waits.
        Thread.sleep(1000);
        assertSame(VerifyingState.INSTANCE, PinRequestTest.koin(ThemeCatalog.class).getState().getValue());
        // The support mail is started only once verification gives up, so it is awaited.
        HomeStarter.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(PinRequestTest.koin(SettingsHolder.class).current().enabled);
        assertTrue(((ErrorState) PinRequestTest.koin(ThemeCatalog.class).getState().getValue()).getError() instanceof PvException);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@homeapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("No Pro access via Niagara ID but purchased according to Google Play"));
        assertTrue(text, text.contains("My Google Play purchases:\npro, order GPA.1") && text.contains("My Pro license source is none."));
    }

    @Test
    public void aPurchaseIsVerifiedAgainOnceTheBackendIsReachedAndPlaysOwnedPurchaseKeepsProAndItsAccountAfterARestart() throws Exception {
        // Binding port 0 and closing the socket gives a loopback port with nothing listening.
        // Every backend call is refused, as if the backend were unreachable.
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("account.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        HomeStarter.home();
        String bought = "{\"productId\":\"lifetime\",\"orderId\":\"GPA.2\",\"purchaseToken\":\"token-2\"}";
        playReports(bought);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        assertSame(VerifyingState.INSTANCE, PinRequestTest.koin(ThemeCatalog.class).getState().getValue());
        // The property is read again on each retry. Pointing it at the live server lets a later
        // attempt succeed.
        System.setProperty("account.base.url", server.url());
        HomeStarter.await(() -> PinRequestTest.koin(SettingsHolder.class).current().enabled);
        String account = PinRequestTest.koin(SessionStore.class).getNiagaraUserData().id;

        // The next start: Play reports the purchase it owns when billing connects.
        PlayStore.install().owned.add(bought);
        // Runs the app's onCreate again as a restart. The store is installed first so that the new
        // billing client binds to it.
        RuntimeEnvironment.getApplication().onCreate();
        // After the restart Pro starts off, until Play's owned purchase is verified again.
        assertFalse(PinRequestTest.koin(SettingsHolder.class).current().enabled);
        HomeStarter.home();
        HomeStarter.await(() -> PinRequestTest.koin(SettingsHolder.class).current().enabled);
        // The account id must match the one from before the restart.
        assertEquals(account, PinRequestTest.koin(SessionStore.class).getNiagaraUserData().id);
    }

    @Test
    public void theDeepSearchProHintOpensThePurchaseScreen() throws Exception {
        assertTrue(proScreen().screen.getAdapter().getItemCount() > 0);
    }
}
