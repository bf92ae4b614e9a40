package app.settings;

/** The proxy a request is sent through. */
public class RequestClientProxy extends ClientProxy {
}
