/*
 * An AbstractSet whose final size simply returns count, so subclasses supply count instead of
 * size.
 */
package app.settings;

import java.util.AbstractSet;
import java.util.Set;

public abstract class ObjectSet extends AbstractSet implements Set, Labeled {
    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
