package app.settings;

/**
 * A secret command the app knows: its name (typed after "/"), an optional description shown when
 * it is run, and who may run it.
 */
public final class CommandSpec {
    /** The command a home-screen shortcut runs. */
    public static final CommandSpec SHORTCUT = new CommandSpec("shortcut", null, CommandAvailability.PUBLIC);

    public final String name;
    public final String description;
    public final CommandAvailability availability;

    public CommandSpec(String name, String description, CommandAvailability availability) {
        this.name = name;
        this.description = description;
        this.availability = availability;
    }
}
