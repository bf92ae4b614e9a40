/*
 * Function object that returns the list it was given, as the same reference. kind is stored, but
 * both switch branches return items, so its value never changes the result.
 */
package app.settings;

import java.util.List;

public final class ListSupplier extends LambdaBase implements IterableSource {
    public final int kind;
    public final List items;

    public ListSupplier(int kind, List items) {
        super(0);
        this.kind = kind;
        this.items = items;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.items;
            default:
                return this.items;
        }
    }
}
