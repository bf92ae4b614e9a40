/*
 * Packs thirty one-argument operations into one class. Each public static instance fixes a caseId,
 * and invoke switches on it, casts the argument to the type that case expects and runs the
 * matching code. The cases build prompt dialogs, test simple conditions, compute an easing curve,
 * handle datastore corruption, run actions, reject strings that hold a separator, and strip one
 * kind of entry from a ComponentBinding. Callers pass the shared instances around as functions. An
 * argument of the wrong type fails with ClassCastException at the cast.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;
import dralalio.launcher.util.exception.EntityException;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Collection;

/* Several small one-argument functions in one class; caseId picks the one that runs. */
public final class ActionFunction extends LambdaBase implements SingleArgFunction {
    /**
     * Every instance is built with arity 1. The declaration order does not matter; only the caseId
     * decides which branch of invoke runs.
     */
    public static final ActionFunction isComplete = new ActionFunction(1, 1);
    public static final ActionFunction showInviteGiftDialog = new ActionFunction(1, 0);
    public static final ActionFunction easeCurve = new ActionFunction(1, 2);
    public static final ActionFunction isReadyAndValid = new ActionFunction(1, 3);
    public static final ActionFunction showRestrictedSettingsDialog = new ActionFunction(1, 4);
    public static final ActionFunction isSettingsState = new ActionFunction(1, 5);
    public static final ActionFunction ignoreView = new ActionFunction(1, 6);
    public static final ActionFunction isNull = new ActionFunction(1, 7);
    public static final ActionFunction primaryCorruptionHandler = new ActionFunction(1, 8);
    public static final ActionFunction secondaryCorruptionHandler = new ActionFunction(1, 9);
    public static final ActionFunction runAction = new ActionFunction(1, 10);
    public static final ActionFunction runTask = new ActionFunction(1, 11);
    public static final ActionFunction checkNoSeparator = new ActionFunction(1, 12);
    public static final ActionFunction intentToUri = new ActionFunction(1, 13);
    public static final ActionFunction ignoreAnimationView = new ActionFunction(1, 14);
    public static final ActionFunction showNotificationSummaryInfo = new ActionFunction(1, 15);
    public static final ActionFunction itemLabel = new ActionFunction(1, 16);
    public static final ActionFunction serializeSurveyResponse = new ActionFunction(1, 17);
    public static final ActionFunction contextToNull = new ActionFunction(1, 18);
    public static final ActionFunction removeFirstKind = new ActionFunction(1, 19);
    public static final ActionFunction removeSecondKind = new ActionFunction(1, 20);
    public static final ActionFunction removeBillingKind = new ActionFunction(1, 21);
    public static final ActionFunction removeThirdKind = new ActionFunction(1, 22);
    public static final ActionFunction removeFourthKind = new ActionFunction(1, 23);
    public static final ActionFunction removeFifthKind = new ActionFunction(1, 24);
    public static final ActionFunction removeMarker = new ActionFunction(1, 25);
    public static final ActionFunction removeScheduler = new ActionFunction(1, 26);
    public static final ActionFunction removeSixthKind = new ActionFunction(1, 27);
    public static final ActionFunction removeCursorKind = new ActionFunction(1, 28);
    /**
     * This is the only instance with caseId 29, so it is the one declared instance that reaches
     * the default branch.
     */
    public static final ActionFunction removeSeventhKind = new ActionFunction(1, 29);
    // FlowStep's names for the remaining options, in its order over the unnamed kinds.
    public static final ActionFunction validateSerialized = removeBillingKind;
    public static final ActionFunction returnNull = removeFourthKind;
    public static final ActionFunction removeKind = removeMarker;
    public static final ActionFunction validate = removeScheduler;
    public static final ActionFunction removeEighthKind = removeCursorKind;
    /**
     * Set once in the constructor and read on every invoke call to choose the switch branch.
     */
    public final int caseId;

