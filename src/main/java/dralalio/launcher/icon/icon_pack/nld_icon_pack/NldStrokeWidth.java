package dralalio.launcher.icon.icon_pack.nld_icon_pack;

/**
 * The stroke width of generated icons; its constants are named by the code that offers them.
 */
public enum NldStrokeWidth {
}
