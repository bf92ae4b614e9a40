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

    @Test
    public void typedTextReachesTheDialogAndAnEmptyFieldSubmitsNothing() {
        Context themed = new android.view.ContextThemeWrapper(home, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        com.google.android.material.textfield.TextInputLayout layout = new com.google.android.material.textfield.TextInputLayout(themed);
        android.widget.EditText field = new android.widget.EditText(themed);
        java.util.List<String> changes = new java.util.ArrayList<>();
        java.util.List<Object> submitted = new java.util.ArrayList<>();
        AutostartHelper.bindInput(layout, field, "Home", "Name", null, null, null, android.text.InputType.TYPE_CLASS_TEXT, false,
                changes::add, submitted::add, android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("Home", changes.get(0));

        field.setText("");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(submitted.isEmpty());
        field.setText("Work");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(java.util.Arrays.asList("Work"), submitted);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCoinCountsItsFlipAndTurnsToAFace() {
        SharedPreferences coinPrefs = home.getSharedPreferences("coin", Context.MODE_PRIVATE);
        android.widget.ImageView coin = new android.widget.ImageView(home);
        CoinFlipAnimator animator = new CoinFlipAnimator(coinPrefs, android.graphics.Color.BLUE, new CoinFaceOptions(android.graphics.Color.WHITE), coin);
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, c) -> animator.flip(scope, (kotlin.coroutines.Continuation) c));
        // The flip runs until cancelled: run its first steps only.
        for (int i = 0; i < 40 && coin.getDrawable() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);

        assertEquals(1, coinPrefs.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0));
        assertTrue(coin.getDrawable() != null);
    }

    @Test
    public void choosingAnItemOfAGroupMovesTheSelectionToIt() {
        ManualResetEvent group = new ManualResetEvent(true);
        java.util.List<Object> told = new java.util.ArrayList<>();
        ItemCallback callback = (context, view, selected) -> told.add(selected);
        ItemState first = new ItemState(1, "First", null, group, true, callback);
        ItemState second = new ItemState(2, "Second", null, group, false, callback);
        ItemList list = new ItemList();
        list.add(first);
        list.add(second);
        ItemList[] shown = new ItemList[1];
        OwnerScope owner = new OwnerScope(null, list, new ContainerRef(null), items -> shown[0] = items);

        new ItemSelectionHandler(owner, 1).invoke(home.getWindow().getDecorView(), second);

        assertFalse(((ItemState) list.get(0)).selected);
        assertTrue(((ItemState) list.get(1)).selected);
        assertEquals(java.util.Arrays.asList(false, true), told);
        assertEquals(list, shown[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSlideshowPagesThroughItsSlides() throws InterruptedException {
        android.widget.TextView caption = new android.widget.TextView(home);
        android.widget.ImageView image = new android.widget.ImageView(home);
        // The fades start once the views are in a window.
        home.addContentView(caption, new android.view.ViewGroup.LayoutParams(100, 100));
        home.addContentView(image, new android.view.ViewGroup.LayoutParams(100, 100));
        ContinuationOwner slides = new ContinuationOwner(home, java.util.Arrays.asList(
                new Slide("First", dralalio.launcher.R.drawable.ic_unthemed_launch), new Slide("Second", dralalio.launcher.R.drawable.ic_unthemed_launch)));
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, c) -> SlideshowPagerCoroutineKt.runSlideshowPager((kotlinx.coroutines.CoroutineScope) s, caption, image, slides, new CachedValue(null, null), (kotlin.coroutines.Continuation) c));
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < 300 && shown.size() < 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
            String now = caption.getText().toString();
            if (!now.isEmpty() && !shown.contains(now)) {
                shown.add(now);
            }
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);

        assertEquals(java.util.Arrays.asList("First", "Second"), shown);
        assertTrue(image.getDrawable() != null);
    }
}
