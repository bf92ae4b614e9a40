package app.settings;

/** The action of the turn-on-location prompt's button: opens the location settings. */
public final class LocationSettingsAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * All constructor arguments are ignored.
     */
    public LocationSettingsAction(int kind, int defaults, Object unused) {
    }

    @Override
    public Object invoke(Object holder, Object view) {
        android.content.Context context = ((PromptHolder) holder).context;
        // NEW_TASK lets the start succeed when the prompt's context is not an Activity.
        context.startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }
}
