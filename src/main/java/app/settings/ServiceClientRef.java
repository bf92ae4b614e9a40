package app.settings;

/** A client of a bound service. */
public interface ServiceClientRef {
    /**
     * Typed Object; callers cast it to the service's own interface.
     */
    Object getServiceInterface();
}
