package app.settings;

/**
 * A settings panel's action as the launcher state registers it (ClockWidgetCallback kind 1). Its
 * work on each state change comes with the panel's area; it carries the panel's parts.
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

    @Override
    public void run() {
    }
}
