/*
 * Builds one of many app components, chosen by a kind number fixed when the factory is
 * constructed. On each call to invoke, the first argument is cast to Scope and every constructor
 * dependency is looked up from it by a class key from ClassRefs.keyOf. The constructor is then
 * called with those values, and the second argument is never read. Some products depend on others
 * built here: kind 13 takes the PrefsStore that kind 3 builds, and kind 28 takes the Importer that
 * kind 21 builds. The scope must therefore bind those keys before the dependent kinds are invoked.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.ThemeController;

/**
 * Apart from the arity handed to LambdaBase, the only state is the final kind. Every branch of
 * invoke calls new, so each invocation returns a fresh object and nothing is cached here. If a
 * component should exist only once, the scope or caller that drives this factory has to arrange
 * that.
 */
public final class ComponentFactory extends LambdaBase implements Combiner {
    /**
     * Fixed for the instance's lifetime and read only by the switch in invoke. For example, new
     * ComponentFactory(19) builds a ThemeController on every call, while 3 builds a PrefsStore.
     */
    public final int kind;

    /**
     * The arity goes only to LambdaBase. This class itself reads nothing but kind, and its invoke
     * always takes exactly two arguments.
     */
    public ComponentFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
    /**
     * Delegates with arity 2, which matches the two-parameter invoke below. For example, new
     * ComponentFactory(5) is the same as new ComponentFactory(2, 5), and both build a
     * ContentSource.
     */
    public ComponentFactory(int kind) {
        this(2, kind);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        // Every case returns directly, so no branch falls through into the next one. Matching
        // depends only on the value of kind, not on the order of the cases.
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) obj0;
                // The resolved Context is cast without a null check. If the scope yields null, the
                // next line fails on getApplicationContext().
                Context context = (Context) scope.resolve(ClassRefs.keyOf(android.content.Context.class), null, null);
                // The helper receives the application-wide context rather than the resolved one,
                // so it does not keep the scope's own context. The file name, the null argument
                // and the value 1 are passed through exactly as written.
                return new ExoDatabaseHelper(context.getApplicationContext(), "exoplayer_internal.db", null, 1);
            case 1:
                Scope scope2 = (Scope) obj0;
                // The three lookups run left to right, as Java evaluates arguments, so a missing
                // AppSettings binding is hit only after the Context lookup has succeeded.
                return new Repository2((Context) scope2.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (AppSettings) scope2.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (CacheStore) scope2.resolve(ClassRefs.keyOf(CacheStore.class), null, null));
            case 2:
                // This kind needs only a Context from the scope. Kind 15 later resolves this
                // product by its NotificationPermission key.
                return new NotificationPermission((Context) ((Scope) obj0).resolve(ClassRefs.keyOf(android.content.Context.class), null, null));
            case 3:
                Scope scope3 = (Scope) obj0;
                // The PrefsStore built here is what kind 13 later resolves by its PrefsStore key,
                // so WidgetHost construction relies on this kind being bound in the same scope.
                return new PrefsStore((Context) scope3.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (SharedPreferences) scope3.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null));
            case 4:
                Scope scope4 = (Scope) obj0;
                // Each of the eight lookups is cast to the exact parameter type in constructor
                // order. A binding that yields the wrong type fails with ClassCastException at
                // this call, not later inside SyncManager.
                return new SyncManager((Bookmarks) scope4.resolve(ClassRefs.keyOf(Bookmarks.class), null, null), (Context) scope4.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (Logger) scope4.resolve(ClassRefs.keyOf(Logger.class), null, null), (AppContext) scope4.resolve(ClassRefs.keyOf(AppContext.class), null, null), (Tagged) scope4.resolve(ClassRefs.keyOf(Tagged.class), null, null), (SharedPreferences) scope4.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (ConfigStore) scope4.resolve(ClassRefs.keyOf(ConfigStore.class), null, null), (SessionStore) scope4.resolve(ClassRefs.keyOf(SessionStore.class), null, null));
            case 5:
                Scope scope5 = (Scope) obj0;
                return new ContentSource((Bookmarks) scope5.resolve(ClassRefs.keyOf(Bookmarks.class), null, null), (Logger3) scope5.resolve(ClassRefs.keyOf(Logger3.class), null, null), (Logger) scope5.resolve(ClassRefs.keyOf(Logger.class), null, null), (SessionStore) scope5.resolve(ClassRefs.keyOf(SessionStore.class), null, null), (Context) scope5.resolve(ClassRefs.keyOf(android.content.Context.class), null, null));
            case 6:
                Scope scope6 = (Scope) obj0;
                return new PlaylistStore((Context) scope6.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (SharedPreferences) scope6.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (Appearance) scope6.resolve(ClassRefs.keyOf(Appearance.class), null, null), (AppSettings) scope6.resolve(ClassRefs.keyOf(AppSettings.class), null, null));
            case 7:
                Scope scope7 = (Scope) obj0;
                // Indexer takes a BadgeQuery resolved by its own key. That key is distinct from
                // BadgeQueryHandler, which kind 18 builds.
                return new Indexer((CardActionController) scope7.resolve(ClassRefs.keyOf(CardActionController.class), null, null), (BadgeQuery) scope7.resolve(ClassRefs.keyOf(BadgeQuery.class), null, null), (RetryPolicy) scope7.resolve(ClassRefs.keyOf(RetryPolicy.class), null, null));
            case 8:
                Scope scope8 = (Scope) obj0;
                return new AppNotifier((CardActionController) scope8.resolve(ClassRefs.keyOf(CardActionController.class), null, null), (Notifier) scope8.resolve(ClassRefs.keyOf(Notifier.class), null, null));
            case 9:
                Scope scope9 = (Scope) obj0;
                // Needs only the session and config stores, so it can be built in any scope that
                // binds those two keys.
                return new SettingsHolder((SessionStore) scope9.resolve(ClassRefs.keyOf(SessionStore.class), null, null), (ConfigStore) scope9.resolve(ClassRefs.keyOf(ConfigStore.class), null, null));
            case 10:
                Scope scope10 = (Scope) obj0;
                // Eight dependencies are looked up here, including the MessageBus and HomeLayout
                // that kinds 12 and 17 also resolve.
                return new SyncPager((Pager) scope10.resolve(ClassRefs.keyOf(Pager.class), null, null), (AppSettings) scope10.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (SharedPreferences) scope10.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (Context) scope10.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (Fetcher) scope10.resolve(ClassRefs.keyOf(Fetcher.class), null, null), (ConfigStore) scope10.resolve(ClassRefs.keyOf(ConfigStore.class), null, null), (HomeLayout) scope10.resolve(ClassRefs.keyOf(HomeLayout.class), null, null), (MessageBus) scope10.resolve(ClassRefs.keyOf(MessageBus.class), null, null));
            case 11:
                Scope scope11 = (Scope) obj0;
                return new Launcher((kotlinx.coroutines.CoroutineScope) scope11.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (Context) scope11.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (AppContext) scope11.resolve(ClassRefs.keyOf(AppContext.class), null, null));
            case 12:
                Scope scope12 = (Scope) obj0;
                // Six lookups, one of them for Permissions, a key that no other kind in this
                // factory resolves.
                return new ThemeCatalog((AppSettings) scope12.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (Bookmarks) scope12.resolve(ClassRefs.keyOf(Bookmarks.class), null, null), (MessageBus) scope12.resolve(ClassRefs.keyOf(MessageBus.class), null, null), (Logger3) scope12.resolve(ClassRefs.keyOf(Logger3.class), null, null), (SessionStore) scope12.resolve(ClassRefs.keyOf(SessionStore.class), null, null), (Permissions) scope12.resolve(ClassRefs.keyOf(Permissions.class), null, null));
            case 13:
                Scope scope13 = (Scope) obj0;
                // The PrefsStore resolved here is the object that kind 3 constructs, so this kind
                // depends on that binding being present.
                return new WidgetHost((Context) scope13.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (Bookmarks) scope13.resolve(ClassRefs.keyOf(Bookmarks.class), null, null), (SessionStore) scope13.resolve(ClassRefs.keyOf(SessionStore.class), null, null), (PrefsStore) scope13.resolve(ClassRefs.keyOf(PrefsStore.class), null, null));
            case 14:
                // Like kind 2, this kind needs nothing but a Context from the scope.
                return new Metrics((Context) ((Scope) obj0).resolve(ClassRefs.keyOf(android.content.Context.class), null, null));
            case 15:
                Scope scope14 = (Scope) obj0;
                // NotificationPermission is the object that kind 2 builds, so this kind depends on kind 2
                // being bound in the same scope. A binding for kind 2 that resolved this product
                // would recurse without end.
                return new OnboardingController((NotificationPermission) scope14.resolve(ClassRefs.keyOf(NotificationPermission.class), null, null), (ConfigStore) scope14.resolve(ClassRefs.keyOf(ConfigStore.class), null, null), (SharedPreferences) scope14.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (KeyValueStore) scope14.resolve(ClassRefs.keyOf(KeyValueStore.class), null, null), (PromptDispatcher) scope14.resolve(ClassRefs.keyOf(PromptDispatcher.class), null, null), (Clock) scope14.resolve(ClassRefs.keyOf(Clock.class), null, null), (AppContext) scope14.resolve(ClassRefs.keyOf(AppContext.class), null, null), (Theme) scope14.resolve(ClassRefs.keyOf(Theme.class), null, null), (SessionStore) scope14.resolve(ClassRefs.keyOf(SessionStore.class), null, null));
            case 16:
                Scope scope15 = (Scope) obj0;
                return new SearchIndex((AppSettings) scope15.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (Context) scope15.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (SharedPreferences) scope15.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (Appearance) scope15.resolve(ClassRefs.keyOf(Appearance.class), null, null), (KeyValueStore) scope15.resolve(ClassRefs.keyOf(KeyValueStore.class), null, null), (AppContext) scope15.resolve(ClassRefs.keyOf(AppContext.class), null, null), (Analytics) scope15.resolve(ClassRefs.keyOf(Analytics.class), null, null));
            case 17:
                Scope scope16 = (Scope) obj0;
                // Resolves eleven dependencies, the most of any kind in this factory. Construction
                // fails if any one of those keys is unbound, and the failure surfaces only when
                // this kind is first invoked.
                return new ItemRepository((HomeLayout) scope16.resolve(ClassRefs.keyOf(HomeLayout.class), null, null), (GridSize) scope16.resolve(ClassRefs.keyOf(GridSize.class), null, null), (HistoryStore) scope16.resolve(ClassRefs.keyOf(HistoryStore.class), null, null), (Filter) scope16.resolve(ClassRefs.keyOf(Filter.class), null, null), (Sorter) scope16.resolve(ClassRefs.keyOf(Sorter.class), null, null), (ConfigStore) scope16.resolve(ClassRefs.keyOf(ConfigStore.class), null, null), (PromptDispatcher) scope16.resolve(ClassRefs.keyOf(PromptDispatcher.class), null, null), (Database) scope16.resolve(ClassRefs.keyOf(Database.class), null, null), (SharedPreferences) scope16.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (Cache) scope16.resolve(ClassRefs.keyOf(Cache.class), null, null), (Migrations) scope16.resolve(ClassRefs.keyOf(Migrations.class), null, null));
            case 18:
                Scope scope17 = (Scope) obj0;
                return new BadgeQueryHandler((AppSettings) scope17.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (Identity) scope17.resolve(ClassRefs.keyOf(Identity.class), null, null), (Analytics) scope17.resolve(ClassRefs.keyOf(Analytics.class), null, null), (HomeLayout) scope17.resolve(ClassRefs.keyOf(HomeLayout.class), null, null), (SharedPreferences) scope17.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null));
            case 19:
                Scope scope18 = (Scope) obj0;
                // ThemeController comes from the theming package imported above. It is the only
                // product here built from outside this package besides Database, which kinds 17,
                // 22 and 23 resolve.
                return new ThemeController((AppSettings) scope18.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (Context) scope18.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (SharedPreferences) scope18.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (Appearance) scope18.resolve(ClassRefs.keyOf(Appearance.class), null, null), (Colors) scope18.resolve(ClassRefs.keyOf(Colors.class), null, null), (Animator) scope18.resolve(ClassRefs.keyOf(Animator.class), null, null), (AppContext) scope18.resolve(ClassRefs.keyOf(AppContext.class), null, null), (Guide) scope18.resolve(ClassRefs.keyOf(Guide.class), null, null), (Palette) scope18.resolve(ClassRefs.keyOf(Palette.class), null, null));
            case 20:
                Scope scope19 = (Scope) obj0;
                return new StorageHolder((Context) scope19.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (SharedPreferences) scope19.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (KeyValueStore) scope19.resolve(ClassRefs.keyOf(KeyValueStore.class), null, null), (Clock) scope19.resolve(ClassRefs.keyOf(Clock.class), null, null), (ConfigStore) scope19.resolve(ClassRefs.keyOf(ConfigStore.class), null, null));
            case 21:
                Scope scope20 = (Scope) obj0;
                // The Importer created here is later resolved by kind 28's Restorer under the
                // Importer key.
                return new Importer((Context) scope20.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (ConfigStore) scope20.resolve(ClassRefs.keyOf(ConfigStore.class), null, null), (SharedPreferences) scope20.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (RealtimeClock) scope20.resolve(ClassRefs.keyOf(RealtimeClock.class), null, null), (Appearance) scope20.resolve(ClassRefs.keyOf(Appearance.class), null, null));
            case 22:
                Scope scope21 = (Scope) obj0;
                // resolved but not passed on
                Context cleanerContext = (Context) scope21.resolve(ClassRefs.keyOf(android.content.Context.class), null, null);
                SharedPreferences cleanerPreferences = (SharedPreferences) scope21.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null);
                Database cleanerDatabase = (Database) scope21.resolve(ClassRefs.keyOf(Database.class), null, null);
                CleanupTarget cleanupTarget = (CleanupTarget) scope21.resolve(ClassRefs.keyOf(CleanupTarget.class), null, null);
                Animator cleanerAnimator = (Animator) scope21.resolve(ClassRefs.keyOf(Animator.class), null, null);
                SessionStore cleanerSession = (SessionStore) scope21.resolve(ClassRefs.keyOf(SessionStore.class), null, null);
                return new Cleaner();
            case 23:
                Scope scope22 = (Scope) obj0;
                // Shortcuts shares the AnalyticsTracker key with kind 27 and the RealtimeClock key
                // with kinds 21 and 28.
                return new Shortcuts((Context) scope22.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (AnalyticsTracker) scope22.resolve(ClassRefs.keyOf(AnalyticsTracker.class), null, null), (AppSettings) scope22.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (RealtimeClock) scope22.resolve(ClassRefs.keyOf(RealtimeClock.class), null, null), (Database) scope22.resolve(ClassRefs.keyOf(Database.class), null, null));
            case 24:
                Scope scope23 = (Scope) obj0;
                // Exporter resolves Palette, which kind 19's ThemeController also takes.
                return new Exporter((Context) scope23.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (SharedPreferences) scope23.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (Palette) scope23.resolve(ClassRefs.keyOf(Palette.class), null, null), (KeyValueStore) scope23.resolve(ClassRefs.keyOf(KeyValueStore.class), null, null));
            case 25:
                Scope scope24 = (Scope) obj0;
                return new Tracker((Context) scope24.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (AppSettings) scope24.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (SharedPreferences) scope24.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null));
            case 26:
                Scope scope25 = (Scope) obj0;
                return new Haptics((Context) scope25.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (Appearance) scope25.resolve(ClassRefs.keyOf(Appearance.class), null, null));
            case 27:
                Scope scope26 = (Scope) obj0;
                // Grid2 resolves both GridConfig and Rotation, keys that no other kind in this
                // factory uses.
                return new Grid2((Context) scope26.resolve(ClassRefs.keyOf(android.content.Context.class), null, null), (GridConfig) scope26.resolve(ClassRefs.keyOf(GridConfig.class), null, null), (AnalyticsTracker) scope26.resolve(ClassRefs.keyOf(AnalyticsTracker.class), null, null), (Rotation) scope26.resolve(ClassRefs.keyOf(Rotation.class), null, null), (Cache) scope26.resolve(ClassRefs.keyOf(Cache.class), null, null));
            case 28:
                Scope scope27 = (Scope) obj0;
                // Restorer consumes an Importer from the scope, the product of kind 21. The scope
                // must be able to build or supply an Importer before this kind is invoked.
                return new Restorer((Appearance) scope27.resolve(ClassRefs.keyOf(Appearance.class), null, null), (BadgeQuery) scope27.resolve(ClassRefs.keyOf(BadgeQuery.class), null, null), (SharedPreferences) scope27.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (Reporter) scope27.resolve(ClassRefs.keyOf(Reporter.class), null, null), (Importer) scope27.resolve(ClassRefs.keyOf(Importer.class), null, null), (RealtimeClock) scope27.resolve(ClassRefs.keyOf(RealtimeClock.class), null, null));
            // Every kind not matched above, including negatives and values from 29 up, falls
            // through to TakeoutService. A new product therefore needs its own case before this one, or
            // its kind is silently served a TakeoutService instance.
            default:
                Scope scope28 = (Scope) obj0;
                // Nine lookups run in argument order. Cursor, Drawer and Menu are resolved only by
                // this branch.
                return new TakeoutService((AppContext) scope28.resolve(ClassRefs.keyOf(AppContext.class), null, null), (SharedPreferences) scope28.resolve(ClassRefs.keyOf(SharedPreferences.class), null, null), (ConfigStore) scope28.resolve(ClassRefs.keyOf(ConfigStore.class), null, null), (Bookmarks) scope28.resolve(ClassRefs.keyOf(Bookmarks.class), null, null), (Cursor) scope28.resolve(ClassRefs.keyOf(Cursor.class), null, null), (Clock) scope28.resolve(ClassRefs.keyOf(Clock.class), null, null), (Drawer) scope28.resolve(ClassRefs.keyOf(Drawer.class), null, null), (AppSettings) scope28.resolve(ClassRefs.keyOf(AppSettings.class), null, null), (Menu) scope28.resolve(ClassRefs.keyOf(Menu.class), null, null));
        }
    }
}
