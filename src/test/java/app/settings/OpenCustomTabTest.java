package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenCustomTabTest {

    @Test
    public void aLinkOpensInAnOpaqueCustomTabAndOneNoAppOpensShowsAToast() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://help.homescreen.example/article/83-press-kit";
        // The Application is passed, not an activity. Starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK, which is checked below.
        Analytics.openCustomTab(app, url);

        // Browsers recognise a Custom Tab by the EXTRA_SESSION extra. Its presence is checked
        // along with the view intent itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Read back as a browser reads it, through the Custom Tabs library.
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // OR-ing 0xff000000 forces full alpha, so the toolbar color is expected to be opaque
        // whatever alpha the resource has.
        int opaqueOcean = ContextCompat.getColor(app, R.color.niagara_ocean) | 0xff000000;
        assertEquals(opaqueOcean, (int) CustomTabsIntent.getColorSchemeParams(intent, CustomTabsIntent.COLOR_SCHEME_LIGHT).toolbarColor);
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, intent.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));
        // The Accept-Language header carries the default locale as a language tag.
        assertEquals(Locale.getDefault().toLanguageTag(),
                intent.getBundleExtra("com.android.browser.headers").getString("Accept-Language"));

        // With no app to open the link, the user is told so instead of the app crashing.
        shadowOf(app).checkActivities(true);
        // With activity checking on, startActivity throws when nothing resolves the intent. That
        // is the path which must end in the toast.
        Analytics.openCustomTab(app, url);
        assertEquals(app.getString(R.string.error_app_not_available), ShadowToast.getTextOfLatestToast());
    }
}
