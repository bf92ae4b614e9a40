package app.settings;

/**
 * A shared, changeable int.
 */
public final class IntHolder {
    /**
     * Read and written directly by every party sharing the holder.
     */
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
