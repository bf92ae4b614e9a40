package app.settings;

/**
 * A settings panel's action as the launcher state registers it (ClockWidgetCallback kind 1): it
 * carries the panel's parts and does nothing on a state change.
 */
public class LauncherAction implements Runnable {
    public final Object icon;
    public final CharSequence label;
    public final Object reporter;
    public final Object usageNotice;

    public LauncherAction(Object icon, CharSequence label, Object reporter, Object usageNotice) {
        this.icon = icon;
        this.label = label;
        this.reporter = reporter;
        this.usageNotice = usageNotice;
    }

    /**
     * Does nothing: the instance only carries the panel's icon, label, reporter and notice.
     */
    @Override
    public void run() {
    }
}
