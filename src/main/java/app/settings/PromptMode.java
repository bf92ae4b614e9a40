package app.settings;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Definition bodies of the DI modules (FlowStep's DEFAULT, ALLOW and NOTICE; SetupTask's kinds 16
 * to 29): called with the Scope and CreateParams, they build the object registered.
 */
public class PromptMode extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Arity 2: called with the scope and params. kind alone picks what invoke builds.
     */
    public static final PromptMode DEFAULT = new PromptMode(2, 0);
    public static final PromptMode ALLOW = new PromptMode(2, 1);
    public static final PromptMode NOTICE = new PromptMode(2, 2);

    public final int kind;

    public PromptMode(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // Any kind not listed falls to the default and builds a ThemeProviderImpl. That includes
        // 29 and 3 to 15.
        switch (kind) {
            case 0: return new SettingsHook();
            // Both dependencies are looked up in the scope on every call, so they must resolve
            // there. The AppSettings entry is cast to CoroutineScope.
            case 1: return new AllowMode((CoroutineScope) ViewSpec.get(scope, AppSettings.class), (SharedPreferences) ViewSpec.get(scope, SharedPreferences.class));
            case 2: return new AppUsageNotice();
            // Kinds 16 to 29: SetupTask's module.
            case 16: return new AnalyticsTrackerImpl(0);
            case 17: return new SyncImpl();
            case 18: return new AnalyticsImpl();
            case 19: return new LauncherServiceImpl();
            case 20: return new DrawerImpl();
            case 21: return new GuideImpl();
            case 22: return new SystemRealtimeClock();
            case 23: return new BookmarksImpl();
            case 24: return new Wrapper();
            case 25: return new RotationImpl((android.content.Context) ViewSpec.get(scope, android.content.Context.class));
            case 26: return new ValueProviderImpl();
            case 27: return new LayoutImpl();
            case 28: return new AppContextImpl((android.content.Context) ViewSpec.get(scope, android.content.Context.class));
            default: return new ThemeProviderImpl();
        }
    }
}
