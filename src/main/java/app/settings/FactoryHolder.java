package app.settings;

/** A binding SetupTask's module declares as a factory (a new instance each time). */
public final class FactoryHolder {
    /**
     * Final and set once in the constructor; the holder never swaps its binding.
     */
    public final ComponentBinding binding;

    public FactoryHolder(ComponentBinding binding) {
        this.binding = binding;
    }
}
