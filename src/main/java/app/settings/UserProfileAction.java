package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that resolves the benefit icon for the holder's user profile.
 */
public final class UserProfileAction extends ContinuationBase implements Combiner {
    public final ProfileHolder holder;
    public final BenefitIcon profile;

    public UserProfileAction(ProfileHolder profileHolder, BenefitIcon benefitIcon, Continuation continuation) {
        super(2, continuation);
        this.holder = profileHolder;
        this.profile = benefitIcon;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each invocation gets a fresh copy bound to its own continuation, so state from one run
        // never leaks into another.
        return new UserProfileAction(this.holder, this.profile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope settings = (CoroutineScope) obj;
        return ((UserProfileAction) create((Continuation) obj2, settings)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resumed value carries a failure, before any resolving starts.
        ResultKt.throwOnFailure(obj);
        ProfileHolder holder = this.holder;
        return MathUtil.resolve(holder.marker, this.profile, holder.info.userHandle, false, 4);
    }
}
