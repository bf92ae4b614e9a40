package app.settings;

import kotlin.Unit;

/**
 * Kotlin's Unit under the names the code reads it by.
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit VALUE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;
    public static final Unit unit = Unit.INSTANCE;

    private UnitResult() {
    }
}
