package app.settings;

import dralalio.launcher.text.ClockStyle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Saves the clock style chosen on the clock settings screen (in the screen's scope).
 */
public final class StateCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final ContainerRef container;
    public final BindingHolder binding;
    public final MigrationNotice notice;
    public final ClockStyle clockStyle;

    public StateCoroutine(ContainerRef container, BindingHolder binding, MigrationNotice notice, ClockStyle clockStyle, Continuation completion) {
        super(2, completion);
        this.container = container;
        this.binding = binding;
        this.notice = notice;
        this.clockStyle = clockStyle;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new StateCoroutine(container, binding, notice, clockStyle, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        notice.saveClockStyle(clockStyle);
        return Unit.INSTANCE;
    }
}
