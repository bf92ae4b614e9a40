package app.settings;

/** A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions). */
public class AppSettings {
}
