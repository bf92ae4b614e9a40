package app.settings;

import java.util.List;

/**
 * Gives the apps whose labels the typewriter header cycles through; called off the main thread.
 */
public interface AppListSource {
    /**
     * Runs off the main thread, so it may block on the package manager or disk.
     */
    List<AppEntry> loadEntries();
}
