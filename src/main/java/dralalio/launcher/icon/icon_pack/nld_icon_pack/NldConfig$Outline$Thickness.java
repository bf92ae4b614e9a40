package dralalio.launcher.icon.icon_pack.nld_icon_pack;

/**
 * The stroke thickness of the generated Outline icons.
 */
public enum NldConfig$Outline$Thickness {
    /**
     * Outline's own thickness, kept apart from Material's enum of the same constants.
     */
    THIN, BOLD
}
