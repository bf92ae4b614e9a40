/*
 * Runs a session save as a coroutine body. invoke builds a fresh instance bound to the same
 * registry and user data and runs invokeSuspend once. invokeSuspend calls
 * SerializerRegistry.saveSession and returns Unit.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.niagarald.SerializerRegistry;

public final class SaveSessionCoroutine extends ContinuationBase implements Combiner {
    public final SerializerRegistry registry;
    public final NiagaraUserData userData;

    public SaveSessionCoroutine(SerializerRegistry serializerRegistry, NiagaraUserData userData, Continuation continuation) {
        super(2, continuation);
        this.registry = serializerRegistry;
        this.userData = userData;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new SaveSessionCoroutine(this.registry, this.userData, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // A fresh coroutine is created per call, so the stored registry and user data are reused without
        // sharing run state.
        SaveSessionCoroutine coroutine = (SaveSessionCoroutine) this.create((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend returns Unit on every path, so its result is dropped and Unit is returned
        // directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any save is tried.
        ResultKt.throwOnFailure(result);
        SerializerRegistry.saveSession(this.registry, this.userData);
        return Unit.INSTANCE;
    }
}
