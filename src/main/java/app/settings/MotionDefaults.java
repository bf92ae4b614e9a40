package app.settings;

/** The animation defaults, whose companion FlowStep kind 3 loads before animating. */
public final class MotionDefaults {
    /**
     * Holds no state; FlowStep kind 3 loads this shared instance.
     */
    public static final MotionDefaults Companion = new MotionDefaults();
}
