package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.niagarald.SerializerRegistry;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkEmailTest {
    @Test
    public void theModelRereadsTheSessionAnAcknowledgedLinkIsLoggedOnceAndTheReloginFlagClears() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences storage = app.getSharedPreferences("account", Context.MODE_PRIVATE);
        storage.edit().putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true).commit();
        SerializerRegistry registry = new SerializerRegistry(app, null, storage);
        SerializerRegistry.saveSession(registry, new NiagaraUserData("u1", "t1"));
        SharedPreferences flags = app.getSharedPreferences("onboarding", Context.MODE_PRIVATE);
        flags.edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L).commit();
        OnboardingController onboarding = new OnboardingController(new ContextBinder(app), new ConfigStore(), flags,
                new SettingsHolder(new ProState(false)), new DatabaseAccess(), new Clock2(), new AppContext() {}, new Theme(), new SessionStore());
        AccountViewModel model = new AccountViewModel(new EventLogger(app), onboarding, registry);

        new LinkEmailSuspendLambda(model, null, 0).invokeSuspend(Unit.INSTANCE);
        assertEquals("t1", model.userData.token);

        new LinkEmailSuspendLambda(model, null, 1).invokeSuspend(Unit.INSTANCE);
        new LinkEmailSuspendLambda(model, null, 1).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, FirebaseAnalytics.getInstance(app).getEvents().stream()
                .filter(event -> event.name.equals("link_email_acknowledged")).count());

        new LinkEmailSuspendLambda(model, null, 2).invokeSuspend(Unit.INSTANCE);
        assertFalse(storage.getBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true));
    }
}
