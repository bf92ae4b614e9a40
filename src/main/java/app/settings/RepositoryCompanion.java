package app.settings;

/**
 * ItemRepository's companion; it holds nothing.
 */
public final class RepositoryCompanion {
}
