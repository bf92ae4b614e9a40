package app.settings;

/** A definition just registered, with the module it is in: options are applied to it. */
public final class RegisteredComponent {
    public final ActionRegistry registry;
    public final ComponentProvider provider;

    /**
     * Both are stored as given, with no null check.
     */
    public RegisteredComponent(ActionRegistry registry, ComponentProvider provider) {
        this.registry = registry;
        this.provider = provider;
    }
}
