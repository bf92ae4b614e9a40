package app.settings;

/**
 * The type id of a slot left at the layout's default, which home does not list.
 */
public final class DefaultTypes {
    /**
     * A slot whose type id equals this is left off home's list.
     */
    public static final String id = "default";
}
