package app.settings;

/**
 * One line of an entry log: what was opened, and when (milliseconds since the epoch).
 */
public final class EntryLogLine {
    public final String name;
    public final long time;

    public EntryLogLine(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String line() {
        // Time first, then a space and the name: 1000 and "home" give "1000 home"; no newline.
        return this.time + " " + this.name;
    }
}
