package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The step of installShortcut run on a dispatcher: the presenter takes the shortcut in; true when
 * it was new.
 */
public final class ShortcutInstallCheck extends ContinuationBase implements Function2<CoroutineScope, Continuation<Boolean>, Object> {
    public final ShortcutPresenter presenter;
    public final LauncherItem shortcut;

    public ShortcutInstallCheck(ShortcutPresenter presenter, LauncherItem shortcut, Continuation completion) {
        // Arity 2: the scope and the continuation.
        super(2, completion);
        this.presenter = presenter;
        this.shortcut = shortcut;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A fresh instance per start, so one lambda object can be started more than once without
        // sharing state.
        return new ShortcutInstallCheck(presenter, shortcut, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Boolean> completion) {
        // The scope is only handed to create.
        return ((ShortcutInstallCheck) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Runs in one step with no suspension; the Boolean is boxed as the coroutine's result.
        return presenter.add(shortcut);
    }
}
