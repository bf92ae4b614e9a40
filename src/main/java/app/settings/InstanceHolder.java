package app.settings;

/** A definition registered in SetupTask's module (its ComponentProvider). */
public final class InstanceHolder {
    /**
     * Fixed at construction; the holder adds nothing else.
     */
    public final ComponentProvider provider;

    public InstanceHolder(ComponentProvider provider) {
        this.provider = provider;
    }
}
