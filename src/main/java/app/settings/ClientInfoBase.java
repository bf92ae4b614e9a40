package app.settings;

/** datatransport's client info of an upload (abstract there, with AndroidClientInfo as its one kind). */
public abstract class ClientInfoBase {
}
