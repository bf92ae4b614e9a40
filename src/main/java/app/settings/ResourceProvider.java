package app.settings;

/** A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions). */
public class ResourceProvider {
    /** Where the calendar filter is kept. */
    public android.content.SharedPreferences preferences;
}
