package app.settings;

import java.util.BitSet;

/** Which children of a RecyclerView are hidden, by child index. */
public class ChildManager {
    /**
     * An index never set reads as not hidden, and a negative index throws.
     */
    final BitSet hidden = new BitSet();

    public boolean isHidden(int index) {
        return hidden.get(index);
    }

    public void unhide(int index) {
        hidden.clear(index);
    }
}
