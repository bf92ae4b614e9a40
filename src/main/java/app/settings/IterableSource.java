package app.settings;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the code's own name: invoke gives the value.
 */
public interface IterableSource extends Function0<Object> {
}
