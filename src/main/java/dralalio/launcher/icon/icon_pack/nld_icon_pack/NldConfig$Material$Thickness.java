package dralalio.launcher.icon.icon_pack.nld_icon_pack;

/**
 * The stroke thickness of the generated Material icons.
 */
public enum NldConfig$Material$Thickness {
    /**
     * Material's own thickness. Outline has a separate enum with the same constants.
     */
    THIN, BOLD
}
