package app.settings;

/** A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions). */
public class AnimatedView {
    /** The animations asked for, in order: {value, mode, delay}. */
    public final java.util.List<Object[]> steps = new java.util.ArrayList<>();

    public void animate(float value, int mode, int delay) {
        steps.add(new Object[]{value, mode, delay});
    }
}
