package common;

/**
 * Tells a grid which positions take a whole row.
 */
public interface SpanConfig {
    /**
     * The position is an adapter position. True means the item spans every column.
     */
    boolean isFullSpan(int position);
}
