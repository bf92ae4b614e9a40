package app.settings;

import java.util.Calendar;

public final class TimeUtils {
    /** Sets the calendar to the start of its day. */
    public static void clearTime(Calendar calendar) {
        // HOUR_OF_DAY rather than HOUR, so an afternoon time also goes back to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
