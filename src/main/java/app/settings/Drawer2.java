package app.settings;

/**
 * The drawer's component as the morning-mode intro sees it: the Pro settings it shows the intro
 * with.
 */
public final class Drawer2 {
    public final SettingsHolder settings;

    public Drawer2(SettingsHolder settings) {
        this.settings = settings;
    }
}
