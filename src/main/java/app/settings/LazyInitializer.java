package app.settings;

/** The flag group's values as SharedLazyProvider holds them. */
public final class LazyInitializer implements LazyResult {
}
