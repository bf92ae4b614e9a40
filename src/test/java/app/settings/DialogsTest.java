package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final SharedPreferences prefs = home.getSharedPreferences("onboarding", Context.MODE_PRIVATE);
    private final DatabaseAccess dispatcher = new DatabaseAccess();
    private final ConfigStore config = new ConfigStore();

    private OnboardingController controller(boolean pro) {
        prefs.edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L).commit();
        return new OnboardingController(new ContextBinder(home), config, prefs, new SettingsHolder(new ProState(pro)),
                dispatcher, new Clock2(), new AppContext() {}, new Theme(), new SessionStore());
    }

    @Test
    public void aTipShowsUntilItsButtonMarksItDoneInThePrefs() {
        OnboardingController onboarding = controller(false);
        assertTrue(dispatcher.shown.containsKey(OnboardingFlag.HIDE_APPS_ONBOARDING));
        assertFalse(onboarding.isEligible(1024L));

        Dialog2 tip = onboarding.createPrompt(OnboardingFlag.HIDE_APPS_ONBOARDING, new PromptContext(home, new DialogFactory()));
        assertEquals(home.getText(dralalio.launcher.R.string.hide_apps_optimize_app_list), tip.text);
        tip.action.invoke(null);

        assertFalse(dispatcher.shown.containsKey(OnboardingFlag.HIDE_APPS_ONBOARDING));
        assertEquals(8L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) & 8L);
        OnboardingController restarted = new OnboardingController(new ContextBinder(home), config, prefs,
                new SettingsHolder(new ProState(false)), new DatabaseAccess(), new Clock2(), new AppContext() {}, new Theme(), new SessionStore());
        assertFalse(restarted.shouldShow(OnboardingFlag.HIDE_APPS_ONBOARDING));
    }

    @Test
    public void proTipsNeedProAndTrimCacheMarksTheWeatherTipDone() {
        OnboardingController onboarding = controller(true);
        assertTrue(dispatcher.shown.containsKey(OnboardingFlag.PRO_ONBOARDING_WEATHER));

        CacheOwner weather = new CacheOwner(prefs);
        weather.settingsHolder = new SettingsHolder(new ProState(true));
        weather.onboardingController = onboarding;
        new TrimCacheCoroutine(weather, null).invokeSuspend(kotlin.Unit.INSTANCE);

        assertFalse(onboarding.shouldShow(OnboardingFlag.PRO_ONBOARDING_WEATHER));
        assertFalse(dispatcher.shown.containsKey(OnboardingFlag.PRO_ONBOARDING_WEATHER));
    }

    @Test
    public void theWellbeingTipFollowsItsRemoteConfigGate() {
        OnboardingController onboarding = controller(false);
        assertFalse(onboarding.shouldShow(OnboardingFlag.WELLBEING_ANALYTICS_OPT_IN));

        config.set("allow_wellbeing_opt_in_prompt", Boolean.TRUE);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dispatcher.shown.containsKey(OnboardingFlag.WELLBEING_ANALYTICS_OPT_IN));
    }

    @Test
    public void miuiTwelveOnXiaomiGetsTheGestureTip() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "INCREMENTAL", "V12.5.1.0");
        controller(false);
        assertTrue(dispatcher.shown.containsKey(OnboardingFlag.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12));
    }

    @Test
    public void theFeatureRequestPageOpensItsArticle() {
        SessionStore analytics = new SessionStore();
        BindingHolder page = new BindingHolder(home);
        new HelpDialogLambda(new ConfirmNotice(home, analytics), 0).invoke(page);

        assertEquals(home.getText(dralalio.launcher.R.string.help_dialog_section_feature_requests_title), page.title);
        BindingHolder.Entry workProfiles = page.entries.get(1);
        workProfiles.action.invoke(page);

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("https://help.homeapp.example/article/165-work-profile", opened.getDataString());
        assertEquals("help_dialog_request_feature_suggestion", analytics.events.get(1));
    }

    @Test
    public void theLearnMoreLinkOpensItsPage() {
        String url = "https://dontkillmyapp.com/general";
        new LinkSpan(new LinkAction(home, 19, url)).onClick(home.getWindow().getDecorView());
        assertEquals(url, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void horizontalTilesAreOneItemInASidewaysListAndIconRowsHoldTheirIcon() {
        HorizontalTileItem tiles = new HorizontalTileItem(0);
        assertTrue(tiles.isSameKind(new HorizontalTileItem(3)) && tiles.isSameItem(new HorizontalTileItem(3)));
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(home);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) inflater.inflate(tiles.getLayoutId(), null);
        assertEquals(androidx.recyclerview.widget.RecyclerView.HORIZONTAL,
                ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).getOrientation());

        android.view.View row = inflater.inflate(dralalio.launcher.R.layout.dialog_content_highlighted_text, null);
        assertEquals(row.findViewById(dralalio.launcher.R.id.icon_image_view), new IconViewHolder(row).iconImageView);
    }

    @Test
    public void theInfoDialogsHoldTheirTextsAndTheArticleButtonOpensIt() {
        PromptHolder gift = new PromptHolder(home);
        ActionFunction.showInviteGiftDialog.invoke(gift);
        assertEquals("Pro redeemed", gift.title.toString());

        PromptHolder restricted = new PromptHolder(home);
        ActionFunction.showRestrictedSettingsDialog.invoke(restricted);
        assertEquals(home.getText(dralalio.launcher.R.string.restricted_settings_title), restricted.title);
        PromptHolder.Element read = restricted.elements.get(2);
        assertEquals(PromptHolder.Element.POSITIVE_BUTTON, read.type);
        read.action.invoke(restricted, null);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://help.homeapp.example/"));

        PromptHolder summary = new PromptHolder(home);
        ActionFunction.showNotificationSummaryInfo.invoke(summary);
        assertEquals(home.getText(dralalio.launcher.R.string.notification_summary_no_eligible_notifications_info), summary.elements.get(0).text);
    }

    @Test
    public void valuesWithTheirSeparatorAreRefusedAndCorruptStoresReplaced() {
        assertEquals("#Intent;action=a;end", ActionFunction.intentToUri.invoke(new Intent("a")));
        try {
            ActionFunction.checkNoSeparator.invoke("one\ntwo");
            org.junit.Assert.fail();
        } catch (dralalio.launcher.util.exception.EntityException expected) {
        }
        assertEquals("DECLINE_TO_ANSWER", ActionFunction.serializeSurveyResponse.invoke(dralalio.launcher.usage.survey.SurveyResponseType.DECLINE_TO_ANSWER));
        CorruptionResult replaced = (CorruptionResult) ActionFunction.primaryCorruptionHandler.invoke(new androidx.datastore.core.CorruptionException("bad", null));
        assertTrue(replaced.value);
    }

    @Test
    public void intentLauncherStartsTheIntentFromTheView() {
        Intent mail = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        IntentLauncher.launch(home, mail, home.getWindow().getDecorView(), null, null, null);
        assertEquals(mail, shadowOf(home).getNextStartedActivity());
    }
}
