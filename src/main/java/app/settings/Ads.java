package app.settings;

/**
 * A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions):
 * the Icon Assistant service. It is not in the app; Koin's is a stand-in that is never available.
 */
public class Ads {
    /** The Icon Assistant's switch and its settings (DiagnosticsReporter.updateFireTable). */
    public boolean isAvailable;
    public FlagStore prefs;
}
