package app.settings;

/**
 * A secret command the app knows: its name (typed after "/"), an optional description shown when
 * it is run, and who may run it.
 */
public final class CommandSpec {
    /** The command a home-screen shortcut runs. */
    public static final CommandSpec SHORTCUT = new CommandSpec("shortcut", null, CommandAvailability.PUBLIC);
    /** The share reading of a command (its name followed by "share"). */
    public static final CommandSpec SHARE = new CommandSpec("share", null, CommandAvailability.PUBLIC);
    /** Downloads the APK at the URL given as its argument (ApkDownloadTask); staff only. */
    public static final CommandSpec DOWNLOAD_APK = new CommandSpec("apkinternal", null, CommandAvailability.INTERNAL_ONLY);
    /** Every command, in the order ActionResolver tries them. */
    public static final java.util.List<CommandSpec> entries = java.util.Arrays.asList(SHORTCUT, SHARE, DOWNLOAD_APK);

    /**
     * Matched against the text typed after "/", as in "/apkinternal".
     */
    public final String name;
    /**
     * Null for all three commands here, so nothing extra is shown when they run.
     */
    public final String description;
    /**
     * ActionResolver checks this against the account's flags.
     */
    public final CommandAvailability availability;

    public CommandSpec(String name, String description, CommandAvailability availability) {
        this.name = name;
        this.description = description;
        this.availability = availability;
    }
}
