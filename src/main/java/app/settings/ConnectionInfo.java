package app.settings;

/** The service BaseClient binds, by its start action (the flag and int it passes are not used: the public bind takes neither). */
public final class ConnectionInfo {
    /**
     * The intent action that the service is bound by.
     */
    public final String serviceAction;

    public ConnectionInfo(String serviceAction, boolean dynamicLookup, int unused) {
        this.serviceAction = serviceAction;
    }
}
