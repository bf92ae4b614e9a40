/*
 * Pairs a list of labels with a list of values, stored as given.
 */
package app.settings;

import java.util.List;

public final class ListPair {
    public final List labels;
    public final List values;

    public ListPair(List labels, List values) {
        this.labels = labels;
        this.values = values;
    }
}
