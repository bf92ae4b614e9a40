package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static TextView row(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String lastEvent() {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(null).getEvents();
        return events.get(events.size() - 1).name;
    }

    private SettingsActivity screen() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void openingSettingsStartsTheScreenMarksItOpenedAndLogsIt() {
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).get();
        SettingsActivity.Companion.openSettings(home, null);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false));
        assertEquals("hsi_open_settings", lastEvent());
    }

    @Test
    public void communityRowsOpenTheirLinksAndTheInviteRowNamesTheDefaultTrial() {
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        // The community group starts folded; its title unfolds it.
        TextView discord = row(root, app.getString(R.string.pref_discord));
        assertEquals(View.GONE, ((View) discord.getParent()).getVisibility());
        row(root, app.getString(R.string.pref_category_community)).performClick();
        assertEquals(View.VISIBLE, ((View) discord.getParent()).getVisibility());

        discord.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(app.getString(R.string.discord_link)), started.getData());
        assertEquals("pref_discord", lastEvent());

        row(root, app.getString(R.string.pref_reddit)).performClick();
        assertEquals(Uri.parse(app.getString(R.string.reddit_link)), shadowOf(activity).getNextStartedActivity().getData());

        TextView invite = row(root, app.getString(R.string.invite_a_friend));
        assertTrue(invite.getText().toString().contains("50 days"));

        row(root, app.getString(R.string.pref_press_kit)).performClick();
        assertEquals(Uri.parse("https://help.homescreen.example/article/83-press-kit"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void homeRowsAskForTheHomeRoleOpenAppInfoAndTheTerms() {
        SettingsActivity activity = screen();
        View root = activity.getWindow().getDecorView();
        row(root, app.getString(R.string.pref_select_home)).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("pref_select_home", lastEvent());

        row(root, app.getString(R.string.pref_app_info)).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", info.getAction());
        assertEquals(Uri.fromParts("package", "dralalio.launcher", null), info.getData());

        row(root, app.getString(R.string.pref_terms)).performClick();
        assertEquals(Uri.parse("https://homescreen.example/tos"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void proTitlesCarryTheBadgeWhileProIsNotBought() {
        SettingsActivity activity = screen();
        CharSequence title = activity.screens.get(0).buildTitle(activity, R.string.pref_restart);
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), BrandTitle.class).length);
    }

    @Test
    public void theEasterEggRunsTheRainbowOnTheHeartThenStartsTheArcadeGameUnlessDisallowed() throws Exception {
        SettingsActivity activity = screen();
        com.google.android.material.floatingactionbutton.FloatingActionButton heart = new com.google.android.material.floatingactionbutton.FloatingActionButton(activity);
        EasterEggCoroutine egg = new EasterEggCoroutine(activity, heart, bound -> 2, new dralalio.launcher.theming.ColorPalette(0, 0xff00ff00), 1.5f);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> egg.invoke(c));
        assertEquals(7, activity.getEasterEggAssets().colors.length);
        assertEquals(0xff00ff00, heart.getBackgroundTintList().getDefaultColor());
        assertEquals(Collections.singletonList(SettingsAction.START_EASTER_EGG_2023), activity.getController().actions.dispatched);
        activity.getConfig().set("disallow_arcade_game", true);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> egg.invoke(c));
        assertEquals(1, activity.getController().actions.dispatched.size());
    }
}
