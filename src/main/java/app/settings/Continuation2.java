package app.settings;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's two-argument function (a suspend lambda's invoke) under the code's name.
 */
public interface Continuation2 extends Function2<Object, Object, Object> {
}
