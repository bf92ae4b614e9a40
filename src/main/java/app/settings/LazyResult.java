package app.settings;

/** The flag group SharedLazyProvider supplies (Play Services measurement's is internal). */
public interface LazyResult {
}
