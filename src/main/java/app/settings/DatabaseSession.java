package app.settings;

import dralalio.launcher.savesystem.Database;

/** The database with its transaction, for writes that go together. */
public final class DatabaseSession {
    public final Database database;
    public final DbTransaction transaction;

    public DatabaseSession(Database database) {
        this.database = database;
        // The transaction wraps this same database, so begin and end act on it.
        this.transaction = new DbTransaction(database);
    }
}
