package app.settings;

/** The flag group SharedProvider supplies (Play Services measurement's is internal). */
public interface DefaultConfig {
}
