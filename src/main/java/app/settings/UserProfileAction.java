package app.settings;

import kotlin.Unit;

/**
 * Suspend block that resolves the benefit icon for the holder's user profile.
 */
public final class UserProfileAction extends SuspendBlock implements Combiner {
    public final ProfileHolder holder;
    public final BenefitIcon profile;

    public UserProfileAction(ProfileHolder profileHolder, BenefitIcon benefitIcon, ResumeHandle continuation) {
        super(2, continuation);
        this.holder = profileHolder;
        this.profile = benefitIcon;
    }

    @Override
    public final ResumeHandle create(ResumeHandle continuation, Object obj) {
        // Each invocation gets a fresh copy bound to its own continuation, so state from one run
        // never leaks into another.
        return new UserProfileAction(this.holder, this.profile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppSettings settings = (AppSettings) obj;
        return ((UserProfileAction) create((ResumeHandle) obj2, settings)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resumed value carries a failure, before any resolving starts.
        RuntimeHelpers.checkResult(obj);
        ProfileHolder holder = this.holder;
        return MathUtil.resolve(holder.marker, this.profile, holder.info.userHandle, false, 4);
    }
}
