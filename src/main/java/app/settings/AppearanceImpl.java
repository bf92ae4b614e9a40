package app.settings;

/**
 * The launcher's appearance: the state of the system status bar over the home screen.
 */
public class AppearanceImpl implements Appearance {
    public final StatusBarController statusBar = new StatusBarController();
}
