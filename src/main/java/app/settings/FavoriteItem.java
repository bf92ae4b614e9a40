package app.settings;

/** An item shown as a favorite; its sheet offers pinning it. */
public interface FavoriteItem {
}
