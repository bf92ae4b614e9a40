/*
 * Builds the objects a dependency container hands out and also serves a few view click callbacks,
 * all through one two-argument invoke. The integer kind fixed at construction picks what invoke
 * does. Thirty shared instances, kinds 0 to 29, are created once when the class loads, and six of
 * them get extra names. For most kinds the first argument is a Scope: each dependency is fetched
 * from it by class through ClassRefs.resolve, cast to the expected type, and then passed in order
 * to a constructor or used to reach an object that already exists. Kinds 21 to 23 instead take a
 * host object and a View and return Unit.INSTANCE, and kind 20 hands both arguments to
 * Codec.apply.
 */
package app.settings;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import dralalio.launcher.savesystem.Database;

/**
 * Two-argument factory shared by many bindings; {@code kind} selects which object is built.
 */
public final class ServiceFactory extends LambdaBase implements Combiner {

    /**
     * Selects the switch branch in invoke. It is final, so one instance keeps one behaviour for
     * its whole life. Values 0 to 28 have their own branch, and every other value, 29 included,
     * runs the default branch.
     */
    public final int kind;
    /**
     * The arity goes to LambdaBase unchanged. The kind is not range-checked here, so an
     * out-of-range kind only shows up later, as default-branch behaviour when invoke runs.
     */
    public ServiceFactory(int arity, int kind) { super(arity); this.kind = kind; }

    /**
     * Every shared instance passes 2 as the arity, which matches the two parameters of invoke. The
     * number in each field name equals its kind, so factoryN always runs case N of invoke.
     */
    public static final ServiceFactory factory0 = new ServiceFactory(2, 0);
    public static final ServiceFactory factory1 = new ServiceFactory(2, 1);
    public static final ServiceFactory factory2 = new ServiceFactory(2, 2);
    public static final ServiceFactory factory3 = new ServiceFactory(2, 3);
    /**
     * Also named PACKAGE_MANAGER. It returns the package manager of the Context found in the scope
     * instead of building a new object.
     */
    public static final ServiceFactory factory4 = new ServiceFactory(2, 4);
    /**
     * Also named DATABASE. It returns the database field of the resolved PrefsHolder rather than
     * constructing anything.
     */
    public static final ServiceFactory factory5 = new ServiceFactory(2, 5);
    /**
     * Also named PROFILE_MODEL, and it builds a new ProfileModel from SharedPreferences and Clock.
     */
    public static final ServiceFactory factory6 = new ServiceFactory(2, 6);
    /**
     * Also named DATABASE_ACCESS, although what it builds is a PromptDispatcher taken from the
     * value of an AppearanceImpl.
     */
    public static final ServiceFactory factory7 = new ServiceFactory(2, 7);
    /**
     * Also named APP_CACHE. It builds a new Cache each time it is invoked, along with a fresh
     * callback wrapper.
     */
    public static final ServiceFactory factory8 = new ServiceFactory(2, 8);
    public static final ServiceFactory factory9 = new ServiceFactory(2, 9);
    public static final ServiceFactory factory10 = new ServiceFactory(2, 10);
    public static final ServiceFactory factory11 = new ServiceFactory(2, 11);
    public static final ServiceFactory factory12 = new ServiceFactory(2, 12);
    public static final ServiceFactory factory13 = new ServiceFactory(2, 13);
    public static final ServiceFactory factory14 = new ServiceFactory(2, 14);
    public static final ServiceFactory factory15 = new ServiceFactory(2, 15);
    public static final ServiceFactory factory16 = new ServiceFactory(2, 16);
    public static final ServiceFactory factory17 = new ServiceFactory(2, 17);
    public static final ServiceFactory factory18 = new ServiceFactory(2, 18);
    public static final ServiceFactory factory19 = new ServiceFactory(2, 19);
    public static final ServiceFactory factory20 = new ServiceFactory(2, 20);
    public static final ServiceFactory factory21 = new ServiceFactory(2, 21);
    public static final ServiceFactory factory22 = new ServiceFactory(2, 22);
    public static final ServiceFactory factory23 = new ServiceFactory(2, 23);
    public static final ServiceFactory factory24 = new ServiceFactory(2, 24);
    public static final ServiceFactory factory25 = new ServiceFactory(2, 25);
    public static final ServiceFactory factory26 = new ServiceFactory(2, 26);
    public static final ServiceFactory factory27 = new ServiceFactory(2, 27);
    public static final ServiceFactory factory28 = new ServiceFactory(2, 28);
    /**
     * Also named SHARED_PREFERENCES. Like any kind without its own case, it runs the default
     * branch and returns the prefs field of PrefsHolder.
     */
    public static final ServiceFactory factory29 = new ServiceFactory(2, 29);
    /** The names SetupTask's service module gives the shared instances it registers. */
    public static final ServiceFactory DATABASE = factory25, PACKAGE_MANAGER = factory24, PROFILE_MODEL = factory26,
            DATABASE_ACCESS = factory27, APP_CACHE = factory28, SHARED_PREFERENCES = factory29;

