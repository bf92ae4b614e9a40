package app.settings;

import java.util.List;

/**
 * A secret command to run: its spec and the arguments given after its name.
 */
public final class SecretCommand {
    public final CommandSpec spec;
    public final List<String> arguments;

    public SecretCommand(CommandSpec spec, List<String> arguments) {
        this.spec = spec;
        this.arguments = arguments;
    }
}
