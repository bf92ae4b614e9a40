package app.settings;

import android.app.AlarmManager;
import android.content.Context;

/** A type of the DI graph (ComponentFactory kind 8's notifier). */
public class Notifier {
    public final Context context;

    public Notifier(Context context) {
        this.context = context;
    }

    /** When the next alarm rings (ms; 0 with none set), from the alarm manager; shown by the diagnostics menu. */
    public long getQuietUntil() {
        // getNextAlarmClock covers only alarms set as alarm clocks, not every alarm the manager
        // holds.
        AlarmManager.AlarmClockInfo alarm = context.getSystemService(AlarmManager.class).getNextAlarmClock();
        // A trigger time at the epoch would be indistinguishable from the 0 that means no alarm.
        return alarm == null ? 0 : alarm.getTriggerTime();
    }
}
