package app.settings;

import java.util.Calendar;

/**
 * The home clock's formats (DateFormat patterns) and the calendar its date is read from.
 */
public class ClockState {
    public String timeFormat;
    public String dateFormat;
    /**
     * Holds the moment it was created and does not tick by itself.
     */
    public Calendar calendar;
}
