package app.settings;

/**
 * The launcher's appearance: the state of the system status bar over the home screen.
 */
public class AppearanceImpl implements Appearance {
    /**
     * Created with the instance, one controller per appearance object.
     */
    public final StatusBarController statusBar = new StatusBarController();
    /** What the DI graph's prompt dispatcher is built with (ServiceFactory kind 27). */
    public Object value;
}
