package app.settings;

/** Takes log lines. */
public interface LogSink {
    /**
     * How a line is written is up to the implementation.
     */
    void log(String message);
}
