package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tip's button: marks the tip (kind picks it) done, so it does not show again; the wellbeing
 * tip's opens the survey, the gesture tip's the gesture-navigation prompt, the link-e-mail tip's
 * is logged as acknowledged.
 */
public final class OnboardingAction implements Function1<Object, Object> {
    /**
     * Indexed by kind, so kind must lie in 0..17; a larger kind throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final long[] BITS = {1024L, 2048L, 8192L, 16384L, 32768L, 65536L, 8L, 16L, 0L, 32L, 64L, 128L, 256L, 0L, 512L, 0L, 4096L, 1L};
    public final OnboardingController controller;
    public final int kind;

    public OnboardingAction(OnboardingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 5) {
            // The link-e-mail tip is acknowledged through the account model: marked done, and logged.
            new LinkEmailSuspendLambda(dralalio.launcher.ui.AppDependencyFactory.get(AccountViewModel.class), null, 1).invokeSuspend(Unit.INSTANCE);
        }
        // Runs for every kind before the button's own action, so the tip is marked done even if
        // that action throws.
        controller.updateFlags(true, BITS[kind]);
        if (kind == 1) {
            // The wellbeing tip's button opens the survey, and an answer is thanked for.
            android.app.Activity activity = PromptDialog.activityOf(((android.view.View) view).getContext());
            PromptDialog.showList(activity, new LinkAction(DialogAction.ACTION_5.invoke(activity), 15, java.util.Collections.emptyList()),
                    answer -> PromptDialog.show(activity, DialogAction.ACTION_7));
        } else if (kind == 16) {
            // The gesture tip's button explains gesture navigation, with its article.
            PromptDialog.show(PromptDialog.activityOf(((android.view.View) view).getContext()), DialogAction.ACTION_12);
        }
        return Unit.INSTANCE;
    }
}
