package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One class holds many unrelated single-argument actions; caseId picks the branch in apply, so
 * each instance's behaviour depends only on that number and the argument type must match the
 * branch chosen.
 */
public final class DialogAction extends LambdaBase implements Function1<Object, Object> {
    /**
     * Shared instance whose caseId is 11, so apply casts its argument to RuleDefinition and
     * registers its rules.
     */
    public static final DialogAction ICON_ELEVEN = new DialogAction(1, 11);
    /**
     * Shared instance whose caseId is 13, so apply casts its argument to FolderItem and returns
     * whether the folder is empty.
     */
    public static final DialogAction ICON_THIRTEEN = new DialogAction(1, 13);
    /**
     * Selects the branch in apply; any value outside 0 to 28 falls through to the default branch,
     * which expects a Locale.
     */
    public final int caseId;

    // Runs the branch selected by caseId on the given argument.
    @Override
    public final Object apply(Object arg) {
        // Branches that only add content to a holder return this shared unit value instead of
        // null, so callers always get a non-null result from them.
        Unit unit = Unit.INSTANCE;
        // Each branch casts arg to its own expected type; passing another type throws
        // ClassCastException at the cast rather than failing later.
        switch (caseId) {
            case 0: {
                Drawable fg = IconLoader.loadDrawable((Context) arg, R.drawable.ic_logo_youtube_foreground);
                // -1 as an ARGB int is 0xFFFFFFFF, fully opaque white, used as the solid icon
                // background.
                int white = -1;
                return new IconSpec(new ColorDrawable(white), fg, true, 8);
            }
            case 1: {
                Drawable fg = IconLoader.loadDrawable((Context) arg, R.drawable.ic_logo_google_translate_foreground);
                int white = -1;
                return new IconSpec(new ColorDrawable(white), fg, true, 8);
            }
            case 2: {
                Context ctx = (Context) arg;
                Drawable fg = IconLoader.loadDrawable(ctx, R.drawable.ic_logo_wolfram_alpha_foreground);
                // The brand colour is read from resources so it follows the current theme and
                // configuration of the given Context.
                int bg = PromptRenderer.getColor(ctx, R.color.wolfram_alpha);
                return new IconSpec(new ColorDrawable(bg), fg, true, 8);
            }
            case 3: {
                Context ctx = (Context) arg;
                int bg = PromptRenderer.getColor(ctx, R.color.niagara_ocean);
                Drawable fg = IconLoader.loadDrawable(ctx, R.drawable.ic_launcher_foreground);
                // Branches 3 and 4 build the same icon; changing one does not change the other.
                return new IconSpec(new ColorDrawable(bg), fg, true, 8);
            }
            case 4: {
                Context ctx = (Context) arg;
                int bg = PromptRenderer.getColor(ctx, R.color.niagara_ocean);
                Drawable fg = IconLoader.loadDrawable(ctx, R.drawable.ic_launcher_foreground);
                return new IconSpec(new ColorDrawable(bg), fg, true, 8);
            }
            case 5: {
                Context ctx = (Context) arg;
                CharSequence title = ctx.getText(R.string.wi_survey_phone_satisfaction_title);
                SurveyQuestionType type = SurveyQuestionType.PHONE_SATISFACTION;
                // Only the two extreme options carry a description string; the four middle ones
                // use the other constructor with the trailing 4 instead.
                SurveyOption o1 = new SurveyOption(SurveyResponseType.VERY_DISSATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied);
                SurveyOption o2 = new SurveyOption(SurveyResponseType.DISSATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4);
                SurveyOption o3 = new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4);
                SurveyOption o4 = new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4);
                SurveyOption o5 = new SurveyOption(SurveyResponseType.SATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4);
                SurveyOption o6 = new SurveyOption(SurveyResponseType.VERY_SATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied);
                // The list order sets the order the options appear in, from very dissatisfied to
                // very satisfied.
                List options = SurveyOptions.asList(new SurveyOption[]{o1, o2, o3, o4, o5, o6});
                // The nulls and 186 are passed straight through to SurveyQuestion; their meaning
                // is decided there.
                return new SurveyQuestion(type, null, title, null, options, 186);
            }
            case 6: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                // The same trailing flag values recur on every addMessage call in this class (6)
                // and addButton call (62), so keep them matching when adding new prompts.
                PromptRenderer.addMessage(holder, NotificationHelper.resolveText(ctx, R.string.wi_survey_unwanted_overall_app_use_prompt, holder, R.string.dialog_weather_location_no_results), false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            case 7: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.thank_you));
                PromptRenderer.addIcon(holder, R.drawable.ic_ip_act_heart, true, 2);
                PromptRenderer.addMessage(holder, ctx.getText(R.string.survey_thank_you), false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            case 8: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.thank_you));
                PromptRenderer.addIcon(holder, R.drawable.ic_ip_act_heart, true, 2);
                PromptRenderer.addMessage(holder, ctx.getText(R.string.wellbeing_initiative_thank_you), false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            case 9: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.wi_survey_stop_receiving_surveys_title, holder, R.string.wi_survey_stop_receiving_surveys_message);
                PromptRenderer.addMessage(holder, msg, false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_confirm), null, false, false, false, null, 62);
                // Passing null to setOnCancel leaves no cancel handler, so the prompt offers only
                // its confirm button.
                holder.setOnCancel(null);
                return unit;
            }
            case 10: {
                ResultHolder h = (ResultHolder) arg;
                return h.result;
            }
            case 11: {
                RuleDefinition def = (RuleDefinition) arg;
                registerRules(def);
                return unit;
            }
            case 12: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.dialog_gesture_navigation_title, holder, R.string.dialog_gesture_navigation_message_v2);
                PromptRenderer.addMessage(holder, msg, false, false, 6);
                // This button gets a ClickHandler and 30 instead of null and 62, unlike the plain
                // okay buttons elsewhere.
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_more), null, false, false, false, new ClickHandler(3, 1, null), 30);
                holder.setOnCancel(null);
                return unit;
            }
            case 13: {
                FolderItem item = (FolderItem) arg;
                // Returns a boxed Boolean; the caller receives Object and must cast it.
                return item.isFolderEmpty();
            }
            case 14: {
                // A type test rather than a cast, so any argument, including null, is accepted and
                // yields false for non-FolderItem values.
                return arg instanceof FolderItem;
            }
            case 15: {
                // Identity: the argument is returned unchanged.
                return arg;
            }
            case 16: {
                BindingHolder holder = (BindingHolder) arg;
                Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.pop_up_location_selection_title));
                DialogHelper.setMessage(holder, ctx.getText(R.string.pop_up_location_selection_prompt), false, false, 14);
                // Each item binds a ListSection to its label and icon; the section passed here is
                // what a selection reports.
                DialogHelper.addItem(holder, ListSection.HOME, ctx.getText(R.string.pop_up_location_selection_favorites), null, holder.resolveIcon(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                DialogHelper.addItem(holder, ListSection.ALL, ctx.getText(R.string.pop_up_location_selection_all_apps), null, holder.resolveIcon(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null, 1012);
                return unit;
            }
            case 17: {
                PromptHolder holder2 = (PromptHolder) arg;
                Context ctx = holder2.context;
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.error_unknown, holder2, R.string.error_font_invalid);
                PromptRenderer.addMessage(holder2, msg, false, false, 6);
                PromptRenderer.addButton(holder2, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            case 18: {
                PromptHolder holder3 = (PromptHolder) arg;
                // These strings are literal rather than resources, so they are never translated.
                CharSequence title = "Haptics Playground";
                holder3.setTitle(title);
                PromptRenderer.addMessage(holder3, "No vibrator found", false, false, 6);
                return unit;
            }
            case 19: {
                BadgeRefresher refresher = (BadgeRefresher) arg;
                refresher.refresh();
                return unit;
            }
            case 20: {
                CoroutineKey item = (CoroutineKey) arg;
                return item.label;
            }
            case 21: {
                Context ctx = (Context) arg;
                // The Context is cast but not used; this branch always returns null.
                return null;
            }
            case 22: {
                PromptHolder holder4 = (PromptHolder) arg;
                Context ctx = holder4.context;
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.invite_accepting_failed_title, holder4, R.string.invite_accepting_failed_restricted);
                PromptRenderer.addMessage(holder4, msg, false, false, 6);
                PromptRenderer.addButton(holder4, ctx.getText(R.string.button_learn_more), null, false, false, false, new ClickHandler(3, 2, null), 30);
                return unit;
            }
            case 23: {
                PromptHolder holder5 = (PromptHolder) arg;
                Context ctx = holder5.context;
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.account_please_enter_email, holder5, R.string.invite_provide_email);
                PromptRenderer.addMessage(holder5, msg, false, false, 6);
                PromptRenderer.addButton(holder5, ctx.getText(R.string.button_continue), null, false, false, false, null, 62);
                return unit;
            }
            case 24: {
                PromptHolder holder6 = (PromptHolder) arg;
                Context ctx = holder6.context;
                CharSequence loadingText = ctx.getText(R.string.loading);
                holder6.setTitle(loadingText);
                SpinnerAction spinner = new SpinnerAction(3, 2, null);
                holder6.setProgress(spinner);
                // Disabling the holder state keeps the loading prompt from being acted on while
                // the spinner shows.
                holder6.state.enabled = false;
                return unit;
            }
            case 25: {
                PromptHolder holder7 = (PromptHolder) arg;
                Context ctx = holder7.context;
                CharSequence label = NotificationHelper.resolveText(ctx, R.string.pref_switch_launcher, holder7, R.string.niagara_launcher);
                ShortcutPreviewAction previewAction = new ShortcutPreviewAction(2, null);
                // The label resolved above is handed to ContentBinder so the preview layout can
                // show it.
                holder7.setCustomContent(R.layout.dialog_content_shortcut_preview, new ContentBinder(previewAction, 12, label));
                PromptRenderer.addMessage(holder7, ctx.getText(R.string.error_shortcut_not_default), false, false, 6);
                PromptRenderer.addButton(holder7, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                holder7.setOnCancel(null);
                return unit;
            }
            case 26: {
                Registry r = (Registry) arg;
                JsonKind part = JsonKind.PRIMITIVE;
                KindValue kv = new KindValue(part);
                // Each JSON kind is registered under its class-style name; these names act as
                // lookup keys, so renaming one changes what the registry finds.
                Registry.registerEntry(r, "JsonPrimitive", kv);
                JsonKind part2 = JsonKind.NULL;
                KindValue kv2 = new KindValue(part2);
                Registry.registerEntry(r, "JsonNull", kv2);
                JsonKind part3 = JsonKind.LITERAL;
                KindValue kv3 = new KindValue(part3);
                Registry.registerEntry(r, "JsonLiteral", kv3);
                JsonKind part4 = JsonKind.OBJECT;
                KindValue kv4 = new KindValue(part4);
                Registry.registerEntry(r, "JsonObject", kv4);
                JsonKind part5 = JsonKind.ARRAY;
                KindValue kv5 = new KindValue(part5);
                Registry.registerEntry(r, "JsonArray", kv5);
                return unit;
            }
            case 27: {
                Map.Entry entry = (Map.Entry) arg;
                String key = (String) entry.getKey();
                JsonValue value = (JsonValue) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written quoted and escaped, then the value via its toString, giving
                // text like "name":value, for example "a":1.
                JsonEscaper.appendQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            }
            case 28: {
                Dismissible dismissible = (Dismissible) arg;
                dismissible.dismiss();
                return unit;
            }
            default: {
                Locale locale = (Locale) arg;
                // Fallback for every unmatched caseId: returns the BCP 47 tag, for example en-US
                // for Locale.US.
                return locale.toLanguageTag();
            }
        }
    }
}
