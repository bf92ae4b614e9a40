package dralalio.launcher.icon.icon_pack.nld_icon_pack;

/**
 * A variant of the generated icons, stored by its serialized name.
 */
public enum NldConfig$NldVariant {
    MATERIAL, OUTLINE;

    public String getSerialized() {
        // The stored form is the constant's name, so renaming a constant changes what is stored.
        return name();
    }
}
