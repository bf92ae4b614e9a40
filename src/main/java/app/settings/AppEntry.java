package app.settings;

/**
 * An installed app as a list shows it.
 */
public class AppEntry {
    public final String label;

    public AppEntry(String label) {
        this.label = label;
    }
}