    /**
     * Each call for a builder kind runs new again, so a fresh object comes back on every call.
     * Whether a single instance gets reused depends on how the caller registers the binding. Only
     * the final kind field is read, and invoke writes no state.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.kind) { case 0: {
            // The two casts come before any lookup. A first argument that is not a Scope, or a
            // second that is not CreateParams, throws ClassCastException before the container is
            // touched.
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Each lookup passes the class reference from ClassRefs.resolve plus two nulls, the
            // same shape used in every builder branch. Lookups run top to bottom, so if one
            // throws, the later lookups and the constructor never run.
            Context context = (Context)container.resolve(ClassRefs.resolve(Context.class), null, null);
            // The returned Object is cast to the requested type. If the container holds something
            // else under that key, the cast throws ClassCastException.
            CardActionController appSettings2 = (CardActionController)container.resolve(ClassRefs.resolve(CardActionController.class), null, null);

            // Context and CardActionController must be registered in the container. This binding cannot be
            // created before both of them are.
            return new ContextSettingsProvider(context, appSettings2);
        } case 1: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Same shape as case 0, with ErrorReporter in place of Context. The provider takes the
            // reporter first and the CardActionController second.
            ErrorReporter errorReporter = (ErrorReporter)container.resolve(ClassRefs.resolve(ErrorReporter.class), null, null);
            CardActionController appSettings2 = (CardActionController)container.resolve(ClassRefs.resolve(CardActionController.class), null, null);

            return new ErrorReportProvider(errorReporter, appSettings2);
        } case 2: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Only one dependency is resolved here, and its type is KeepAliveSettings, not Clock.
            // ClockProvider receives that KeepAliveSettings object.
            KeepAliveSettings clock2 = (KeepAliveSettings)container.resolve(ClassRefs.resolve(KeepAliveSettings.class), null, null);

            return new ClockProvider(clock2);
        } case 3: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            GestureService analytics2 = (GestureService)container.resolve(ClassRefs.resolve(GestureService.class), null, null);
            KeepAliveSettings clock2 = (KeepAliveSettings)container.resolve(ClassRefs.resolve(KeepAliveSettings.class), null, null);
            Logger3 logger3 = (Logger3)container.resolve(ClassRefs.resolve(Logger3.class), null, null);
            Remover remover = (Remover)container.resolve(ClassRefs.resolve(Remover.class), null, null);

            // The argument order must match the QuadHolder constructor. KeepAliveSettings and Logger3 sit in
            // the second and third positions.
            return new QuadHolder(analytics2, clock2, logger3, remover);
        } case 4: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // RepositoryProvider gets whatever is registered for Repository. If that binding is
            // factory5, resolving it in turn pulls KeepAliveSettings, Marker, ColorSource and
            // StringSource2 from the scope.
            Repository repository = (Repository)container.resolve(ClassRefs.resolve(Repository.class), null, null);
            GestureService analytics2 = (GestureService)container.resolve(ClassRefs.resolve(GestureService.class), null, null);

            return new RepositoryProvider(repository, analytics2);
        } case 5: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Four lookups feed Repository in the order KeepAliveSettings, Marker, ColorSource,
            // StringSource2, which is also the order of the constructor parameters.
            KeepAliveSettings clock2 = (KeepAliveSettings)container.resolve(ClassRefs.resolve(KeepAliveSettings.class), null, null);
            Marker marker = (Marker)container.resolve(ClassRefs.resolve(Marker.class), null, null);
            ColorSource colorSource2 = (ColorSource)container.resolve(ClassRefs.resolve(ColorSource.class), null, null);
            StringSource2 stringSource2 = (StringSource2)container.resolve(ClassRefs.resolve(StringSource2.class), null, null);

            return new Repository(clock2, marker, colorSource2, stringSource2);
        } case 6: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Presenter takes Marker, Logger3 and Tracker, which are resolved and passed in that
            // order.
            Marker marker = (Marker)container.resolve(ClassRefs.resolve(Marker.class), null, null);
            Logger3 logger3 = (Logger3)container.resolve(ClassRefs.resolve(Logger3.class), null, null);
            Tracker tracker = (Tracker)container.resolve(ClassRefs.resolve(Tracker.class), null, null);

            return new Presenter(marker, logger3, tracker);
        } case 7: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Eight dependencies are resolved, each in the position it takes in the HomeViewModel
            // constructor, from Context first to AppUsageHook last. If SharedPreferences is bound
            // through SHARED_PREFERENCES, this lookup returns the prefs field of PrefsHolder by
            // way of the default branch.
            Context context = (Context)container.resolve(ClassRefs.resolve(Context.class), null, null);
            SharedPreferences preferences = (SharedPreferences)container.resolve(ClassRefs.resolve(SharedPreferences.class), null, null);
            ConfigStore configStore = (ConfigStore)container.resolve(ClassRefs.resolve(ConfigStore.class), null, null);
            KeyValueStore keyValueStore = (KeyValueStore)container.resolve(ClassRefs.resolve(KeyValueStore.class), null, null);
            Logger3 logger3 = (Logger3)container.resolve(ClassRefs.resolve(Logger3.class), null, null);
            MessageBus messageBus = (MessageBus)container.resolve(ClassRefs.resolve(MessageBus.class), null, null);
            Permissions permissions = (Permissions)container.resolve(ClassRefs.resolve(Permissions.class), null, null);
            AppUsageHook appUsageHook = (AppUsageHook)container.resolve(ClassRefs.resolve(AppUsageHook.class), null, null);

            return new HomeViewModel(context, preferences, configStore, keyValueStore, logger3, messageBus, permissions, appUsageHook);
        } case 8: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Thirteen lookups, one for each LauncherViewModel parameter and in the same order.
            // The LauncherState value goes into the fourth parameter.
            Context context = (Context)container.resolve(ClassRefs.resolve(Context.class), null, null);
            SharedPreferences preferences = (SharedPreferences)container.resolve(ClassRefs.resolve(SharedPreferences.class), null, null);
            Badges badges = (Badges)container.resolve(ClassRefs.resolve(Badges.class), null, null);
            LauncherState locationNotice = (LauncherState)container.resolve(ClassRefs.resolve(LauncherState.class), null, null);
            DialogCreator dialogCreator = (DialogCreator)container.resolve(ClassRefs.resolve(DialogCreator.class), null, null);
            Logger3 logger3 = (Logger3)container.resolve(ClassRefs.resolve(Logger3.class), null, null);
            Clock clock = (Clock)container.resolve(ClassRefs.resolve(Clock.class), null, null);
            Marker marker = (Marker)container.resolve(ClassRefs.resolve(Marker.class), null, null);
            Folders folders = (Folders)container.resolve(ClassRefs.resolve(Folders.class), null, null);
            Widgets2 widgets2 = (Widgets2)container.resolve(ClassRefs.resolve(Widgets2.class), null, null);
            Gestures gestures = (Gestures)container.resolve(ClassRefs.resolve(Gestures.class), null, null);
            DrawerComponent drawer2 = (DrawerComponent)container.resolve(ClassRefs.resolve(DrawerComponent.class), null, null);
            AppUsageHook appUsageHook = (AppUsageHook)container.resolve(ClassRefs.resolve(AppUsageHook.class), null, null);

            // There are thirteen constructor arguments. Clock and KeepAliveSettings are distinct types, and
            // this branch takes Clock only. Keep the order exactly in step with LauncherViewModel.
            return new LauncherViewModel(context, preferences, badges, locationNotice, dialogCreator, logger3, clock, marker, folders, widgets2, gestures, drawer2, appUsageHook);
        } case 9: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Nineteen lookups run in constructor order, with KeyValueStore first and Updates
            // last. A failure on a late dependency therefore happens only after all the earlier
            // ones have been fetched.
            KeyValueStore keyValueStore = (KeyValueStore)container.resolve(ClassRefs.resolve(KeyValueStore.class), null, null);
            Marker marker = (Marker)container.resolve(ClassRefs.resolve(Marker.class), null, null);
            AppList appList = (AppList)container.resolve(ClassRefs.resolve(AppList.class), null, null);
            Logger3 logger3 = (Logger3)container.resolve(ClassRefs.resolve(Logger3.class), null, null);
            Bookmarks bookmarks = (Bookmarks)container.resolve(ClassRefs.resolve(Bookmarks.class), null, null);
            KeepAliveSettings clock2 = (KeepAliveSettings)container.resolve(ClassRefs.resolve(KeepAliveSettings.class), null, null);
            GestureService analytics2 = (GestureService)container.resolve(ClassRefs.resolve(GestureService.class), null, null);
            Remover remover = (Remover)container.resolve(ClassRefs.resolve(Remover.class), null, null);
            Tracker tracker = (Tracker)container.resolve(ClassRefs.resolve(Tracker.class), null, null);
            MessageBus messageBus = (MessageBus)container.resolve(ClassRefs.resolve(MessageBus.class), null, null);
            SessionStore sessionStore = (SessionStore)container.resolve(ClassRefs.resolve(SessionStore.class), null, null);
            Tasks tasks = (Tasks)container.resolve(ClassRefs.resolve(Tasks.class), null, null);
            // Clock is resolved separately from the KeepAliveSettings fetched earlier. They are
            // different keys in the scope, so the two lookups can yield unrelated objects.
            Clock clock = (Clock)container.resolve(ClassRefs.resolve(Clock.class), null, null);
            Menu menu = (Menu)container.resolve(ClassRefs.resolve(Menu.class), null, null);
            DialogCreator dialogCreator = (DialogCreator)container.resolve(ClassRefs.resolve(DialogCreator.class), null, null);
            Backup backup = (Backup)container.resolve(ClassRefs.resolve(Backup.class), null, null);
            SharedPreferences preferences = (SharedPreferences)container.resolve(ClassRefs.resolve(SharedPreferences.class), null, null);
            AppSettings appSettings = (AppSettings)container.resolve(ClassRefs.resolve(AppSettings.class), null, null);
            Updates updates = (Updates)container.resolve(ClassRefs.resolve(Updates.class), null, null);

            // There are nineteen arguments. Both KeepAliveSettings and Clock are passed, at the sixth and
            // thirteenth positions. Swapping any neighbouring pair of the same type would still
            // compile while the wrong object is passed.
            return new DrawerViewModel(keyValueStore, marker, appList, logger3, bookmarks, clock2, analytics2, remover, tracker, messageBus, sessionStore, tasks, clock, menu, dialogCreator, backup, preferences, appSettings, updates);
        } case 10: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // PurchasePayload is the only dependency of HapticsProvider.
            PurchasePayload purchasePayload = (PurchasePayload)container.resolve(ClassRefs.resolve(PurchasePayload.class), null, null);

            return new HapticsProvider(purchasePayload);
        } case 11: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // ThemeProvider takes AppSettings, RemoteConfig, Database, Cache, Locale2 and Theming
            // in that order. If Cache is bound through APP_CACHE, resolving it runs case 28, which
            // builds a Cache with its own callback.
            AppSettings appSettings = (AppSettings)container.resolve(ClassRefs.resolve(AppSettings.class), null, null);
            RemoteConfig analytics3 = (RemoteConfig)container.resolve(ClassRefs.resolve(RemoteConfig.class), null, null);
            // If Database is bound through DATABASE, this lookup returns the database field of
            // PrefsHolder via case 25 instead of a newly built object.
            Database database = (Database)container.resolve(ClassRefs.resolve(Database.class), null, null);
            Cache cache = (Cache)container.resolve(ClassRefs.resolve(Cache.class), null, null);
            Locale2 locale2 = (Locale2)container.resolve(ClassRefs.resolve(Locale2.class), null, null);
            Theming theming = (Theming)container.resolve(ClassRefs.resolve(Theming.class), null, null);

            return new ThemeProvider(appSettings, analytics3, database, cache, locale2, theming);
        } case 12: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Six lookups for LayoutProvider, in parameter order. The Appearance resolved last is
            // the same type that case 27 casts to AppearanceImpl.
            Gesture gesture = (Gesture)container.resolve(ClassRefs.resolve(Gesture.class), null, null);
            LauncherState locationNotice = (LauncherState)container.resolve(ClassRefs.resolve(LauncherState.class), null, null);
            Layout2 layout2 = (Layout2)container.resolve(ClassRefs.resolve(Layout2.class), null, null);
            Grid grid = (Grid)container.resolve(ClassRefs.resolve(Grid.class), null, null);
            Animation2 animation2 = (Animation2)container.resolve(ClassRefs.resolve(Animation2.class), null, null);
            Appearance appearance = (Appearance)container.resolve(ClassRefs.resolve(Appearance.class), null, null);

            return new LayoutProvider(gesture, locationNotice, layout2, grid, animation2, appearance);
        } case 13: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Ten dependencies are passed to SettingsViewModel in the order they are looked up.
            // PackageManager comes last, and when it is bound through PACKAGE_MANAGER it is the
            // one case 24 reads from the scope's Context.
            AppSettings appSettings = (AppSettings)container.resolve(ClassRefs.resolve(AppSettings.class), null, null);
            SharedPreferences preferences = (SharedPreferences)container.resolve(ClassRefs.resolve(SharedPreferences.class), null, null);
            Database database = (Database)container.resolve(ClassRefs.resolve(Database.class), null, null);
            Sync sync = (Sync)container.resolve(ClassRefs.resolve(Sync.class), null, null);
            Locale2 locale2 = (Locale2)container.resolve(ClassRefs.resolve(Locale2.class), null, null);
            Cache cache = (Cache)container.resolve(ClassRefs.resolve(Cache.class), null, null);
            RemoteConfig analytics3 = (RemoteConfig)container.resolve(ClassRefs.resolve(RemoteConfig.class), null, null);
            Apps apps = (Apps)container.resolve(ClassRefs.resolve(Apps.class), null, null);
            Theming theming = (Theming)container.resolve(ClassRefs.resolve(Theming.class), null, null);
            PackageManager packageManager = (PackageManager)container.resolve(ClassRefs.resolve(PackageManager.class), null, null);

            return new SettingsViewModel(appSettings, preferences, database, sync, locale2, cache, analytics3, apps, theming, packageManager);
        } case 14: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            KeepAliveSettings clock2 = (KeepAliveSettings)container.resolve(ClassRefs.resolve(KeepAliveSettings.class), null, null);
            GestureService analytics2 = (GestureService)container.resolve(ClassRefs.resolve(GestureService.class), null, null);
            SessionStore sessionStore = (SessionStore)container.resolve(ClassRefs.resolve(SessionStore.class), null, null);
            Logger3 logger3 = (Logger3)container.resolve(ClassRefs.resolve(Logger3.class), null, null);
            Remover remover = (Remover)container.resolve(ClassRefs.resolve(Remover.class), null, null);

            // KeepAliveSettings, GestureService, SessionStore, Logger3 and Remover are passed in that order.
            return new Hub(clock2, analytics2, sessionStore, logger3, remover);
        } case 15: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            AppSettings appSettings = (AppSettings)container.resolve(ClassRefs.resolve(AppSettings.class), null, null);
            RemoteConfig analytics3 = (RemoteConfig)container.resolve(ClassRefs.resolve(RemoteConfig.class), null, null);
            Database database = (Database)container.resolve(ClassRefs.resolve(Database.class), null, null);

            // Rules, RulesProvider and Backups share the AppSettings, RemoteConfig, Database prefix.
            // The last two also take Locale2.
            return new Rules(appSettings, analytics3, database);
        } case 16: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            AppSettings appSettings = (AppSettings)container.resolve(ClassRefs.resolve(AppSettings.class), null, null);
            RemoteConfig analytics3 = (RemoteConfig)container.resolve(ClassRefs.resolve(RemoteConfig.class), null, null);
            Database database = (Database)container.resolve(ClassRefs.resolve(Database.class), null, null);
            Locale2 locale2 = (Locale2)container.resolve(ClassRefs.resolve(Locale2.class), null, null);

            return new RulesProvider(appSettings, analytics3, database, locale2);
        } case 17: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Backups takes the same four types as RulesProvider, in the same order. Only the
            // class being built differs.
            AppSettings appSettings = (AppSettings)container.resolve(ClassRefs.resolve(AppSettings.class), null, null);
            RemoteConfig analytics3 = (RemoteConfig)container.resolve(ClassRefs.resolve(RemoteConfig.class), null, null);
            Database database = (Database)container.resolve(ClassRefs.resolve(Database.class), null, null);
            Locale2 locale2 = (Locale2)container.resolve(ClassRefs.resolve(Locale2.class), null, null);

            return new Backups(appSettings, analytics3, database, locale2);
        } case 18: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // StatsProvider starts with AppSettings and RemoteConfig, like the rule builders, but
            // then takes CoroutineHost, Statistics and Reporter instead of Database.
            AppSettings appSettings = (AppSettings)container.resolve(ClassRefs.resolve(AppSettings.class), null, null);
            RemoteConfig analytics3 = (RemoteConfig)container.resolve(ClassRefs.resolve(RemoteConfig.class), null, null);
            CoroutineHost coroutineHost = (CoroutineHost)container.resolve(ClassRefs.resolve(CoroutineHost.class), null, null);
            Statistics statistics = (Statistics)container.resolve(ClassRefs.resolve(Statistics.class), null, null);
            Reporter reporter = (Reporter)container.resolve(ClassRefs.resolve(Reporter.class), null, null);

            return new StatsProvider(appSettings, analytics3, coroutineHost, statistics, reporter);
        } case 19: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Eight lookups in constructor order. IconAssistant goes into the seventh parameter
            // and SharedPreferences into the last.
            Tagged2 tagged2 = (Tagged2)container.resolve(ClassRefs.resolve(Tagged2.class), null, null);
            Database database = (Database)container.resolve(ClassRefs.resolve(Database.class), null, null);
            Locale2 locale2 = (Locale2)container.resolve(ClassRefs.resolve(Locale2.class), null, null);
            RemoteConfig analytics3 = (RemoteConfig)container.resolve(ClassRefs.resolve(RemoteConfig.class), null, null);
            Theming theming = (Theming)container.resolve(ClassRefs.resolve(Theming.class), null, null);
            Help help = (Help)container.resolve(ClassRefs.resolve(Help.class), null, null);
            IconAssistant ads = (IconAssistant)container.resolve(ClassRefs.resolve(IconAssistant.class), null, null);
            SharedPreferences preferences = (SharedPreferences)container.resolve(ClassRefs.resolve(SharedPreferences.class), null, null);

            return new AdsProvider(tagged2, database, locale2, analytics3, theming, help, ads, preferences);
        } case 20: {
            // Both arguments go to Codec.apply without casts, so this branch does no type check of
            // its own. Its result is whatever Codec.apply returns.
            return Codec.apply(first, second);
        } case 21: {
            // Kinds 21 and 22 are click handlers, not builders. The first argument must be a
            // ContainerRef, and its context is used to open a help article. The clicked View is
            // ignored. Both return Unit.INSTANCE.
            ActionHost host = (ActionHost)first;
            // The View cast runs before anything is opened. A second argument that is not a View
            // throws, and no article is opened.
            View view = (View)second;
            // The context comes from the field of the ActionHost and is passed to
            // Analytics.openUrl along with a fixed help-article address.
            Analytics.openUrl(host.context, "https://help.app.example/article/136-severe-issues");
            return Unit.INSTANCE;
        } case 22: {
            // Same steps as kind 21; only the article address passed to Analytics.openUrl differs.
            ActionHost host = (ActionHost)first;
            View view = (View)second;
            Analytics.openUrl(host.context, "https://help.app.example/article/102-launcher-not-staying-as-default");
            return Unit.INSTANCE;
        } case 23: {
            // Kind 23 is a click handler that does nothing. Both arguments are cast, so the wrong
            // types still throw, and it then returns Unit.INSTANCE.
            TipCard dialog = (TipCard)first;
            View view = (View)second;
            return Unit.INSTANCE;
        } case 24: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Only Context is resolved. The PackageManager returned comes from that Context, so it
            // matches whichever Context the scope holds.
            Context context = (Context)container.resolve(ClassRefs.resolve(Context.class), null, null);

            return context.getPackageManager();
        } case 25: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Returns an object PrefsHolder already holds rather than constructing one, so each
            // call gives what that field holds at the moment of the call.
            PrefsHolder prefsHolder = (PrefsHolder)container.resolve(ClassRefs.resolve(PrefsHolder.class), null, null);

            // Kinds 25 and 29/default both read from the same PrefsHolder. Kind 25 returns its
            // database field, and the default branch returns its prefs field.
            return prefsHolder.database;
        } case 26: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // ProfileModel takes SharedPreferences and Clock. It uses the Clock binding, not
            // KeepAliveSettings.
            SharedPreferences preferences = (SharedPreferences)container.resolve(ClassRefs.resolve(SharedPreferences.class), null, null);
            Clock clock = (Clock)container.resolve(ClassRefs.resolve(Clock.class), null, null);

            return new ProfileModel(preferences, clock);
        } case 27: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // The resolved Appearance is cast to AppearanceImpl so its value field can be read. If
            // the scope holds a different Appearance implementation, this throws
            // ClassCastException.
            Appearance appearance = (Appearance)container.resolve(ClassRefs.resolve(Appearance.class), null, null);

            return new PromptDispatcher(((AppearanceImpl)appearance).value);
        } case 28: {
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Context and Guide are resolved before the callback is built, so a failed lookup
            // means no Callback is created.
            Context context = (Context)container.resolve(ClassRefs.resolve(Context.class), null, null);
            Guide guide = (Guide)container.resolve(ClassRefs.resolve(Guide.class), null, null);
            // The callback gets the same Scope that resolved Context and Guide, with 0 as its
            // second argument. It is then wrapped in CallbackWrapper before it reaches Cache.
            Callback callback = new Callback(container, 0);

            CallbackWrapper callbackWrapper = new CallbackWrapper(callback);
            return new Cache(context, guide, callbackWrapper);
        } default: {
            // Runs for kind 29 and for any other kind outside 0 to 28, including negative values
            // passed to the public constructor.
            Scope container = (Scope)first;
            CreateParams params = (CreateParams)second;
            // Same lookup as case 25, but this branch returns the prefs field. When the
            // SharedPreferences binding is SHARED_PREFERENCES, this is where the SharedPreferences
            // resolved by the other branches comes from.
            PrefsHolder prefsHolder = (PrefsHolder)container.resolve(ClassRefs.resolve(PrefsHolder.class), null, null);

            return prefsHolder.prefs;
        } }
    }
}
