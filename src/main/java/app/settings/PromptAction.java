package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A prompt button's action (called with the prompt and its scope); kind 3, the root-access
 * prompt's help button, opens the help article on locking the screen.
 */
public final class PromptAction extends LambdaBase implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public PromptAction(int arity, int kind, Object target) {
        super(arity);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object holder, Object scope) {
        // The holder must be a PromptHolder, or the cast throws ClassCastException.
        Analytics.openCustomTab(((PromptHolder) holder).context, "https://help.homeapp.example/article/lock-screen-root-access");
        // Function2 must return an object, so this returns Unit.
        return Unit.INSTANCE;
    }
}
