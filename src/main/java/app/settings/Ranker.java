package app.settings;

/**
 * The home grid's size, in cells, that each slot is laid out in.
 */
public final class Ranker {
    public final int width;
    public final int height;

    public Ranker(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
