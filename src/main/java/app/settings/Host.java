package app.settings;

/**
 * A screen of the launcher and the environment it runs in.
 */
public class Host extends HostBase {
    public final Object environment;

    public Host(Object environment) {
        // environment may be any object; it is kept as given.
        this.environment = environment;
    }
}
