package app.settings;

/**
 * A type of the DI graph (ServiceFactory, ComponentFactory, SetupTask, FlowStep, DialogActions):
 * the Icon Assistant service. Koin's is never available (isAvailable stays false).
 */
public class IconAssistant {
    /** The Icon Assistant's switch and its settings (DiagnosticsReporter.toggleAutoApply). */
    public boolean isAvailable;
    /**
     * Has no initial value, so it is null until assigned.
     */
    public FlagStore prefs;
}
