package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.niagarald.SerializerRegistry;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkEmailTest {
    @Test
    public void theModelRereadsTheSessionAnAcknowledgedLinkIsLoggedOnceAndTheReloginFlagClears() {
        // The account model that LauncherApplication's Koin gives.
        AccountViewModel model = (AccountViewModel) GlobalContext.INSTANCE.get().get(ClassRefs.keyOf(AccountViewModel.class), null, null);
        SerializerRegistry registry = model.registry;
        registry.storage.edit().putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true).commit();
        SerializerRegistry.saveSession(registry, new NiagaraUserData("u1", "t1"));

        new LinkEmailSuspendLambda(model, null, 0).invokeSuspend(Unit.INSTANCE);
        assertEquals("t1", model.userData.token);

        // The link-e-mail tip is due.
        model.onboardingController.updateFlags(false, 65536L);
        new LinkEmailSuspendLambda(model, null, 1).invokeSuspend(Unit.INSTANCE);
        new LinkEmailSuspendLambda(model, null, 1).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, FirebaseAnalytics.getInstance(null).getEvents().stream()
                .filter(event -> event.name.equals("link_email_acknowledged")).count());

        new LinkEmailSuspendLambda(model, null, 2).invokeSuspend(Unit.INSTANCE);
        assertFalse(registry.storage.getBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true));
    }
}
