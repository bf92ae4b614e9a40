package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import dralalio.launcher.backend.AccountServer;
import dralalio.launcher.niagarald.SerializerRegistry;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dralalio.launcher.R;

/** The account jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AccountServer server;
    private SerializerRegistry registry;

    @Before
    public void startServer() throws Exception {
        server = new AccountServer();
        // Each test gets this server's address under account.base.url. It is cleared after each
        // test so none leaks to the next.
        System.setProperty("account.base.url", server.url());
        registry = PinRequestTest.koin(SerializerRegistry.class);
    }

    @After
    public void stopServer() {
        System.clearProperty("account.base.url");
        server.stop();
    }

    /**
     * Runs a suspending block to the end on the test thread.
     */
    private static Object run(Function2<Object, Object, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void theTakeoutRowAsksTheServerWhichNamesTheAccountsAddress() throws Exception {
        signIn(null);
        Activity settings = tapAccountRow(R.string.account_takeout);
        String sent = settings.getString(R.string.account_takeout_sent, "user@mail.example");
        // The takeout answer arrives asynchronously, so the test waits for the toast before
        // asserting.
        HomeStarter.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
    }


    /** Opens the settings screen's account group and taps its row. */
    private static Activity tapAccountRow(int title) {
        Activity settings = PromptsTest.settings();
        PromptsTest.tap(settings.getWindow().getDecorView(), settings.getString(R.string.pref_category_account));
        PromptsTest.tap(settings.getWindow().getDecorView(), settings.getString(title));
        // Runs the main looper's pending tasks, so the tapped row's dialog is shown before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Signs in from the account group's row: the typed address is mailed a code, then the code (or the one given) is typed. */
    private Activity signIn(String code) throws InterruptedException {
        Activity settings = tapAccountRow(R.string.account_sign_in);
        typeAddressAndCode(server, code);
        return settings;
    }

    /** Types an address into the shown sign-in prompt, then the code (null: the one the server mailed); a mailed code signs in. */
    static void typeAddressAndCode(AccountServer server, String code) throws InterruptedException {
        android.app.Dialog email = ShadowDialog.getLatestDialog();
        PromptsTest.type("user@mail.example");
        // A new dialog means the address was taken and the code prompt is up.
        HomeStarter.await(() -> ShadowDialog.getLatestDialog() != email);
        PromptsTest.type(code != null ? code : server.mailedCode("user@mail.example"));
        // A given code may be wrong, so nothing is waited for. With the mailed code, the session
        // file appearing shows the sign-in finished.
        HomeStarter.await(() -> code != null || PinRequestTest.koin(SerializerRegistry.class).file.exists());
    }

    @Test
    public void theSignInRowMailsTheTypedAddressACodeThatSignsInAndClearsTheReloginFlag() throws Exception {
        // The relogin flag is set first, so the test can see the sign-in clear it.
        registry.storage.edit().putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true).commit();
        // A wrong code is refused with the error, and nothing is signed in.
        String error = signIn("wrong").getString(R.string.error_unknown);
        HomeStarter.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertFalse(registry.file.exists());

        signIn(null);
        // The default is true, so the wait ends only once the flag is stored as false. A missing
        // key would not end it.
        HomeStarter.await(() -> !registry.storage.getBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true));
        assertNotNull(PinRequestTest.koin(AccountViewModel.class).userData);
        // A code that has been used is no longer held by the server.
        assertNull(server.mailedCode("user@mail.example"));
    }

    @Test
    public void theSignOutRowDropsTheSessionOnceConfirmed() throws Exception {
        signIn(null);
        tapAccountRow(R.string.account_sign_out);
        PromptsTest.press(DialogInterface.BUTTON_POSITIVE);
        HomeStarter.await(() -> !registry.file.exists());
        // With the file gone, decoding gives no session.
        assertNull(run((scope, c) -> registry.decode((kotlin.coroutines.Continuation) c)));
    }

    @Test
    public void restoringWithoutAPurchaseFromBillingAsksToContactSupport() throws Exception {
        Activity settings = tapAccountRow(R.string.restore_membership);
        PromptsTest.press(DialogInterface.BUTTON_POSITIVE);
        String support = settings.getString(R.string.restore_purchase_contact_support);
        HomeStarter.await(() -> String.join(" ", PromptsTest.shown()).contains(support));
        assertTrue(String.join(" ", PromptsTest.shown()).contains(support));

        // The purchase screen's restore button opens the same flow.
        dralalio.launcher.purchase.ui.PurchaseProActivity pro = ProTest.proScreen();
        // Clicks the restore item through the adapter's list, not through a view.
        for (Object item : pro.screen.getAdapter().getItems().getList()) {
            if (item instanceof ButtonItem && ((ButtonItem) item).getText().equals(pro.getString(R.string.restore_membership))) {
                ((ButtonItem) item).getOnClick().invoke();
            }
        }
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        PromptsTest.press(DialogInterface.BUTTON_POSITIVE);
        // The confirm dialog being replaced shows the restore flow moved on.
        HomeStarter.await(() -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(String.join(" ", PromptsTest.shown()).contains(support));
    }
}
