/*
 * An immutable record pairing a slot number with primary and secondary shortcuts and an enabled
 * flag, all set once at construction.
 */
package app.settings;

public final class SlotConfig {

    public final int slot;
    public final Shortcut primary;
    public final Shortcut secondary;
    public final boolean enabled;


    public SlotConfig(int slot, Shortcut primary, Shortcut secondary, boolean enabled)
    {
        this.slot = slot;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
    }
}
