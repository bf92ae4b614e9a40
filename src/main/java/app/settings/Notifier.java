package app.settings;

/** A type of the DI graph (ComponentFactory kind 8's notifier). */
public class Notifier {
}
