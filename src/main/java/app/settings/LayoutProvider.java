package app.settings;

/** What the DI graph builds with ServiceFactory kind 12. */
public class LayoutProvider {
    public final Gesture gesture;
    public final LauncherState launcherState;
    public final Layout2 layout;
    public final Grid grid;
    public final Animation2 animation;
    public final Appearance appearance;

    /**
     * Only stores its arguments and does no work of its own.
     */
    public LayoutProvider(Gesture gesture, LauncherState launcherState, Layout2 layout, Grid grid, Animation2 animation, Appearance appearance) {
        this.gesture = gesture;
        this.launcherState = launcherState;
        this.layout = layout;
        this.grid = grid;
        this.animation = animation;
        this.appearance = appearance;
    }
}
