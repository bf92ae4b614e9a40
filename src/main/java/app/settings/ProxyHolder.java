package app.settings;

/** Holds a remote service's proxy. */
public interface ProxyHolder {
}
