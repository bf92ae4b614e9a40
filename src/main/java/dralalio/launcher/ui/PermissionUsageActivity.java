package dralalio.launcher.ui;

import android.os.Bundle;

import app.settings.DialogButton;
import app.settings.DialogContainer;
import app.settings.PromptHolder;
import app.settings.PromptRenderer;
import app.settings.SheetContainer;
import app.settings.SwitchLambda;
import app.settings.UsagePermissionPrompt;

import dralalio.launcher.R;

/** The screen that explains the app's use of a permission; its dialog's button closes it. */
public class PermissionUsageActivity extends BaseActivity {
    /** The dialog it shows: usage access explained, a button to the system's usage access settings and one that closes. */
    public PromptHolder prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prompt = new PromptHolder(this);
        prompt.setTitle(getText(R.string.pref_usage_access));
        // The dialog's contents are built in this block. It returns Unit because the Kotlin caller
        // expects a Kotlin lambda.
        PromptRenderer.create(prompt, holder -> {
            PromptRenderer.addMessage(prompt, getText(R.string.usage_stats_permission_text), false, false, 6);
            PromptRenderer.addPositiveButton(prompt, getText(R.string.button_change_settings), null, false, false, false,
                    (scope, completion) -> new SwitchLambda(3, new UsagePermissionPrompt(this)).invoke(new DialogContainer(activityScope), null), 62);
            PromptRenderer.addSecondaryButton(prompt, getText(R.string.button_close),
                    (scope, completion) -> new SwitchLambda(24, this).invoke(new SheetContainer(activityScope), DialogButton.NEGATIVE), 6);
            return kotlin.Unit.INSTANCE;
        });
        // Dismissing the dialog any other way takes the close button's path with NEGATIVE, so the
        // screen never stays open with no dialog on it.
        prompt.setDismissListener(holder -> new SwitchLambda(24, this).invoke(new SheetContainer(activityScope), DialogButton.NEGATIVE));
    }

    @Override
    protected void onDestroy() {
        // Cancels activityScope before teardown, since the buttons' actions were handed that
        // scope.
        kotlinx.coroutines.CoroutineScopeKt.cancel(activityScope, null);
        super.onDestroy();
    }
}
