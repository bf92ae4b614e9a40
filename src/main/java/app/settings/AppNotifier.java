package app.settings;

/** The app notifier the DI graph builds (ComponentFactory kind 8). */
public class AppNotifier implements Feature21 {
    /**
     * Both fields are set once here and never reassigned.
     */
    public final CardActionController settings;
    public final Notifier notifier;

    public AppNotifier(CardActionController settings, Notifier notifier) {
        this.settings = settings;
        this.notifier = notifier;
    }
}
