package app.settings;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;
import dralalio.launcher.ui.AppDependencyFactory;

/**
 * Community rows: kind 0 invites a friend (the app shared with the reward text; with no account
 * signed in, first the prompt to sign in with an e-mail address), 1 opens the credits page, any
 * other kind the Telegram group.
 */
public final class OpenHandler implements AppAction {
    public final CommunityPrefScreen host;
    public final int kind;

    public OpenHandler(CommunityPrefScreen host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(ActionCallback callback) {
        if (kind == 0) {
            AccountViewModel account = AppDependencyFactory.get(AccountViewModel.class);
            account.refresh();
            // With no account only the sign-in prompt shows: nothing is shared and no event is
            // logged.
            if (account.userData == null) {
                android.app.Activity activity = PromptDialog.activityOf(callback.view.getContext());
                PromptHolder holder = new PromptHolder(activity);
                holder.setOnConfirm((prompt, completion) -> {
                    AccountRows.signIn(activity, account);
                    return kotlin.Unit.INSTANCE;
                });
                DialogActions.show(holder, DialogAction.ACTION_23);
                return;
            }
            // ACTION_SEND with text/plain lets any app that takes plain text receive the store
            // link.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, host.context.getString(R.string.play_store_link));
            // createChooser makes the system show its picker every time, with no remembered
            // default app.
            ActivityLauncher.launch(host.context, Intent.createChooser(intent, host.context.getString(R.string.invite_a_friend)), callback.view);
            // Logged once each time the chooser is launched.
            AnalyticsLogger.logEvent(host.session, "pref_invite");
        } else if (kind == 1) {
            Analytics.openCustomTab(host.context, "https://help.homescreen.example/article/credits");
            AnalyticsLogger.logEvent(host.session, "pref_credits");
        } else {
            String url = host.context.getString(R.string.telegram_link);
            ActivityLauncher.launch(host.context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), callback.view);
            AnalyticsLogger.logEvent(host.session, "pref_telegram");
        }
    }
}
