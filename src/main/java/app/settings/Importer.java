package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The importer the DI graph builds (ComponentFactory kind 21). */
public class Importer {
    /** The file's text (UTF-8). */
    public static String readFile(java.io.File file) throws java.io.IOException {
        // Reads the whole file into memory; a missing or unreadable file throws IOException.
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    public final Context context;
    public final ConfigStore config;
    public final SharedPreferences preferences;
    public final RealtimeClock clock;
    public final Appearance appearance;

    public Importer(Context context, ConfigStore config, SharedPreferences preferences, RealtimeClock clock, Appearance appearance) {
        this.context = context;
        this.config = config;
        this.preferences = preferences;
        this.clock = clock;
        this.appearance = appearance;
    }
}