    @Override
    public final Object invoke(Object obj) {
        // Predicates and transforms return their value. Cases that only have an effect return
        // NoValue.INSTANCE, except case 18, which returns null.
        switch (this.caseId) {
            case 0:
                PromptHolder promptHolder = (PromptHolder) obj;
                // Only the invite-gift success message is set here, built from two string
                // resources and the prompt itself.
                PromptRenderer.showMessage(promptHolder, NotificationHelper.buildText(promptHolder.context, R.string.invite_gift_redeeming_success_pro_dialog_title, promptHolder, R.string.invite_gift_redeeming_success_pro_dialog_message), false, false, 6);
                return NoValue.INSTANCE;
            case 1:
                OnboardingEntry onboardingEntry = (OnboardingEntry) obj;
                // The entry counts as complete once progress reaches 1.0. For example, 0.99 gives
                // false, and 1.0 or more gives true.
                return Boolean.valueOf(((Number) onboardingEntry.progress).doubleValue() >= 1.0d);
            case 2:
                // Computes 0.34 times x to the seventh power plus 0.00128. For example, x = 0.5
                // gives 0.0078125 * 0.34 + 0.00128 = 0.00393625, and x = 1 gives 0.34128, so the
                // curve stays flat near zero and then rises steeply.
                return Double.valueOf(Math.pow(((Number) obj).doubleValue(), 7) * 0.34d + 0.00128d);
            case 3:
                LauncherItem cacheLoader = (LauncherItem) obj;
                // isExpired is consulted only when isReady is true, because && stops at the first
                // false operand.
                return Boolean.valueOf(cacheLoader.isReady() && !cacheLoader.isExpired());
            case 4:
                final PromptHolder restrictedPrompt = (PromptHolder) obj;
                final Context restrictedContext = restrictedPrompt.context;
                // Fills the same prompt in a fixed order: title, lock icon, message, a primary
                // button carrying an ArticleAction, and then a secondary button.
                restrictedPrompt.setTitle(restrictedContext.getText(R.string.restricted_settings_title));
                PromptRenderer.showIcon(restrictedPrompt, R.drawable.ic_ip_act_lock, false, 6);
                PromptRenderer.showMessage(restrictedPrompt, restrictedContext.getText(R.string.restricted_settings_message), false, false, 6);
                PromptRenderer.showPrimaryButton(restrictedPrompt, restrictedContext.getText(R.string.read_article), null, false, false, false, new ArticleAction(3, 6, null), 30);
                PromptRenderer.showSecondaryButton(restrictedPrompt, restrictedContext.getText(R.string.i_read_the_article), null, 6);
                return NoValue.INSTANCE;
            case 5:
                // Null gives false, because instanceof never matches null.
                return Boolean.valueOf(obj instanceof SettingsState);
            case 6:
                // The view is only cast. A non-View argument still throws, but nothing else
                // happens.
                View view = (View) obj;
                return NoValue.INSTANCE;
            case 7:
                return Boolean.valueOf(obj == null);
            case 8:
                CorruptionException corruptionException = (CorruptionException) obj;
                // On API 33 and up, the process name is read and the value is dropped. On API 28
                // to 32, corruption is reported only when Application.getProcessName returns null.
                // Below 28 it is always reported, and the || short-circuit keeps getProcessName,
                // added in API 28, from being called there. Every path returns a CorruptionResult
                // built with true.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    android.os.Process.myProcessName();
                } else if (sdk < 28 || Application.getProcessName() == null) {
                    DialogHelper.reportCorruption();
                }
                return new CorruptionResult(true);
            case 9:
                // Runs the same steps as case 8 and returns the same result.
                CorruptionException otherException = (CorruptionException) obj;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    android.os.Process.myProcessName();
                } else if (sdkInt < 28 || Application.getProcessName() == null) {
                    DialogHelper.reportCorruption();
                }
                return new CorruptionResult(true);
            // Cases 10 and 11 both run the Action and return NoValue.INSTANCE, so runAction and
            // runTask behave alike.
            case 10:
                ((Action) obj).run();
                return NoValue.INSTANCE;
            case 11:
                ((Action) obj).run();
                return NoValue.INSTANCE;
            case 12:
                String value = (String) obj;
                // A line break anywhere in the string throws EntityException. Otherwise the same
                // string is returned unchanged.
                if (StringChecks.contains(value, "\n", false)) {
                    throw new EntityException("intent contains separator", null);
                }
                return value;
            case 13:
                // Converts the intent to a URI string with flags 0, then applies the same
                // line-break check as case 12 before returning it.
                String uri = ((Intent) obj).toUri(0);
                if (StringChecks.contains(uri, "\n", false)) {
                    throw new EntityException("Intent contains separator", null);
                }
                return uri;
            case 14:
                // The animation view is only cast, and nothing is done with it.
                LottieAnimationView animationView = (LottieAnimationView) obj;
                return NoValue.INSTANCE;
            case 15:
                PromptHolder summaryPrompt = (PromptHolder) obj;
                Context summaryContext = summaryPrompt.context;
                // Shows the summary message with a single okay button, and the action passed for
                // that button is null.
                PromptRenderer.showMessage(summaryPrompt, NotificationHelper.buildText(summaryContext, R.string.notification_summary, summaryPrompt, R.string.notification_summary_no_eligible_notifications_info), false, false, 6);
                PromptRenderer.showPrimaryButton(summaryPrompt, summaryContext.getText(R.string.button_okay), null, false, false, false, null, 62);
                return NoValue.INSTANCE;
            case 16:
                return ((LauncherItem) obj).label;
            case 17:
                String serialized = ((SurveyResponseType) obj).getSerialized();
                // A comma in the serialized form throws IllegalArgumentException with the value
                // quoted in the message. For example, a,b is rejected, while ab is returned as is.
                if (!!StringChecks.contains(serialized, ",", false)) {
                    String message = NotificationHelper.concat("Separator symbol \",\" is not allowed in serialized form \"", serialized, "\"");
                    throw new IllegalArgumentException(message);
                }
                return serialized;
            case 18:
                Context ignoredContext = (Context) obj;
                // The context is ignored, and the result is null rather than NoValue.INSTANCE.
                return null;
            // Cases 19 to 28 and the default branch all reassign binding.kinds to what filterOut
            // returns for the current kinds and one class token. They differ only in that class,
            // so after the call the binding holds the returned collection.
            case 19:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(FirstKind.class));
                return NoValue.INSTANCE;
            case 20:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(SecondKind.class));
                return NoValue.INSTANCE;
            case 21:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(BillingKind.class));
                return NoValue.INSTANCE;
            case 22:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(ThirdKind.class));
                return NoValue.INSTANCE;
            case 23:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(FourthKind.class));
                return NoValue.INSTANCE;
            case 24:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(FifthKind.class));
                return NoValue.INSTANCE;
            case 25:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(Marker.class));
                return NoValue.INSTANCE;
            case 26:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(Scheduler.class));
                return NoValue.INSTANCE;
            case 27:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(SixthKind.class));
                return NoValue.INSTANCE;
            case 28:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(CursorKind.class));
                return NoValue.INSTANCE;
            // Runs for caseId 29 and for any caseId not listed above.
            default:
                ((ComponentBinding) obj).kinds = CollectionUtils.filterOut((Collection) ((ComponentBinding) obj).kinds, TypeRefs.classOf(SeventhKind.class));
                return NoValue.INSTANCE;
        }
    }

    /**
     * The arity is handed to LambdaBase, and every instance declared here passes 1.
     */
    public ActionFunction(int arity, int caseId) {
        super(arity);
        this.caseId = caseId;
    }
}
