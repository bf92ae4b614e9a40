package app;

import androidx.collection.ArrayMap;
import java.util.Comparator;

/** Orders a Holder's (kind 6) keys by weight, highest first. */
public class WeightComparator implements Comparator<String> {
    private final Holder holder;

    public WeightComparator(int kind, Holder holder) {
        this.holder = holder;
    }

    @Override
    public int compare(String a, String b) {
        ArrayMap<String, Float> weights = (ArrayMap<String, Float>) holder.primary;
        // b is compared before a, so heavier keys sort first; every compared key needs a weight,
        // or unboxing null throws.
        return Float.compare(weights.get(b), weights.get(a));
    }
}
