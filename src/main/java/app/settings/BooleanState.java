/*
 * Wraps one mutable boolean as a serializable value whose string form is just "true" or "false".
 */
package app.settings;

import java.io.Serializable;

public final class BooleanState implements Serializable {
    public boolean enabled;

    @Override
    public final String toString() {
        return String.valueOf(this.enabled);
    }
}
