package app.settings;

/** The range fromClosedRange builds a progression over: its step, and flags that must be clear. */
public class RangeSpec {
    public int flags;
    /**
     * Both fields start at 0 until set; nothing here checks them.
     */
    public int step;
}
