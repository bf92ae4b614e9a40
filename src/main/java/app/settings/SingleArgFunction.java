package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function under the code's name.
 */
public interface SingleArgFunction extends Function1<Object, Object> {
}
