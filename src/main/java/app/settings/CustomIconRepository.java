package app.settings;

/**
 * The custom icons of the database, read through the App rows' writer.
 */
public final class CustomIconRepository {
    public final AppWriter appWriter;

    /**
     * Holds only the writer; every read here goes through it.
     */
    public CustomIconRepository(AppWriter appWriter) {
        this.appWriter = appWriter;
    }
}
