/*
 * Gives one value as a suspending evaluation, a flag, keyframes or a number.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public interface ValueSource {
    Object evaluate(Continuation continuation);

    Boolean getFlag();

    Keyframes getKeyframes();

    Double getNumber();
}
