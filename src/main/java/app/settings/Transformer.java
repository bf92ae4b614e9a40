/*
 * Single-argument object mapping that redeclares equals in its contract.
 */
package app.settings;

public interface Transformer {
    Object apply(Object o);

    @Override
    boolean equals(Object o);
}
