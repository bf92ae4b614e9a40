package app.settings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * An item's search label: text whose words each start after a U+0017 mark. The item's own one is
 * made from its label (Companion.of); the one an item carries holds the other names it is found by.
 */
public class ItemContainer {
    public static final ItemCompanion Companion = new ItemCompanion();
    public final String text;
    /** Where the words start in the label: the marks' places, less the marks before them. */
    public final Lazy codes = LazyKt.lazy(this::wordStarts);
    /** The same word starts, as the fuzzy search reads them. */
    public final Lazy offsets = codes;

    public ItemContainer() {
        this("");
    }

    public ItemContainer(String text) {
        this.text = text;
    }

    private List<Integer> wordStarts() {
        List<Integer> starts = new ArrayList<>();
        for (int i = 0, marks = 0; i < text.length(); i++) {
            // 23 is the U+0017 mark. Example: mark,"my",mark,"App" has marks at 0 and 3, which
            // gives word starts 0 and 2 in "myApp".
            if (text.charAt(i) == 23) {
                starts.add(i - marks++);
            }
        }
        return starts;
    }

    public String getLabel() {
        // The label without its marks, so its indices line up with the word starts.
        return text.replace("\u0017", "");
    }
}
