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
    /**
     * Picks the body that invoke runs. Only 0 to 29 are defined; any other kind throws.
     */
    public final int kind;

    public ViewSpec(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * Arity 2: the Scope and the CreateParams.
     */
    public ViewSpec(int kind) {
        this(2, kind);
    }

    /** The definition of the type in the scope. */
    static Object get(Object scope, Class type) {
        // Resolves by the type's class key alone, with null for the other two arguments. Callers
        // cast the result.
        return ((Scope) scope).resolve(ClassKeys.keyOf(type), null, null);
    }

    @Override
    public Object invoke(Object scope, Object params) {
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
                // Fourteen dependencies in constructor order. The CoroutineScope is registered
                // under AppSettings.class, so that key must resolve to a scope.
                return new UsageBreakerController((BadgeQuery) get(scope, BadgeQuery.class), (OverlayHost) get(scope, OverlayHost.class),
                        (Context) get(scope, Context.class), (AnalyticsTracker) get(scope, AnalyticsTracker.class),
                        (BreakerDependencies) get(scope, BreakerDependencies.class), (LauncherOptions) get(scope, LauncherOptions.class),
                        (Rotation) get(scope, Rotation.class), (BreakerRegistry) get(scope, BreakerRegistry.class),
                        (UsageRepository) get(scope, UsageRepository.class), (PromptDispatcher) get(scope, PromptDispatcher.class),
                        (CoroutineScope) get(scope, AppSettings.class), (KeyValueStore) get(scope, KeyValueStore.class),
                        (SharedPreferences) get(scope, SharedPreferences.class), (UsageEventStore) get(scope, UsageEventStore.class));
            case 8: return new BrandIcon();
            case 9: return new CacheOwner((SharedPreferences) get(scope, SharedPreferences.class));
            // The first CreateParams value must be an Activity, or the cast fails.
            case 10: return new ScreenThanksNotice((android.app.Activity) ((CreateParams) params).values.get(0));
            case 11: return new HelpArticles((Context) get(scope, Context.class), (SessionStore) get(scope, SessionStore.class));
            case 12: return new ShowcaseItem();
            // The scope again comes from the AppSettings key.
            case 13: return new DismissButton.InScope((CoroutineScope) get(scope, AppSettings.class));
            case 14: return new WeatherHook((Context) get(scope, Context.class));
            case 15: return new DrawerComponent((SettingsHolder) get(scope, SettingsHolder.class));
            case 16: return new MusicHook();
            case 17: return new Folders();
            case 18: return new ChangeSettingsButton();
            case 19:
                // The module knows no slides to hand it.
                return new ContinuationOwner((Context) get(scope, Context.class), Collections.emptyList());
            case 20: return new LocationHook();
            case 21: return new LauncherState();
            case 22: return new AppUsageHook((Context) get(scope, Context.class), (ConfigStore) get(scope, ConfigStore.class));
            // Passed uncast: DataHostProvider gets whatever the ContextImpl key resolves to.
            case 23: return new DataHostProvider(get(scope, ContextImpl.class));
            // Needs both the Context and the scope under the AppSettings key to be registered.
            case 24: return new PermissionUsage((Context) get(scope, Context.class), (CoroutineScope) get(scope, AppSettings.class));
            case 25: return new ConfirmHook();
            case 26: return new ShieldHook();
            case 27: return new PermissionAllow();
            case 28: return new FailureNotice();
            case 29: return new LocationRequest();
            // An unknown kind throws when invoked, with the kind in the message.
            default:
                throw new UnsupportedOperationException("ViewSpec kind " + kind);
        }
    }
}
