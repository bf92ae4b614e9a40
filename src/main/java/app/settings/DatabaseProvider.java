package app.settings;

/**
 * What started a save-system read; the read itself takes the database from Koin.
 */
public final class DatabaseProvider {
}
