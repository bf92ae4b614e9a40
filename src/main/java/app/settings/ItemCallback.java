package app.settings;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument item callback (where it fires, the view, the item or value).
 */
public interface ItemCallback extends Function3<Object, Object, Object, Object> {
}
