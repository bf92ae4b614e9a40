/*
 * Groups one Theme, Appearance, Analytics, CardActionController and Reporter into a single holder;
 * the constructor stores each argument as given, nulls included, in public final fields that
 * cannot be reassigned afterward.
 */
package app.settings;

/**
 * Bundles the five components, in constructor argument order.
 */
public final class ComponentBundle {
    public final Theme theme;
    public final Appearance appearance;
    public final Analytics analytics;
    public final CardActionController cardActions;
    public final Reporter reporter;

    public ComponentBundle(Theme theme, Appearance appearance, Analytics analytics, CardActionController cardActions, Reporter reporter) {
        this.theme = theme;
        this.appearance = appearance;
        this.analytics = analytics;
        this.cardActions = cardActions;
        this.reporter = reporter;
    }
}
