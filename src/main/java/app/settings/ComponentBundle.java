package app.settings;

/**
 * Bundles the five components; the ordinal field names follow constructor argument order.
 */
public final class ComponentBundle {
    public final Theme primary;
    public final Appearance secondary;
    public final Analytics tertiary;
    public final CardActionController quaternary;
    public final Reporter quinary;

    public ComponentBundle(Theme theme, Appearance appearance, Analytics analytics, CardActionController appSettings2, Reporter reporter) {
        primary = theme;
        secondary = appearance;
        tertiary = analytics;
        quaternary = appSettings2;
        quinary = reporter;
    }
}
