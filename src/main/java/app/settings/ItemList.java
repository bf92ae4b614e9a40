package app.settings;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The entries a list shows, in order, kept as a front array and, where it has one, a back array:
 * the items are front[0, frontEnd) then back[backStart, backEnd). With no back array the front
 * holds all size items.
 */
public class ItemList {
    public Object[] front = new Object[0];
    public Object[] back;
    public int size;
    public int frontEnd;
    public int backStart;
    public int backEnd;

    public Object get(int index) {
        // Example: with frontEnd 3 and backStart 5, index 2 reads front[2] and index 4 reads
        // back[6].
        return back == null || index < frontEnd ? front[index] : back[index - frontEnd + backStart];
    }

    public void add(Object item) {
        // Copies the whole array on every add, growing it by one; only the front array is written.
        this.front = Arrays.copyOf(this.front, this.size + 1);
        this.front[this.size++] = item;
    }

    /** Replaces the entries with those given. */
    public void setAll(List<?> all) {
        // Drops any back array, so later reads come from the front alone.
        this.front = all.toArray();
        this.back = null;
        this.size = this.front.length;
    }

    /** The index of item in array[from, to), or -1 (mask: Kotlin's default-argument bits, unused). */
    public int indexOf(Object item, Object[] array, int from, int to, int mask) {
        // The result is an index into array, not a position in the list.
        for (int i = from; i < to; i++) {
            if (Objects.equals(array[i], item)) {
                return i;
            }
        }
        return -1;
    }
}
