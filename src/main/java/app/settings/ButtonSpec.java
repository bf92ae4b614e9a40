package app.settings;

import kotlin.jvm.functions.Function2;

/** Definition bodies of FlowStep's module (with the Scope and CreateParams), one per kind. */
public final class ButtonSpec extends LambdaBase implements Function2<Object, Object, Object> {
    public final int kind;

    public ButtonSpec(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // The kind picks the button. Every kind above 3, or below 0, builds a NoticeButton, and
        // scope and params are not read.
        switch (kind) {
            case 0: return new AllowButton();
            case 1: return new ThanksButton();
            case 2: return new Grid();
            case 3: return new ConfirmButton();
            default: return new NoticeButton();
        }
    }
}
