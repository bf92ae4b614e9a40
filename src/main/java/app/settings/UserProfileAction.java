/*
 * Coroutine body that resolves a profile against a holder in one step. create builds a fresh copy
 * bound to the given completion, keeping holder and profile, and invoke runs that copy's
 * invokeSuspend with Unit.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class UserProfileAction extends ContinuationBase implements Combiner {
    public final ProfileHolder holder;
    public final BenefitIcon profile;

    public UserProfileAction(ProfileHolder holder, BenefitIcon profile, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.profile = profile;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new UserProfileAction(this.holder, this.profile, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        return ((UserProfileAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any work runs.
        ResultKt.throwOnFailure(result);
        ProfileHolder holder = this.holder;
        // Passes the holder's marker and user handle alongside the profile.
        return MathUtil.resolve(holder.marker, this.profile, holder.info.userHandle, false, 4);
    }
}
