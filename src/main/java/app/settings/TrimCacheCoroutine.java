/*
 * Coroutine body that calls the onboarding controller's updateFlags with true and flag 1024, but
 * only when the pro settings read from the owner's settings holder are enabled. Each call to
 * create makes a fresh instance for the same owner, and invoke runs that instance once.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class TrimCacheCoroutine extends ContinuationBase implements Function2<Object, Object, Object>
{
    public final CacheOwner owner;
    
    public TrimCacheCoroutine(final CacheOwner owner, final Continuation continuation) {
        // The arity of 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, continuation);
        this.owner = owner;
    }
    
    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        return new TrimCacheCoroutine(this.owner, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope scope = (CoroutineScope)o;
        ((TrimCacheCoroutine) this.create((Continuation)o2, scope)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows at once if the coroutine resumes with a failure, before any setting is read.
        kotlin.ResultKt.throwOnFailure(o);
        final CacheOwner owner = this.owner;
        if (((SettingsHolder)owner.settingsHolder).proSettings().enabled) {
            ((OnboardingController)owner.onboardingController).updateFlags(true, 1024L);
        }
        return Unit.INSTANCE;
    }
}
