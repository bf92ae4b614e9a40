package app.settings;

/**
 * Posted instead of the autostart screen where the maker has none (ClockWidgetCallback kind 3):
 * opens the battery optimisation list, the other place that stops the app's work.
 */
public final class HostTask implements Runnable {
    public final int kind;
    public final MigrationNotice owner;

    public HostTask(int kind, MigrationNotice owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // kind is never read here; the owner's screen context opens the battery optimisation list.
        new KeepAliveSettings().openBatterySettings(owner.screen.context);
    }
}
