/*
 * Dispatches each two-argument call on switchId to one action against the shared widgetHost. The
 * actions post tasks to its handler, launch coroutines through PromptRenderer.launch, open
 * settings, send a support email, start an app, or fill a clock widget preview. The constructor
 * fixes both fields, so a given instance always runs the same branch. Branches 0 to 6 cast obj to
 * ActionHost, while the preview branch casts it to ContainerRef, so callers must pass arguments
 * that match the id.
 */
package app.settings;

import kotlin.Unit;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Calendar;

/**
 * Two-argument callback whose body is chosen by switchId. Every branch returns
 * Unit.INSTANCE, and any id other than 0 to 6 falls through to the clock widget preview.
 */
public final class ClockWidgetCallback extends LambdaBase implements Combiner {
    // Selects which of the callback bodies in invoke runs
    public final int switchId;
    /**
     * Every branch uses this; its handler, scope, notice, settings and clock state are read when
     * invoke runs, not when the instance is built.
     */
    public final MigrationNotice widgetHost;

    public ClockWidgetCallback(int switchId, MigrationNotice widgetHost) {
        super(2);
        this.switchId = switchId;
        this.widgetHost = widgetHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchId) {
            case 0:
                ActionHost ctx = (ActionHost) obj;
                View view = (View) obj2;
                // The task is posted to widgetHost.handler rather than run inline, so it runs
                // after invoke has returned.
                DelayedTask task = new DelayedTask(0, widgetHost);
                widgetHost.handler.post(task);
                return Unit.INSTANCE;
            case 1:
                ActionHost it = (ActionHost) obj;
                View view2 = (View) obj2;
                widgetHost.setBusy(false);
                LauncherState locationNotice = widgetHost.notice;
                SettingsPanel settingsPanel = locationNotice.panel;
                // Builds a LauncherAction from the panel's label, reporter and usageNotice, with
                // null as the first argument, and registers it on the notice.
                locationNotice.register(new LauncherAction(null, settingsPanel.label, settingsPanel.reporter, settingsPanel.usageNotice));
                return Unit.INSTANCE;
            case 2:
                ActionHost host = (ActionHost) obj;
                View view3 = (View) obj2;
                widgetHost.setBusy(false);
                // Settings open with the host's context and the view passed as the second
                // argument.
                SettingsActivity.Companion.openSettings(host.context, view3);
                return Unit.INSTANCE;
            case 3:
                ActionHost it2 = (ActionHost) obj;
                View view4 = (View) obj2;
                // The enabled flag of autostartIntent picks the path: when set, a
                // ProviderCoroutine is launched in the screen's scope; otherwise a HostTask is
                // posted to the handler.
                if (widgetHost.settingsHolder.autostartIntent().enabled) {
                    ActionHost provider = widgetHost.screen;
                    ProviderCoroutine providerCoroutine = new ProviderCoroutine(provider, null);
                    PromptRenderer.launch(provider.scope, null, providerCoroutine, 3);
                } else {
                    HostTask hostTask = new HostTask(0, widgetHost);
                    widgetHost.handler.post(hostTask);
                }
                return Unit.INSTANCE;
            case 4:
                ActionHost it3 = (ActionHost) obj;
                View view5 = (View) obj2;
                // This launch uses widgetHost.scope, unlike branch 3, which launches in the
                // screen's scope.
                PromptRenderer.launch(widgetHost.scope, null, new ClockStyleCoroutine(widgetHost, null), 3);
                return Unit.INSTANCE;
            case 5:
                ActionHost host2 = (ActionHost) obj;
                View it4 = (View) obj2;
                // The event is logged before the email is built, so it is recorded even if sending
                // throws.
                AnalyticsLogger.logEvent(widgetHost.instance, "contact_support_instead_of_uninstall");
                Context context = host2.context;
                // The subject is the mail_subject resource formatted with a fixed string, and the
                // body is empty.
                AutostartHelper.sendEmail(context, context.getString(R.string.mail_subject, "1.12.14"), "", null);
                return Unit.INSTANCE;
            case 6:
                ActionHost it5 = (ActionHost) obj;
                View view6 = (View) obj2;
                ComponentName componentName = ComponentHolder.component;
                UserHandle user = widgetHost.owner.user;
                // Pairs the shared ComponentHolder.component with the owner's UserHandle, so the
                // launch names that user profile.
                AppLaunchRequest launchRequest = new AppLaunchRequest(componentName, user);
                widgetHost.starter.load(launchRequest, null, null);
                return Unit.INSTANCE;
            default:
                // Clock widget preview: clock, date and battery indicator
                ContainerRef preview = (ContainerRef) obj;
                View widgetView = (View) obj2;
                TextView clockView = widgetView.findViewById(R.id.clock);
                TextView dateView = widgetView.findViewById(R.id.date);
                TextView batteryText = widgetView.findViewById(R.id.battery_text);
                ImageView batteryIcon = widgetView.findViewById(R.id.battery_icon);
                Calendar calendar = Calendar.getInstance();
                // The time is formatted from a fresh Calendar.getInstance, but the date below uses
                // the calendar stored in clockState, so the two can reflect different instants.
                String timeFormat = widgetHost.clockState.timeFormat;
                clockView.setText(DateFormat.format(timeFormat, calendar));
                TypefaceHolder typefaceHolder = widgetHost.index.format;
                clockView.setTypeface(typefaceHolder.font.typeface);
                ClockState clockState = widgetHost.clockState;
                Calendar calendar2 = clockState.calendar;
                String dateFormat = clockState.dateFormat;
                dateView.setText(DateFormat.format(dateFormat, calendar2));
                // With alpha 0 and VISIBLE, the battery text takes its layout space but shows
                // nothing until its alpha is raised.
                batteryText.setAlpha(0.0f);
                batteryText.setVisibility(View.VISIBLE);
                // Weather views are hidden with GONE, so the preview shows only clock, date and
                // battery.
                widgetView.findViewById(R.id.weather_icon).setVisibility(View.GONE);
                widgetView.findViewById(R.id.weather_temperature).setVisibility(View.GONE);
                kotlin.jvm.internal.Ref.ObjectRef batteryRef = new kotlin.jvm.internal.Ref.ObjectRef();
                BooleanState booleanState = new BooleanState();
                IntHolder intHolder = new IntHolder(1);
                // This text is set before the coroutine is launched, so the view starts out with
                // content.
                batteryText.setText("100%");
                // BatteryUpdate receives the views, the calendar, widgetHost and the new Ref,
                // BooleanState and IntHolder(1), which only this coroutine holds. It runs in the
                // preview's scope rather than widgetHost's.
                PromptRenderer.launch(preview.scope, null, new BatteryUpdate(batteryText, batteryRef, booleanState, preview, batteryIcon, calendar, clockView, widgetHost, intHolder, dateView, null), 3);
                return Unit.INSTANCE;
        }
    }
}
