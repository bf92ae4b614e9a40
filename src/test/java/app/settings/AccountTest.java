package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import dralalio.launcher.backend.AccountServer;
import dralalio.launcher.backend.account.model.AuthenticationResponse;
import dralalio.launcher.niagarald.AccountBackend;
import dralalio.launcher.niagarald.NiagaraIdClient;
import dralalio.launcher.niagarald.SerializerRegistry;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.VeException;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dralalio.launcher.R;

/** The account jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AccountServer server;
    private Batch client;
    private SerializerRegistry registry;

    @Before
    public void startServer() throws Exception {
        server = new AccountServer();
        System.setProperty("account.base.url", server.url());
        registry = PinRequestTest.koin(SerializerRegistry.class);
        client = registry.dispatcher;
    }

    @After
    public void stopServer() {
        System.clearProperty("account.base.url");
        server.stop();
    }

    private static Object run(Function2<Object, Object, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static HttpUrl endpoint(String path) {
        EndpointUrlBuilder builder = new EndpointUrlBuilder();
        ApiUrls.INSTANCE.applyBaseUrl(builder);
        builder.appendPath(path);
        return builder.build();
    }

    /** Signs in with a purchase the test gives and saves the session. */
    private AuthenticationResponse signInWithPurchase() throws InterruptedException {
        PlayPurchaseSignIn signIn = new PlayPurchaseSignIn(PinRequestTest.koin(AccountBackend.class),
                endpoint("sign-in/play-purchase"), new PlayPurchase("account-1", "purchase-token-1"), request -> { });
        AuthenticationResponse response = (AuthenticationResponse) run((scope, c) -> signIn.invoke((kotlin.coroutines.Continuation) c));
        run((scope, c) -> registry.save(new NiagaraUserData(response.getUserId(), response.getToken()), (kotlin.coroutines.Continuation) c));
        return response;
    }

    private void verifyEmail(String email) throws InterruptedException {
        EmailVerificationTask task = new EmailVerificationTask(PinRequestTest.koin(NiagaraIdClient.class), email, List.of("en"), false);
        run((scope, c) -> task.invoke((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) c));
    }

    @Test
    public void playPurchaseSignInGivesASessionTheStoreKeepsAndReadsBack() throws Exception {
        AuthenticationResponse response = signInWithPurchase();

        NiagaraUserData stored = (NiagaraUserData) run((scope, c) -> registry.decode((kotlin.coroutines.Continuation) c));
        assertEquals(response.getUserId(), stored.id);
        assertEquals(response.getToken(), stored.token);
        assertTrue(registry.file.exists());
    }

    @Test
    public void aVerifiedEmailSignsIntoTheSameAccountWithTheMailedCode() throws Exception {
        AuthenticationResponse purchase = signInWithPurchase();
        verifyEmail("user@mail.example");
        String code = server.mailedCode("user@mail.example");
        assertNotNull(code);

        AuthenticationResponse response = (AuthenticationResponse) run((scope, c) -> EmailSignInCoroutineKt.EmailSignInCoroutine(
                registry, endpoint("sign-in/email"), "user@mail.example", code, request -> { }, (kotlin.coroutines.Continuation) c));
        assertEquals(purchase.getUserId(), response.getUserId());
    }

    @Test
    public void aWrongCodeIsTheServersErrorAndTheMailedCodeStillSignsInAfterIt() throws Exception {
        verifyEmail("user@mail.example");
        String code = server.mailedCode("user@mail.example");
        try {
            run((scope, c) -> EmailSignInCoroutineKt.EmailSignInCoroutine(
                    registry, endpoint("sign-in/email"), "user@mail.example", "wrong", request -> { }, (kotlin.coroutines.Continuation) c));
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code);
            assertEquals("INVALID_CODE", e.message());
        }
        AuthenticationResponse response = (AuthenticationResponse) run((scope, c) -> EmailSignInCoroutineKt.EmailSignInCoroutine(
                registry, endpoint("sign-in/email"), "user@mail.example", code, request -> { }, (kotlin.coroutines.Continuation) c));
        assertNotNull(response.getToken());
        assertNull(server.mailedCode("user@mail.example"));
    }

    @Test
    public void anUnreachableServerFailsTheVerificationWithReasonZero() throws Exception {
        signInWithPurchase();
        server.stop();
        try {
            verifyEmail("user@mail.example");
            fail();
        } catch (VeException e) {
            assertEquals(0, e.reason);
        }
    }

    @Test
    public void theTakeoutRowAsksTheServerWhichNamesTheAccountsAddress() throws Exception {
        signInWithPurchase();
        verifyEmail("user@mail.example");
        Activity settings = tapAccountRow(R.string.account_takeout);
        String sent = settings.getString(R.string.account_takeout_sent, "user@mail.example");
        await(() -> sent.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the settings screen's account group and taps its row. */
    private static Activity tapAccountRow(int title) {
        Activity settings = PromptsTest.settings();
        PromptsTest.tap(settings.getWindow().getDecorView(), settings.getString(R.string.pref_category_account));
        PromptsTest.tap(settings.getWindow().getDecorView(), settings.getString(title));
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static void type(String text) {
        EditText field = PromptsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void theSignInRowMailsTheTypedAddressACodeThatSignsInAndClearsTheReloginFlag() throws Exception {
        registry.storage.edit().putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true).commit();
        tapAccountRow(R.string.account_sign_in);
        android.app.Dialog email = ShadowDialog.getLatestDialog();
        type("user@mail.example");
        await(() -> ShadowDialog.getLatestDialog() != email);
        type(server.mailedCode("user@mail.example"));
        await(registry.file::exists);

        await(() -> !registry.storage.getBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true));
        assertNotNull(PinRequestTest.koin(AccountViewModel.class).userData);
        assertNull(server.mailedCode("user@mail.example"));
    }

    @Test
    public void theSignOutRowDropsTheSessionOnceConfirmed() throws Exception {
        signInWithPurchase();
        tapAccountRow(R.string.account_sign_out);
        PromptsTest.press(DialogInterface.BUTTON_POSITIVE);
        await(() -> !registry.file.exists());
        assertNull(run((scope, c) -> registry.decode((kotlin.coroutines.Continuation) c)));
    }

    @Test
    public void restoringWithoutAPurchaseFromBillingAsksToContactSupport() throws Exception {
        Activity settings = tapAccountRow(R.string.restore_membership);
        PromptsTest.press(DialogInterface.BUTTON_POSITIVE);
        String support = settings.getString(R.string.restore_purchase_contact_support);
        await(() -> String.join(" ", PromptsTest.shown()).contains(support));
        assertTrue(String.join(" ", PromptsTest.shown()).contains(support));

        // The purchase screen's restore button opens the same flow.
        dralalio.launcher.purchase.ui.PurchaseProActivity pro = ProTest.proScreen();
        for (Object item : pro.screen.getAdapter().getItems().getList()) {
            if (item instanceof ButtonItem && ((ButtonItem) item).getText().equals(pro.getString(R.string.restore_membership))) {
                ((ButtonItem) item).getOnClick().invoke();
            }
        }
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        PromptsTest.press(DialogInterface.BUTTON_POSITIVE);
        await(() -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(String.join(" ", PromptsTest.shown()).contains(support));
    }
}
