package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    @SuppressWarnings("unchecked")
    public void theMembershipMailSaysThereAreNoPlayPurchasesAndNamesTheLicenceSource() throws Exception {
        SharedPreferences app = home.getSharedPreferences("app", Context.MODE_PRIVATE);
        app.edit().putString("dralalio.launcher.key.CRASHLYTICS_USER_ID", "u1").commit();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> AutostartHelper.KIND_ONE.sendMembershipIssueReport(home,
                home.getWindow().getDecorView(), new AppPrefs(app), new IllegalStateException("No Pro access"), new CachedValue("42", "Google Play"), null,
                PurchaseRepository.INSTANCE, (error, extra) -> { }, (kotlin.coroutines.Continuation) c));

        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@homeapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text.contains("could not find any Google Play purchases"));
        assertTrue(text.contains("My Pro license source is Google Play.") && text.contains("My crash user id is u1."));
    }
}
