package app.settings;

/** A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions). */
public class Menu {
    /** The scope the menu's work runs in. */
    public kotlinx.coroutines.CoroutineScope scope;
}
