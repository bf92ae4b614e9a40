package app.settings;

/**
 * Something on screen whose clicks are tracked under its label and which refreshes itself after
 * one.
 */
public abstract class TrackedHost implements Refreshable {
    public final String label;

    /**
     * The label is fixed for the lifetime of the host.
     */
    protected TrackedHost(String label) {
        this.label = label;
    }
}
