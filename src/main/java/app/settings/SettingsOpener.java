/*
 * Runs as a coroutine block in three variants chosen by variant: 0 and 1 open the URL of a
 * changelog link or news entry in a custom tab, log an analytics event and pass the entry to an
 * optional callback, while 2 opens the system notification settings for a channel. invoke is the
 * entry point: it builds a fresh instance from this one's fields, attaches the coroutine scope
 * (and, for variant 2, the view) and calls runAction. runAction reads that scope, so it needs an
 * instance prepared by invoke.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class SettingsOpener extends SuspendBlock implements ItemCallback {

    private static final String CHANNEL_ID_EXTRA = "android.provider.extra.CHANNEL_ID";

    /**
     * 0 is a changelog link, 1 a news entry, any other value the notification settings path.
     */
    public final int variant;

    public final Object host;

    public final Object callback;

    /**
     * Holds the changelog entry for variants 0 and 1, and the clicked View for variant 2 once
     * invoke sets it.
     */
    public Object view;

    public LauncherScope scope;

    @Override
    public Object invoke(Object coroutineScope, Object view, Object continuation) {
        switch (variant) {
            case 0:
                // The entry comes from this.view; the view argument is used only by the settings
                // variant.
                SettingsOpener linkOpener = new SettingsOpener((ChangelogLink) this.view, (ChangelogPage) this.host, (Function1) this.callback, (Continuation) continuation, 0);
                linkOpener.scope = (LauncherScope) coroutineScope;
                return linkOpener.runAction(Unit.INSTANCE);
            case 1:
                SettingsOpener newsOpener = new SettingsOpener((ChangelogNews) this.view, (ChangelogPage) this.host, (Function1) this.callback, (Continuation) continuation, 1);
                newsOpener.scope = (LauncherScope) coroutineScope;
                return newsOpener.runAction(Unit.INSTANCE);
            default:
                SettingsOpener settingsOpener = new SettingsOpener((ChannelInfo) this.host, (ChannelRegistry) this.callback, (Continuation) continuation);
                settingsOpener.scope = (LauncherScope) coroutineScope;
                settingsOpener.view = (View) view;
                return settingsOpener.runAction(Unit.INSTANCE);
        }
    }

    public SettingsOpener(ChangelogEntry entry, ChangelogPage dialog, Function1 onClick, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.view = entry;
        this.host = dialog;
        this.callback = onClick;
    }

    /**
     * view stays null here; invoke fills it in on the copy it creates.
     */
    public SettingsOpener(ChannelInfo info, ChannelRegistry registry, Continuation continuation) {
        super(3, continuation);
        this.variant = 2;

        this.host = info;
        this.callback = registry;
    }

    @Override
    public Object runAction(Object result) {
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed result is a Kotlin failure, before any side effect
                // happens.
                ResultKt.throwOnFailure(result);
                Analytics.openCustomTab(this.scope.holder, ((ChangelogLink) this.view).url);

                AnalyticsLogger.logEvent(((ChangelogPage) this.host).analytics, "changelog_blogpost_opened");
                
                // A null callback only skips the notification; the tab has already opened and the
                // event is logged.
                if (this.callback != null) {
                    Function1 listener = (Function1) this.callback;
                    ChangelogLink link = (ChangelogLink) this.view;

                    listener.invoke(link);
                }

                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                Analytics.openCustomTab(this.scope.holder, ((ChangelogNews) this.view).url);

                AnalyticsLogger.logEvent(((ChangelogPage) this.host).analytics, "changelog_blogpost_opened");

                if (this.callback != null) {
                    Function1 listener = (Function1) this.callback;
                    ChangelogNews news = (ChangelogNews) this.view;

                    listener.invoke(news);
                }

                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);

                LauncherScope host = this.scope;
                View view = (View) this.view;
                String sysAction = "android.settings.APP_NOTIFICATION_SETTINGS";
                Intent launchIntent;

                // Channel settings when the channel is registered, otherwise the app page with the channel as fragment argument
                if (BuildFlags.isAtLeastOreo) {
                    ChannelInfo channel = (ChannelInfo) this.host;
                    ChannelRegistry registry = (ChannelRegistry) this.callback;

                    String channelId = channel.channelId;
                    boolean legacy = !registry.hasChannel(channelId);

                    if (!legacy) {
                        sysAction = "android.settings.CHANNEL_NOTIFICATION_SETTINGS";
                    }
                    
                    launchIntent = new Intent(sysAction);
                    
                    // The id goes in twice, as a direct extra and inside the Bundle stored under
                    // show_fragment_args.
                    if (legacy) {
                        Bundle args = new Bundle();
                        
                        launchIntent.putExtra(":settings:fragment_args_key", channelId);
                        args.putString(":settings:fragment_args_key", channelId);

                        launchIntent.putExtra(":settings:show_fragment_args", args);
                    } else {
                        launchIntent.putExtra(CHANNEL_ID_EXTRA, channelId);
                    }

                    // Both branches name the same fixed app package.
                    launchIntent.putExtra("android.provider.extra.APP_PACKAGE", "dralalio.launcher");
                } else {
                    // This path runs when the Oreo flag is false and identifies the app by package
                    // and uid extras instead of a channel.
                    Context context = host.context;
                    if (BuildFlags.isAtLeastOreo) {
                        throw new IllegalStateException("Check failed.");
                    }

                    launchIntent = new Intent(sysAction);

                    launchIntent.putExtra("app_package", "dralalio.launcher");
                    launchIntent.putExtra("app_uid", context.getApplicationInfo().uid);
                }

                // The view is passed along with the context and intent for the launch.
                ActivityLauncher.launch(host.context, launchIntent, view);

                return Unit.INSTANCE;
        }
    }
}
