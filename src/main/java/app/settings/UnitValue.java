package app.settings;

/** Kotlin's Unit under the code's name. */
public final class UnitValue {
    /**
     * The same object as kotlin.Unit.INSTANCE, so identity comparisons with Unit hold.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
