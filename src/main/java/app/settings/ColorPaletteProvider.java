package app.settings;

/**
 * Gives generated icons their colours (BasicIconGeneratorConfig).
 */
public interface ColorPaletteProvider {
}
