package app.settings;

/** A type of the DI graph (ComponentFactory kind 8's notifier). */
public class Notifier {
    /** When the next alarm rings (ms); shown by the diagnostics menu. */
    public long quietUntil;

    public long getQuietUntil() {
        return quietUntil;
    }
}
