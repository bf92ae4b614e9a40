/*
 * Holds a stroke width and a colour palette provider as one value, with equality, hashing and text
 * built from both fields.
 */
package app.settings;

import dralalio.launcher.icon.icon_pack.nld_icon_pack.NldStrokeWidth;

public final class BasicIconGeneratorConfig {
	public final NldStrokeWidth strokeWidth;

	public final ColorPaletteProvider colorPaletteProvider;

	public BasicIconGeneratorConfig(NldStrokeWidth strokeWidth, ColorPaletteProvider colorPaletteProvider) {
		this.strokeWidth = strokeWidth;
		this.colorPaletteProvider = colorPaletteProvider;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BasicIconGeneratorConfig)) {
			return false;
		}
		BasicIconGeneratorConfig config = (BasicIconGeneratorConfig) object;
		// The stroke width is compared by reference, while the provider goes through areEqual,
		// which also accepts two nulls.
		return this.strokeWidth == config.strokeWidth && kotlin.jvm.internal.Intrinsics.areEqual(this.colorPaletteProvider, config.colorPaletteProvider);
	}

	@Override public int hashCode() {
		// Combines both field hashes as 31 * strokeWidthHash + providerHash, so both fields must
		// be non-null here.
		int hash = this.strokeWidth.hashCode();
		return (hash * 31) + this.colorPaletteProvider.hashCode();
	}

	@Override public String toString() {
		return "BasicNldIconGeneratorConfig(strokeWidth=" + this.strokeWidth + ", colorPaletteProvider=" + this.colorPaletteProvider + ')';
	}
}
