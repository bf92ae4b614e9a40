package app.settings;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Definition bodies of the DI modules (FlowStep's DEFAULT, ALLOW and NOTICE; SetupTask's kinds 16
 * to 29): called with the Scope and CreateParams, they build the object registered.
 */
public class PromptMode extends LambdaBase implements Function2<Object, Object, Object> {
    public static final PromptMode DEFAULT = new PromptMode(2, 0);
    public static final PromptMode ALLOW = new PromptMode(2, 1);
    public static final PromptMode NOTICE = new PromptMode(2, 2);

    public final int kind;

    public PromptMode(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object s, Object params) {
        switch (kind) {
            case 0: return new SettingsHook();
            case 1: return new AllowMode((CoroutineScope) ViewSpec.get(s, CoroutineScope.class), (SharedPreferences) ViewSpec.get(s, SharedPreferences.class));
            default: return new AppUsageNotice();
        }
    }
}
