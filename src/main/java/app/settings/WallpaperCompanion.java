package app.settings;

/**
 * WallpaperCollectionActivity's companion; it holds nothing.
 */
public final class WallpaperCompanion {
}
