package app.settings;

import java.util.List;

/**
 * A secret command to run: its spec and the arguments given after its name.
 */
public final class SecretCommand {
    public final CommandSpec spec;
    public final List<String> arguments;
    /** What ActionResolver removes from a typed command before reading it: white space. */
    public static final java.util.regex.Pattern stripPattern = java.util.regex.Pattern.compile("\\s+");

    public SecretCommand(CommandSpec spec, List<String> arguments) {
        this.spec = spec;
        this.arguments = arguments;
    }

    /** The command's argument: the parts after its name, joined with the dots they were split at. */
    public String getArgument() {
        // Drops the first part, the name: a list holding only the name gives "", and an empty list
        // throws.
        return String.join(".", arguments.subList(1, arguments.size()));
    }
}
