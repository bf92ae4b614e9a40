package app.settings;

/** The flag group's values as SharedProvider holds them. */
public final class ProviderFactory implements DefaultConfig {
}
