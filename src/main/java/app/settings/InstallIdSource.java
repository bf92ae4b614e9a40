package app.settings;

/**
 * Gives the ids of this installation.
 */
public interface InstallIdSource {
    /**
     * InstallIds holds only the crash reporter's id.
     */
    InstallIds getInstallIds();
}
