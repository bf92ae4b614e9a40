package app.settings;

import android.content.SharedPreferences;
import android.os.Handler;

import dralalio.launcher.text.ClockStyle;

/**
 * The clock settings screen's presenter: the Pro state that gates the clock styles, the handler
 * its deferred work runs on, and the preferences the chosen style is stored in.
 */
public class MigrationNotice {
    public Object settings;
    public Handler handler;
    public SharedPreferences preferences;
    /** Run when a Pro-only choice is made without Pro (opens the Pro offer). */
    public Runnable proRequired;

    /**
     * Stores the style; the home clock reads it from the same key.
     */
    public void saveClockStyle(ClockStyle clockStyle) {
        preferences.edit().putInt("dralalio.launcher.key.CLOCK_STYLE", clockStyle.id).apply();
    }
}
