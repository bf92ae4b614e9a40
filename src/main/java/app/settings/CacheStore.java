package app.settings;

/** The store ExoPlayer's cache is kept in (SetupTask's module binds ExoDatabaseHelper under it). */
public interface CacheStore {
}
