package app.settings;

/**
 * A settings row: key, title, summary, enabled state and how its view is built.
 */
public interface PreferenceItem {
    AppInfo createView(Cache viewHost);

    String getKey();

    CharSequence getTitle();

    String getSummary();

    boolean isEnabled();
}
