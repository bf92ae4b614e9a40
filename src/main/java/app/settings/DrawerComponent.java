package app.settings;

/**
 * The drawer's component as the morning-mode intro sees it: the Pro settings it shows the intro
 * with.
 */
public final class DrawerComponent {
    /**
     * Final, fixed at construction; never replaced for this component.
     */
    public final SettingsHolder settings;

    public DrawerComponent(SettingsHolder settings) {
        this.settings = settings;
    }
}
