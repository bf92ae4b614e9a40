package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The "change settings" button of a notification prompt: opens the system page of the app's
 * notifications. Run with the prompt's PromptHolder.
 */
public final class OpenSettingsAction extends ContinuationBase implements Function2<Object, Object, Object> {
    public final NotificationPrompt prompt;
    public final SettingsLauncher launcher;
    public PromptHolder holder;

    public OpenSettingsAction(NotificationPrompt prompt, SettingsLauncher launcher, Continuation completion) {
        super(2, completion);
        this.prompt = prompt;
        this.launcher = launcher;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        OpenSettingsAction action = new OpenSettingsAction(prompt, launcher, completion);
        action.holder = (PromptHolder) value;
        return action;
    }

    @Override
    public Object invoke(Object holder, Object completion) {
        // Runs to completion in one call: invokeSuspend has no suspension point.
        return ((OpenSettingsAction) create((Continuation) completion, holder)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before anything is opened.
        ResultKt.throwOnFailure(result);
        // holder is set only through create; an instance made by the constructor alone has no
        // holder.
        launcher.openNotificationSettings(holder.context);
        return Unit.INSTANCE;
    }
}
