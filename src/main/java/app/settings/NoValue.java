package app.settings;

import kotlin.Unit;

/**
 * Kotlin's Unit under the code's name.
 */
public final class NoValue {
    /**
     * The very object Unit.INSTANCE is, so identity checks against either hold.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;
}
