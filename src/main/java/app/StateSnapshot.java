package app;

/** A copy of the rules' state, to roll back to. */
public class StateSnapshot implements Cloneable {
    @Override
    public Object clone() {
        try {
            // Shallow copy: fields are copied, the objects they point to are shared.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
