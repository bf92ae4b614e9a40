package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A prompt button's action (called with the prompt and its scope). The code gives no body for its
 * kind 3 (the root-access prompt's help button): it only closes the prompt.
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
        return Unit.INSTANCE;
    }
}
