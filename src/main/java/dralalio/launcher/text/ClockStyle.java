package dralalio.launcher.text;

/**
 * A style of the home clock, stored under its id.
 */
public final class ClockStyle {
    /**
     * Final, so another style means a new instance.
     */
    public final int id;

    public ClockStyle(int id) {
        this.id = id;
    }
}
