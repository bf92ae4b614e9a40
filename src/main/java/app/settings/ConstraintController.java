package app.settings;

/** One device state that work may need (MultiTypeHolder kind 9): unmet while the tracker's value is not true. */
public class ConstraintController {
    public final StateTracker descriptor;
    private final int type;

    public ConstraintController(StateTracker descriptor, int type) {
        this.descriptor = descriptor;
        this.type = type;
    }

    public boolean matches(Event event) {
        // Tests bit type of the required mask: type 2 with required 0b100 matches.
        return (event.required >> type & 1) != 0;
    }

    public boolean accepts(Object value) {
        // False and null both count as unmet; only Boolean.TRUE counts as met.
        return !Boolean.TRUE.equals(value);
    }
}
