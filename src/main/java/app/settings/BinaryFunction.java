package app.settings;

import kotlin.jvm.functions.Function2;

/** A two-argument function (a suspend lambda's receiver and continuation). */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
