/*
 * Routes the switch toggles of a MigrationNotice screen through one callback class. switchId,
 * fixed at construction, chooses which of the nine branches of invoke runs when a switch changes.
 * Some branches store the new checked state under a preference key. Others clear a cache, refresh
 * a source, run a listener, launch a task or post one to the screen's handler.
 */
package app.settings;

import kotlin.Unit;
import android.view.View;

public final class ToggleHandler extends LambdaBase implements ItemCallback {
    public final int switchId;
    public final MigrationNotice screen;

    public ToggleHandler(int id, MigrationNotice screen) {
        super(3);
        this.switchId = id;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object container, Object anchor, Object enabled) {
        // Each branch casts all three arguments, so a wrong type or a null checked value throws
        // even where the values go unused; an id below 0 or above 7 runs the default branch.
        switch (switchId) {
            case 0:
                ContainerRef ref = (ContainerRef) container;
                View view = (View) anchor;
                boolean isChecked = (Boolean) enabled;
                // The checked value is ignored here.
                screen.cache.clear();
                return Unit.INSTANCE;

            case 1:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                // Reads the stored battery flag, false when absent, instead of the new checked
                // value, and launches a ScreenTask with it on the screen's scope.
                final boolean showBattery = screen.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                final ScreenTask task = new ScreenTask(screen, showBattery, 2);
                PromptRenderer.launch(screen.scope, null, task, 3);
                return Unit.INSTANCE;

            case 2:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                NotificationHelper.put(screen.preferences, "dralalio.launcher.key.SHOW_CALENDAR", isChecked);
                return Unit.INSTANCE;

            case 3:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                screen.source.refresh();
                return Unit.INSTANCE;

            case 4:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                NotificationHelper.put(screen.preferences, "dralalio.launcher.key.SHOW_CLOCK", isChecked);
                return Unit.INSTANCE;

            case 5:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                NotificationHelper.put(screen.preferences, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", isChecked);
                // Batched notifications are announced on their own channel.
                if (isChecked) {
                    view.getContext().getSystemService(android.app.NotificationManager.class).createNotificationChannel(
                            NotificationCompatUtils.createBatchReminderChannel(view.getContext().getString(dralalio.launcher.R.string.pref_channel_batch)));
                }
                return Unit.INSTANCE;

            case 6:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                NotificationHelper.put(screen.preferences, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", isChecked);
                return Unit.INSTANCE;

            case 7:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                screen.listener.run();
                return Unit.INSTANCE;

            default:
                ref = (ContainerRef) container;
                view = (View) anchor;
                isChecked = (Boolean) enabled;
                final DelayedTask runnable = new DelayedTask(1, screen);
                // Posting defers the task to the handler's queue instead of running it inside this
                // callback.
                screen.handler.post(runnable);
                return Unit.INSTANCE;
        }
    }
}
