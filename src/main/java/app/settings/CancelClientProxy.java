package app.settings;

/** The proxy a cancel is sent through. */
public class CancelClientProxy extends ClientProxy implements ProxyHolder {
}
