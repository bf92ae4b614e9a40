package app;

/** A service's parts: a ValuePair whose second is its ServiceState. */
public class ServiceContainer {
    /**
     * A ValuePair typed Object; its second value is the ServiceState, cast on use.
     */
    public Object components;
}
