package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Collections;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Definition bodies of the DI modules, one per kind: called with the Scope and CreateParams, they
 * build the object registered (FlowStep's kinds 2 to 29; kinds 0 and 1, Feature14 and Feature15, are DialogActions').
 */
public class ViewSpec extends LambdaBase implements Function2<Object, Object, Object> {
    public final int kind;

    public ViewSpec(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public ViewSpec(int kind) {
        this(2, kind);
    }

    /** The definition of type c in the scope. */
    static Object get(Object scope, Class c) {
        return ((Scope) scope).resolve(ClassKeys.keyOf(c), null, null);
    }

    @Override
    public Object invoke(Object s, Object params) {
        switch (kind) {
            case 0: return new Feature14();
            case 1: return new Feature15();
            // The screen that asks for the home role, or shows the voting tip, hands itself in.
            case 2: return ((CreateParams) params).values.get(0);
            case 3: return new NoThanksButton();
            case 4: return new TextLinkAdapter();
            case 5: return new PermissionCheck();
            case 6: return new Decline();
            case 7:
                return new UsageBreakerController((BadgeQuery) get(s, BadgeQuery.class), (OverlayHost) get(s, OverlayHost.class),
                        (Context) get(s, Context.class), (AnalyticsTracker) get(s, AnalyticsTracker.class),
                        (BreakerDependencies) get(s, BreakerDependencies.class), (LauncherOptions) get(s, LauncherOptions.class),
                        (Rotation) get(s, Rotation.class), (BreakerRegistry) get(s, BreakerRegistry.class),
                        (UsageRepository) get(s, UsageRepository.class), (PromptDispatcher) get(s, PromptDispatcher.class),
                        (CoroutineScope) get(s, AppSettings.class), (KeyValueStore) get(s, KeyValueStore.class),
                        (SharedPreferences) get(s, SharedPreferences.class), (UsageEventStore) get(s, UsageEventStore.class));
            case 8: return new BrandIcon();
            case 9: return new CacheOwner((SharedPreferences) get(s, SharedPreferences.class));
            case 10: return new ScreenThanksNotice((android.app.Activity) ((CreateParams) params).values.get(0));
            case 11: return new HelpArticles((Context) get(s, Context.class), (SessionStore) get(s, SessionStore.class));
            case 12: return new ShowcaseItem();
            case 13: return new DismissButton.InScope((CoroutineScope) get(s, AppSettings.class));
            case 14: return new WeatherHook((Context) get(s, Context.class));
            case 15: return new DrawerComponent((SettingsHolder) get(s, SettingsHolder.class));
            case 16: return new MusicHook();
            case 17: return new Folders();
            case 18: return new ChangeSettingsButton();
            case 19:
                // The module knows no slides to hand it.
                return new ContinuationOwner((Context) get(s, Context.class), Collections.emptyList());
            case 20: return new LocationHook();
            case 21: return new LauncherState();
            case 22: return new AppUsageHook((Context) get(s, Context.class), (ConfigStore) get(s, ConfigStore.class));
            case 23: return new DataHostProvider(get(s, ContextImpl.class));
            case 24: return new PermissionUsage((Context) get(s, Context.class), (CoroutineScope) get(s, AppSettings.class));
            case 25: return new ConfirmHook();
            case 26: return new ShieldHook();
            case 27: return new PermissionAllow();
            case 28: return new FailureNotice();
            case 29: return new LocationRequest();
            default:
                throw new UnsupportedOperationException("ViewSpec kind " + kind);
        }
    }
}
