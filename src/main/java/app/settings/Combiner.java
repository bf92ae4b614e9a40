/*
 * Two-argument Kotlin function whose combine method just calls invoke.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

public interface Combiner extends Function2<Object, Object, Object> {

    default Object combine(Object a, Object b) {
        return invoke(a, b);
    }
}
