package app.settings;

/** A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions). */
public class Grid {
    /** Whether a widget may take two columns: on a tablet-wide screen. */
    public boolean isTwoColumnAllowed(android.content.Context context) {
        // 600dp of smallest width marks a tablet; the test gives the same answer in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
