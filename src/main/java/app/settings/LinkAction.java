/*
 * Bundles many small callbacks into one Function1 class: each instance stores a case number plus
 * two captured objects, and invoke switches on that number to run one piece of behavior with them.
 * Many cases fill a dialog or prompt holder passed in as the input with titles, text, choices and
 * buttons. Others open a link, start an animation, launch a purchase task, save a folder, drop an
 * entry from a tracker's collection or detach a layout listener. The default case is the only one
 * that returns something other than Unit: a list of cache items built from the receiver's entries.
 * The casts in each case fix the types that receiver, argument and input must have, and a mismatch
 * fails with ClassCastException only when invoke runs.
 */
package app.settings;

import kotlin.jvm.internal.Ref.ObjectRef;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Instances never change after construction: all three fields are final and each constructor sets
 * them once.
 */
public final class LinkAction extends LambdaBase implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke; any value outside 0 to 19 falls to the default branch, which
     * treats receiver as a List of AppEntry and argument as a Combiner.
     */
    public final int caseId;
    /**
     * Second captured value, whose type depends on caseId, for example a String opened in a custom
     * tab in cases 1 and 19, or the List that collects category names in case 14.
     */
    public final Object argument;
    /**
     * First captured value, usually the object the case acts on, such as the tracker whose
     * collection is trimmed in cases 4, 11, 12 and 13.
     */
    public final Object receiver;

    /**
     * General constructor; the caller must pair caseId with a receiver and argument of the types
     * that branch casts to, since nothing is checked here.
     */
    public LinkAction(Object receiver, int caseId, Object argument) {
        super(1);
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixed to case 18, the weather location prompt, so the receiver must be the CacheOwner and
     * the argument the ObjectRef that case expects.
     */
    public LinkAction(ObjectRef cachedValue, CacheOwner cacheOwner) {
        super(1);
        this.caseId = 18;
        this.receiver = cacheOwner;
        this.argument = cachedValue;
    }

    @Override
    public final Object invoke(Object input) {
        CharSequence text;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Each caseId selects one of the callbacks bundled into this class
        switch (this.caseId) {
            case 0:
                // Case 0 builds the morning mode dialog in the BindingHolder given as input: a
                // note, feature rows at positions 0 and 1, and an enable button.
                Context holderContext = ((BindingHolder) input).context;
                BindingHolder bindingHolder = (BindingHolder) input;
                bindingHolder.setTitle(holderContext.getText(R.string.morning_mode));
                DialogHelper.addText(bindingHolder, holderContext.getText(R.string.notification_summary_experimental_note), false, false, 14);
                DialogHelper.addFeature(bindingHolder, 0, holderContext.getText(R.string.morning_mode_heads_up_title), holderContext.getText(R.string.morning_mode_heads_up_text), bindingHolder.loadIcon(R.drawable.ic_ip_act_bell), null, false, false, 432);
                DialogHelper.addFeature(bindingHolder, 1, holderContext.getText(R.string.morning_mode_plans_title), holderContext.getText(R.string.morning_mode_plans_text), bindingHolder.loadIcon(R.drawable.ic_ip_act_home), null, false, false, 432);
                // Its button turns morning mode on: allowed and enabled, the flags its scheduler reads.
                bindingHolder.setPrimaryButton(holderContext.getText(R.string.button_enable), null, holder -> {
                    // The file named by the package name plus "_preferences" is the one Android's
                    // default shared preferences use, so readers of default preferences see both
                    // flags; apply writes them asynchronously.
                    holderContext.getSharedPreferences(holderContext.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", true)
                            .putBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", true).apply();
                    return Unit.INSTANCE;
                });
                // The receiver must be a DrawerComponent and the argument an ObjectRef; the dialog
                // observes the current settings state through a StateAction built from that ref.
                bindingHolder.observeState(((DrawerComponent) receiver).settings.current(), null, new StateAction((ObjectRef) argument, null, 3));
                return Unit.INSTANCE;
            case 1:
                // Case 1 opens the String argument with the context of the PromptHolder receiver,
                // while case 19 does the same with a plain Context receiver.
                Analytics.openCustomTab(((PromptHolder) receiver).context, (String) argument);
                return Unit.INSTANCE;
            case 2:
                // Animates the input BoundsView toward the receiver's anchor using the Rect
                // argument.
                BoundsView.animateTo((BoundsView) input, ((BoundsTarget) receiver).anchor, (Rect) argument, null, true, 4);
                return Unit.INSTANCE;
            case 3:
                PromptHolder promptHolder = (PromptHolder) input;
                NotificationPrompt notificationPrompt = (NotificationPrompt) receiver;
                // Case 3 fills a prompt whose message is built from the receiver's promptType,
                // with a settings button whose action gets the SettingsLauncher argument.
                text = NotificationHelper.enableNotificationsText(promptHolder.context, notificationPrompt.promptType, promptHolder, R.string.please_enable_notifications);
                PromptRenderer.addMessage(promptHolder, text, false, false, 6);
                PromptRenderer.addPositiveButton(promptHolder, promptHolder.context.getText(R.string.button_change_settings), null, false, false, false, new OpenSettingsAction(notificationPrompt, (SettingsLauncher) argument, null), 30);
                promptHolder.setDismissListener(null);
                return Unit.INSTANCE;
            case 4:
                ((RequestTracker) receiver).activeRequests.remove((TrackedRequest) argument);
                return Unit.INSTANCE;
            case 5:
                View view = (View) input;
                ItemCallback itemCallback = (ItemCallback) receiver;
                // A null ItemCallback turns the click into a no-op instead of throwing.
                if (itemCallback != null) {
                    itemCallback.onClick(view, (ListItem) argument, null);
                }
                return Unit.INSTANCE;
            case 6:
                ((Function1) receiver).invoke((ResultItem) argument);
                return Unit.INSTANCE;
            case 7:
                BillingItemBase item = (BillingItemBase) receiver;
                // Case 7 does not buy anything itself; it launches a PurchaseTask for the item and
                // the NiagaraUserData argument in the item's scope.
                PromptRenderer.launch(item.scope, null, new PurchaseTask(item, (NiagaraUserData) argument, null), 3);
                return Unit.INSTANCE;
            case 8:
                PromptHolder giftHolder = (PromptHolder) input;
                giftHolder.setTitle(giftHolder.context.getText(R.string.invite_gift_dialog_confirm));
                // The confirm action is a Task carrying the DismissButton receiver and the untyped
                // argument.
                giftHolder.setOnConfirm(new Task((DismissButton) receiver, argument, null));
                return Unit.INSTANCE;
            case 9:
                PromptHolder commandHolder = (PromptHolder) input;
                Context commandContext = commandHolder.context;
                commandHolder.setTitle(commandContext.getText(R.string.secret_command_dialog_title));
                // The command text is "/" followed by the spec name and each argument joined with
                // dots, for example name "debug" with arguments ["debug", "a", "b"] gives "/debug.a.b"
                // (the arguments start with the name typed).
                StringBuilder sb = new StringBuilder("/");
                SecretCommand secretCommand = (SecretCommand) receiver;
                sb.append(secretCommand.spec.name);
                // Because subList starts at index 1, arguments must hold at least one element;
                // with exactly one, the command is just the slash and the spec name.
                for (String part : secretCommand.arguments.subList(1, secretCommand.arguments.size())) {
                    sb.append('.');
                    sb.append(part);
                }
                String command = sb.toString();
                commandHolder.setContent(R.layout.dialog_content_highlighted_text, new WallpaperPreviewLambda(command, 13, null));
                SpannableStringBuilder message = new SpannableStringBuilder();
                CommandSpec spec = secretCommand.spec;
                String description = spec.description;
                if (description != null) {
                    StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.ITALIC);
                    // The start offset is taken before appending so the italic span covers exactly
                    // the description text; SPAN_INCLUSIVE_EXCLUSIVE keeps text appended
                    // later from inheriting the style.
                    int length = message.length();
                    message.append(description);
                    message.setSpan(styleSpan, length, message.length(), android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    message.append("\n\n");
                }
                // Commands that are internal only, and the SHORTCUT spec, get a check icon and an
                // allowed note; the argument must then be a CommandHost, whose context loads the
                // icon.
                if (spec.availability == CommandAvailability.INTERNAL_ONLY || spec == CommandSpec.SHORTCUT) {
                    Drawable checkIcon = ContextCompat.getDrawable(((CommandHost) argument).context, R.drawable.ic_ip_act_check_circle);
                    ViewUtils.appendSpan(message, new InlineIconSpan(checkIcon, 1.8f, true));
                    message.append(commandContext.getText(R.string.internal_secret_command_allowed));
                    message.append("\n\n");
                }
                message.append(commandContext.getText(R.string.secret_command_dialog_message));
                PromptRenderer.addMessage(commandHolder, message, false, false, 6);
                PromptRenderer.addPositiveButton(commandHolder, commandContext.getText(R.string.secret_command_dialog_button_run), null, false, false, false, null, 62);
                PromptRenderer.addSecondaryButton(commandHolder, commandContext.getText(R.string.button_learn_more), null, 6);
                return Unit.INSTANCE;
            case 10:
                Context settingsContext = ((BindingHolder) input).context;
                BindingHolder settingsHolder = (BindingHolder) input;
                settingsHolder.setTitle(settingsContext.getText(R.string.button_change_settings));
                KeepAliveSettings provider = (KeepAliveSettings) receiver;
                Context ctx = (Context) argument;
                // Case 10 offers two fixes as rows 0 and 1, and the mode passed to each
                // NotificationFixAction matches its row: 0 for battery, 1 for autostart.
                DialogHelper.addAction(settingsHolder, 0, settingsContext.getText(R.string.dialog_notifications_broken_button_battery), null, null, new NotificationFixAction(provider, ctx, 0), null, false, false, null, null, 1004);
                DialogHelper.addAction(settingsHolder, 1, settingsContext.getText(R.string.dialog_notifications_broken_button_autostart), null, null, new NotificationFixAction(provider, ctx, 1), null, false, false, null, null, 1004);
                return Unit.INSTANCE;
            case 11:
                ((JobTracker) receiver).runningJobs.remove((JobKey) argument);
                return Unit.INSTANCE;
            case 12:
                ((JobTracker) receiver).pendingJobs.remove((JobKey) argument);
                return Unit.INSTANCE;
            case 13:
                ((UpdateManager) ((UpdateJob) receiver).manager).updateQueue.remove((UpdateKey) argument);
                return Unit.INSTANCE;
            case 14:
                // Case 14 looks up one category flag in a table keyed by bit value. A value with
                // several bits set, or a bit with no entry such as 2 or 4, finds nothing and the
                // list stays as it was, while input 8 appends "news" to the List argument.
                long categoryBit = ((Number) input).longValue();
                ((AppCategories) receiver).getClass();
                LinkedHashMap categoryNames = new LinkedHashMap();
                categoryNames.put(1L, "game");
                categoryNames.put(8L, "news");
                categoryNames.put(16L, "music");
                categoryNames.put(32L, "video player");
                categoryNames.put(64L, "web browser");
                categoryNames.put(128L, "photography");
                categoryNames.put(256L, "photography");
                categoryNames.put(512L, "image gallery");
                categoryNames.put(1024L, "calling");
                categoryNames.put(2048L, "contacts");
                categoryNames.put(4096L, "text messaging");
                categoryNames.put(8192L, "email");
                categoryNames.put(16384L, "calendar");
                categoryNames.put(32768L, "clock and sleep");
                categoryNames.put(65536L, "launcher");
                categoryNames.put(131072L, "icon pack");
                categoryNames.put(262144L, "wallpaper");
                categoryNames.put(524288L, "maps and navigation");
                categoryNames.put(1048576L, "books");
                categoryNames.put(2097152L, "app store");
                categoryNames.put(4194304L, "settings");
                categoryNames.put(8388608L, "keyboard");
                // The map keys are boxed Longs, so the lookup must use a Long as well; an Integer
                // of the same value would not match.
                String category = (String) categoryNames.get(Long.valueOf(categoryBit));
                if (category != null) {
                    ((List) argument).add(category);
                }
                return Unit.INSTANCE;
            case 15:
                BindingHolder surveyHolder = (BindingHolder) input;
                // Case 15 renders a survey question: optional subtitle, one choice row per answer,
                // a decline answer when enabled, and a footer with a sapling icon.
                SurveyQuestion question = (SurveyQuestion) receiver;
                surveyHolder.setTitle(question.title);
                surveyHolder.emphasizeTitle = true;
                CharSequence subtitle = question.subtitle;
                Context context = surveyHolder.context;
                if (subtitle != null) {
                    DialogHelper.addText(surveyHolder, subtitle, false, false, 14);
                }
                // The answers are copied into a new list, so appending the decline answer below
                // never changes question.answers.
                ArrayList answers = new ArrayList(question.answers);
                if (!answers.isEmpty()) {
                    // A decline answer supplied in the answers is rejected with
                    // IllegalArgumentException; the only way to get one is showDeclineOption,
                    // which appends it last.
                    Iterator declineCheck = answers.iterator();
                    while (declineCheck.hasNext()) {
                        if (((SurveyAnswer) declineCheck.next()).type == SurveyResponseType.DECLINE_TO_ANSWER) {
                            throw new IllegalArgumentException("DELCINE_TO_ANSWER should only be added by setting showDeclineOption to true.");
                        }
                    }
                }
                if (question.showDeclineOption) {
                    answers.add(new SurveyAnswer(SurveyResponseType.DECLINE_TO_ANSWER, context.getText(R.string.survey_answer_decline), 0, 12));
                }
                // Answers without an icon get a placeholder once any answer has one
                PlaceholderIcon placeholderIcon = null;
                if (!answers.isEmpty()) {
                    // The search stops at the first answer with a nonzero iconRes, and every
                    // iconless row then shares that single PlaceholderIcon; with no icons at all,
                    // placeholderIcon stays null and rows get no icon.
                    Iterator iconCheck = answers.iterator();
                    while (iconCheck.hasNext()) {
                        if (((SurveyAnswer) iconCheck.next()).iconRes != 0) {
                            placeholderIcon = new PlaceholderIcon(3, 3, null);
                            break;
                        }
                    }
                }
                Iterator answerIterator = answers.iterator();
                while (answerIterator.hasNext()) {
                    SurveyAnswer answer = (SurveyAnswer) answerIterator.next();
                    boolean multipleChoice = question.multipleChoice;
                    // The row kind is 3 for multiple choice and 2 otherwise, and a row starts
                    // checked when the Collection argument already contains that answer's type.
                    DialogHelper.addChoice(surveyHolder, multipleChoice ? 3 : 2, answer, answer.label, answer.description, answer.iconRes != 0 ? surveyHolder.loadIcon(answer.iconRes) : placeholderIcon, null, null, ((Collection) argument).contains(answer.type), false, false, null, null, 3936);
                }
                if (question.multipleChoice) {
                    // For multiple choice the dialog stays open after each tap and gains a submit
                    // button, with a decline-labelled negative button beside it.
                    surveyHolder.dismissOnSelect = false;
                    DialogHelper.addButton(surveyHolder, context.getText(R.string.button_submit), null, 6);
                    surveyHolder.setNegativeButton(context.getText(R.string.survey_answer_decline), null);
                }
                Drawable saplingIcon = ContextCompat.getDrawable(context, R.drawable.ic_ip_act_sapling_unthemed);
                SpannableStringBuilder footer = new SpannableStringBuilder();
                ViewUtils.appendSpan(footer, new InlineIconSpan(saplingIcon, 1.8f, true));
                footer.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
                DialogHelper.addText(surveyHolder, footer, true, false, 12);
                return Unit.INSTANCE;
            case 16:
                FolderItem rowItem = (FolderItem) input;
                BoostFolder boostFolder = rowItem.getBoostFolder();
                // The owner's manualFolderService is set on the folder before updateFolder runs,
                // so the save sees it.
                boostFolder.manualFolderService = ((BoostFolderOwner) receiver).manualFolderService;
                SharedAppItemCache sharedAppItemCache = (SharedAppItemCache) argument;
                try {
                    sharedAppItemCache.updateFolder(boostFolder);
                } catch (SQLException e) {
                    // An SQLException is reported and swallowed, so a failed save still leaves
                    // invoke returning Unit; other exceptions propagate.
                    ErrorReporter.report(e);
                }
                return Unit.INSTANCE;
            case 17:
                ((View) receiver).getViewTreeObserver().removeOnGlobalLayoutListener((OnGlobalLayoutListener) argument);
                return Unit.INSTANCE;
            case 18:
                PromptHolder weatherHolder = (PromptHolder) input;
                Context weatherContext = weatherHolder.context;
                weatherHolder.setTitle(weatherContext.getText(R.string.weather_location_fixed));
                // The prompt is tagged WEATHER_LOCATION, and its address field submits through a
                // LocationSubmitAction built from the ObjectRef and CacheOwner that the dedicated
                // constructor supplies.
                weatherHolder.tag = "WEATHER_LOCATION";
                weatherHolder.inputFocused = true;
                PromptRenderer.addTextInput(weatherHolder, null, weatherContext.getString(R.string.weather_location_your_city_or_address), null, R.drawable.ic_ip_act_location, 113, true, null, null, new LocationSubmitAction((ObjectRef) argument, 1, (CacheOwner) receiver), InputStyle.ADDRESS, 397);
                return Unit.INSTANCE;
            case 19:
                Analytics.openCustomTab((Context) receiver, (String) argument);
                return Unit.INSTANCE;
            default:
                // Default branch: each AppEntry from the receiver list goes through
                // cache.entries.intern, becomes a key, is passed with that key to the Combiner
                // argument, and is mapped to the cache's item for that key. The returned list
                // keeps the receiver's order with one item per entry, so three entries give three
                // items.
                SharedAppItemCache cache = (SharedAppItemCache) input;
                List infos = (List) receiver;
                ArrayList items = new ArrayList(IterableUtils.sizeOrDefault(infos, 10));
                Iterator infoIterator = infos.iterator();
                while (infoIterator.hasNext()) {
                    AppEntry entry = (AppEntry) infoIterator.next();
                    // The key and the combiner both use the entry returned by intern, not the one
                    // taken from the list.
                    AppEntry shared = (AppEntry) cache.entries.intern(entry);
                    AppKey key = shared.toKey();
                    ((Combiner) argument).combine(shared, key);
                    items.add(cache.getItem(key));
                }
                return items;
        }
    }
}
