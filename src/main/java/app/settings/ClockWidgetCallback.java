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
    public final MigrationNotice widgetHost;

    public ClockWidgetCallback(int switchId, MigrationNotice widgetHost) {
        // The 2 passed to the base class matches the two arguments invoke takes.
        super(2);
        this.switchId = switchId;
        this.widgetHost = widgetHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchId = this.switchId;
        MigrationNotice wallpaperBackupHandler = this.widgetHost;
        switch (switchId) {
            case 0:
                ActionHost ctx = (ActionHost) obj;
                View view = (View) obj2;
                DelayedTask task = new DelayedTask(0, wallpaperBackupHandler);
                wallpaperBackupHandler.handler.post(task);
                return Unit.INSTANCE;
            case 1:
                ActionHost it = (ActionHost) obj;
                View view2 = (View) obj2;
                // The busy flag is cleared before the notice is registered or settings open, so it
                // is never left set on these paths.
                wallpaperBackupHandler.setBusy(false);
                LocationNotice locationNotice = wallpaperBackupHandler.notice;
                SettingsPanel settingsPanel = locationNotice.panel;
                locationNotice.register(new LauncherAction(null, settingsPanel.label, settingsPanel.reporter, settingsPanel.usageNotice));
                return Unit.INSTANCE;
            case 2:
                ActionHost host = (ActionHost) obj;
                View view3 = (View) obj2;
                wallpaperBackupHandler.setBusy(false);
                SettingsActivity.Companion.openSettings(host.context, view3);
                return Unit.INSTANCE;
            case 3:
                ActionHost it2 = (ActionHost) obj;
                View view4 = (View) obj2;
                // When the autostart intent is enabled, the work runs as a coroutine on the
                // provider's scope. Otherwise it is posted to the handler as a HostTask.
                if (wallpaperBackupHandler.settingsHolder.autostartIntent().enabled) {
                    ActionHost provider = wallpaperBackupHandler.screen;
                    ProviderCoroutine providerCoroutine = new ProviderCoroutine(provider, null);
                    PromptRenderer.launch(provider.scope, null, providerCoroutine, 3);
                } else {
                    HostTask hostTask = new HostTask(0, wallpaperBackupHandler);
                    wallpaperBackupHandler.handler.post(hostTask);
                }
                return Unit.INSTANCE;
            case 4:
                ActionHost it3 = (ActionHost) obj;
                View view5 = (View) obj2;
                PromptRenderer.launch(wallpaperBackupHandler.scope, null, new ClockStyleCoroutine(wallpaperBackupHandler, null), 3);
                return Unit.INSTANCE;
            case 5:
                ActionHost host2 = (ActionHost) obj;
                View it4 = (View) obj2;
                AnalyticsLogger.logEvent(wallpaperBackupHandler.instance, "contact_support_instead_of_uninstall");
                Context context = host2.context;
                // The version string is passed into the subject resource, so the subject carries
                // this fixed value until it is edited here.
                AutostartHelper.sendEmail(context, context.getString(R.string.mail_subject, "1.12.14"), "", null);
                return Unit.INSTANCE;
            case 6:
                ActionHost it5 = (ActionHost) obj;
                View view6 = (View) obj2;
                ComponentName componentName = ComponentHolder.component;
                UserHandle user = wallpaperBackupHandler.owner.user;
                WallpaperRequest wallpaperRequest = new WallpaperRequest(componentName, user);
                wallpaperBackupHandler.starter.load(wallpaperRequest, null, null);
                return Unit.INSTANCE;
            default:
                // Clock widget preview: clock, date and battery indicator
                ContainerRef preview = (ContainerRef) obj;
                View widgetView = (View) obj2;
                // These lookups assume the widget layout holds clock, date and battery views. A
                // missing id gives null and fails on first use.
                TextView textView = (TextView) widgetView.findViewById(R.id.clock);
                TextView textView2 = (TextView) widgetView.findViewById(R.id.date);
                TextView textView3 = (TextView) widgetView.findViewById(R.id.battery_text);
                ImageView imageView = (ImageView) widgetView.findViewById(R.id.battery_icon);
                // One Calendar snapshot is used for the clock text and is also handed to
                // BatteryUpdate, so later ticks start from this instant.
                Calendar calendar = Calendar.getInstance();
                String timeFormat = wallpaperBackupHandler.clockState.timeFormat;
                textView.setText(DateFormat.format(timeFormat, calendar));
                TypefaceHolder typefaceHolder = wallpaperBackupHandler.index.format;
                // This dereferences typefaceHolder with no null guard, so a null format throws
                // here.
                textView.setTypeface(typefaceHolder.font.typeface);
                ClockState clockState = wallpaperBackupHandler.clockState;
                Calendar calendar2 = clockState.calendar;
                String dateFormat = clockState.dateFormat;
                // The date uses ClockState's own calendar, not the local snapshot, so date and
                // time can come from different instants.
                textView2.setText(DateFormat.format(dateFormat, calendar2));
                // The battery text is made visible but fully transparent, so it takes up layout
                // space while BatteryUpdate can fade it in later.
                textView3.setAlpha(0.0f);
                textView3.setVisibility(0);
                // Weather views are hidden with GONE (8), so the preview shows only clock, date
                // and battery.
                widgetView.findViewById(R.id.weather_icon).setVisibility(8);
                widgetView.findViewById(R.id.weather_temperature).setVisibility(8);
                kotlin.jvm.internal.Ref.ObjectRef batteryRef = new kotlin.jvm.internal.Ref.ObjectRef();
                BooleanState booleanState = new BooleanState();
                // The counter starts at 1, and BatteryUpdate receives it together with the views
                // it updates.
                IntHolder intHolder = new IntHolder(1);
                // "100%" is placeholder text shown until the coroutine writes a real value.
                textView3.setText("100%");
                PromptRenderer.launch(preview.scope, null, new BatteryUpdate(textView3, batteryRef, booleanState, preview, imageView, calendar, textView, wallpaperBackupHandler, intHolder, textView2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
