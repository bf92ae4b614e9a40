package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Ends a morning-mode session in its scope: logs how long it lasted and stops the scope.
 */
public final class EndMorningModeAction extends ContinuationBase implements Function2<Object, Object, Object> {
    public final long endTime;
    public final MorningModeSession session;

    public EndMorningModeAction(long endTime, MorningModeSession session, Continuation completion) {
        super(2, completion);
        this.endTime = endTime;
        this.session = session;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new EndMorningModeAction(endTime, session, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh copy for each call, so one instance can be started more than once.
        return ((EndMorningModeAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Duration is endTime minus the session's start: start 1000, end 61000 logs 60000 ms.
        AppLog.log.debug("Morning mode ended after " + (endTime - session.startTime) + " ms");
        // Logged before cancelling, so the duration line is always written first.
        kotlinx.coroutines.CoroutineScopeKt.cancel(session.scope, null);
        return Unit.INSTANCE;
    }
}
