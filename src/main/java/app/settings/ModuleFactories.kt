package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

// The main module's factories (DialogActions.registerActions): each kind builds the type it is
// registered for, its dependencies resolved from the scope the definition is called with.

private inline fun <reified T : Any> Any?.dep(): T = (this as Scope).resolve(T::class, null, null) as T

/** Definition bodies of the main module, called with (Scope, CreateParams). */
class SimpleAction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kinds must match the numbers the module registers with; any kind above 28 or below 0 gives
     * Feature13.
     */
    override fun invoke(scope: Any?, params: Any?): Any? = when (kind) {
        0 -> Feature00()
        1 -> ConnectionTask()
        2 -> Feature55()
        3 -> ErrorReporter()
        4 -> Feature07()
        // ResourceProvider's preferences come from the same scope the definition is called with.
        5 -> ResourceProvider().apply { preferences = scope.dep() }
        // Backup's info sheet shows nothing.
        6 -> Backup { _, _, _, _ -> }
        7 -> Feature54()
        8 -> Feature53()
        9 -> Feature18()
        10 -> Badges()
        11 -> Feature05()
        12 -> Feature50()
        13 -> Feature32()
        14 -> Feature19()
        15 -> Feature37()
        16 -> Feature38()
        17 -> Feature39()
        18 -> Feature43()
        19 -> Feature44()
        20 -> Feature45()
        21 -> Feature46()
        22 -> LauncherDB()
        23 -> PurchasePayload(scope.dep(), scope.dep(), scope.dep(), scope.dep())
        // The icon loader is the launcher's icon settings; the other two loaders are never read.
        24 -> LoaderParams(scope.dep(), scope.dep(), scope.dep(), null, IconPlatform(BadgeProvider(scope.dep<Context>().packageManager),
            scope.dep<Context>().resources.getDimensionPixelSize(android.R.dimen.app_icon_size), IconStore()), null, scope.dep())
        25 -> Feature48()
        26 -> SearchableServiceConnection()
        27 -> Feature09()
        28 -> Feature10()
        else -> Feature13()
    }
}

/** Definition bodies of the main module, called with (Scope, CreateParams). */
class ScreenAction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, params: Any?): Any? = when (kind) {
        0 -> Feature59(scope.dep<Context>().getSystemService(android.content.pm.LauncherApps::class.java))
        1 -> Feature60()
        2 -> Feature11()
        3 -> AccountViewModel(scope.dep(), scope.dep(), scope.dep())
        4 -> Feature31()
        5 -> Feature52()
        6 -> Feature02()
        7 -> Feature33()
        8 -> Feature34()
        9 -> Feature35()
        10 -> Feature36()
        11 -> Feature40()
        12 -> Feature41()
        13 -> Feature42()
        14 -> dralalio.launcher.play_store.PlayStoreWhitelist()
        15 -> Feature04()
        16 -> Feature06()
        17 -> Feature08()
        18 -> Feature12()
        // The registered AppSettings must also be a CoroutineScope, or this cast throws
        // ClassCastException.
        19 -> PriceAnalytics(scope.dep(), scope.dep(), scope.dep(), scope.dep<SharedPreferences>(), scope.dep<AppSettings>() as CoroutineScope)
        20 -> Feature16()
        21 -> Feature17()
        22 -> WidgetSearchCompletionProvider()
        23 -> Indexer(scope.dep(), scope.dep(), scope.dep())
        24 -> ListAdapter()
        25 -> Folding()
        26 -> Feature26()
        27 -> IconCache()
        28 -> Feature56()
        else -> Feature57()
    }
}

/** The main module's further definition bodies, kinds 3 to 12 of PromptSide. */
fun promptSideProduct(kind: Int, scope: Any?): Any? = when (kind) {
    // Kinds below 3 or above 11 fall through to Managed.
    3 -> Statistics()
    4 -> Feature28()
    5 -> PreferenceStore(scope.dep<Context>())
    6 -> Theme()
    7 -> Feature47()
    8 -> Feature49()
    // Both lazies resolve only on first read, so LauncherState and ControllerState need not exist
    // when this is built.
    9 -> ControllerDependencies(lazy { scope.dep<LauncherState>() }, lazy { scope.dep<ControllerState>() }, scope.dep(), scope.dep(), scope.dep(),
        scope.dep(), scope.dep(), scope.dep(), scope.dep<AppSettings>() as CoroutineScope)
    10 -> AppConfig()
    11 -> WidgetSearchCompletionProvider()
    else -> Managed()
}

/** The notice's presenter, built by ViewModelFactory over the launcher state from the app's scope. */
fun migrationNotice(s: Any?) = s.dep<ViewModelFactory>().createNotice(s.dep()).apply {
    // Main looper, so work posted to this handler runs on the UI thread.
    handler = android.os.Handler(android.os.Looper.getMainLooper())
    cache = coil.Coil.imageLoader(s.dep<Context>()).memoryCache
    settingsHolder = s.dep()
    index = s.dep()
    val app = s.dep<Context>()
    proRequired = Runnable {
        // FLAG_ACTIVITY_NEW_TASK is needed because the scope's Context may not be an Activity;
        // starting an activity from a non-Activity context without it throws.
        app.startActivity(android.content.Intent(app, dralalio.launcher.purchase.ui.PurchaseProActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * The definitions that the code's modules ask for and that only the program's other parts would
 * give: the application's preferences, config store and database (PrefsHolder, which the service
 * module's Database and SharedPreferences read), the home layout that the item repository loads
 * (empty until items are placed; home reads its items on the main thread), and the plain objects
 * that the definitions take, each built as its callers build it.
 */
fun handOn(registry: ActionRegistry, app: Context) {
    fun give(type: kotlin.reflect.KClass<*>, body: (Any?) -> Any) {
        // The definition's params are dropped; each body sees only the scope.
        Bindings.register(ComponentBinding(type, { scope: Any?, _: Any? -> body(scope) }, 1), registry)
    }
    // One layout shared by every HomeLayout resolve and by PrefsHolder, whose body sets its
    // database; until PrefsHolder is first resolved the layout's database is not set by this code.
    val layout = HomeLayout(0, arrayOf(), ArrayList(), ArrayList())
    give(HomeLayout::class) { layout }
    give(PrefsHolder::class) {
        layout.database = androidx.room.Room.databaseBuilder(app, dralalio.launcher.savesystem.Database::class.java, "launcher")
            .allowMainThreadQueries().build()
        // The same file PreferenceManager.getDefaultSharedPreferences opens, so both see the same
        // values.
        PrefsHolder(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE), it.dep(), layout, null)
    }
    give(GridSize::class) { GridSize(4, 5) }
    give(ManualFolderService::class) { ManualFolderService(app, "folders") }
    give(SharedAppItemCache::class) { SharedAppItemCache() }
    give(HistoryStore::class) { HistoryStore(it.dep()) }
    give(Filter::class) { Filter(it.dep()) }
    give(Sorter::class) { Sorter(it.dep(), it.dep()) }
    give(Migrations::class) { Migrations(null) }
    give(UserResolver::class) { UserResolver(it.dep()) }
    give(ContextImpl::class) { LauncherHost(it.dep(), it.dep()) }
    give(BadgeQuery::class) {
        // addAll copies the stored set, which must not be changed in place; when the key is absent
        // the empty default comes back.
        BadgeQueryImpl(BadgeResult().apply { entries.addAll(it.dep<SharedPreferences>().getStringSet(BadgeQueryImpl.LIMITED_APPS, emptySet())!!) }, TrackedApps(emptyList()))
    }
    give(Logger3::class) { PurchaseRepository }
    give(Logger::class) { Logger(Logger.TAG) }
    give(SessionStore::class) { SessionStore() }
    give(Bookmarks::class) { BookmarksImpl() }
    give(PrefsStore::class) { PrefsStore(it.dep(), it.dep()) }
    give(Clock::class) { Clock() }
    give(Identity::class) { Identity() }
    give(GridConfig::class) { GridConfig() }
    give(Pager::class) { Pager() }
    give(Colors::class) { Colors() }
    give(Palette::class) { Palette() }
    give(Notifier::class) { Notifier(app) }
    give(CleanupTarget::class) { CleanupTarget() }
    give(Cursor::class) { Cursor() }
    give(Animator::class) { Animator() }
    give(Menu::class) { Menu() }
    give(Permissions::class) { Permissions() }
    give(Reporter::class) { WidgetManagerHolder(android.appwidget.AppWidgetManager.getInstance(app)) }
    give(RetryPolicy::class) { RetryPolicy() }
    give(RemoteConfigSource::class) { RemoteConfigSource(it.dep()) }
    give(OverlayHost::class) { OverlayHostImpl(app) }
    // Resolves the other type, so both give whatever that binding gives.
    give(Fetcher::class) { it.dep<PriceAnalytics>() }
    give(BreakerRegistryImpl::class) { BreakerRegistryImpl(app) }
    give(BreakerRegistry::class) { it.dep<BreakerRegistryImpl>() }
    give(LauncherOptions::class) { LauncherOptionsImpl(false) }
    give(UsageRepository::class) { UsageRepository() }
    give(ThemeManager::class) { dralalio.launcher.theming.ThemeManagerImpl(app) }
    give(AppIdLookup::class) { AppIdLookup(it.dep()) }
    give(SessionTracker::class) { DefaultSessionTracker() }
    give(dralalio.launcher.widget.WidgetManager::class) { dralalio.launcher.widget.WidgetManager(android.appwidget.AppWidgetHost(app, 1)) }
    give(UsageEventStore::class) { UsageEventStore(app) }
    give(BreakerDependencies::class) { BreakerDependencies(it.dep(), null, it.dep(), null, NotifierImpl(), ForegroundTrackerImpl(), null) }
    // The device-use events: the screen going on (1) or off (0).
    give(DefaultObserverSet::class) {
        DefaultObserverSet().apply {
            // Set from PowerManager before any broadcast, so mode is right from the start; !!
            // throws if there is no PowerManager.
            mode = if (app.getSystemService(android.os.PowerManager::class.java)!!.isInteractive) 1 else 0
            // Screen on and off broadcasts only reach receivers registered at runtime, so this
            // cannot move to the manifest.
            app.registerReceiver(object : android.content.BroadcastReceiver() {
                // The filter lets only the two actions through, so anything not SCREEN_ON is off.
                override fun onReceive(context: Context, intent: android.content.Intent) = post(if (intent.action == android.content.Intent.ACTION_SCREEN_ON) 1 else 0)
            }, android.content.IntentFilter(android.content.Intent.ACTION_SCREEN_ON).apply { addAction(android.content.Intent.ACTION_SCREEN_OFF) })
        }
    }
    give(NotificationController::class) { NotificationController(app) }
    give(MorningModeScheduler::class) {
        val observers = it.dep<DefaultObserverSet>()
        // The same observer set goes to the dependencies and the scheduler, so both hear the same
        // events.
        MorningModeScheduler(it.dep(), SchedulerDependencies(observers, it.dep(), it.dep(), null, it.dep(), null), observers, it.dep(), it.dep())
    }
    give(PlaybackTracker::class) {
        val source = UsageStatsProvider(UsageStatsHost(app, it.dep(), null), 0).invoke() as UsageStatsSource
        PlaybackTracker(it.dep(), it.dep(), it.dep<AppSettings>() as CoroutineScope, it.dep<BadgeQuery>() as BadgeQueryImpl, TrackerConfig(true, source),
            it.dep(), it.dep(), it.dep())
    }
    give(Analytics::class) { it.dep<AppContext>() }
    give(EventSink::class) { it.dep<EventDispatcher>() }
    give(ControllerListener::class) { it.dep<SettingJob>() }
    give(ControllerFactory::class) { object : ControllerFactory {} }
    give(SearchIndex::class) { it.dep<SearchEngine>() }
    give(Marker::class) { it.dep<DismissButton>() }
    give(DialogCreator::class) { DialogFactory() }
    give(IconLoader::class) { DefaultIconLoader(it.dep<LoaderParams>().iconLoader as IconPlatform) }
    give(Provider::class) { DialogOutput(app as android.app.Application) }
    // Errors the diagnostics menu and the APK download report show as a toast, as on the purchase screen.
    give(ErrorNotifier::class) {
        object : ErrorNotifier {
            /**
             * The error and extra are not read; every failure shows the same message.
             */
            override fun onFailure(error: Exception, extra: Any?) =
                android.widget.Toast.makeText(app, dralalio.launcher.R.string.error_unknown, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
    give(BillingService::class) { it.dep<Launcher>() }
    // The presenters' shared parts. No part builds a notice's badge (EventTracker) or a tracker check's handler (ResultHandler) outside its own work.
    give(ViewModelFactory::class) {
        // CoroutineHost and KeepAliveSettings are built fresh for each resolve; the launch source
        // is always HOME.
        ViewModelFactory(it.dep(), it.dep(), CoroutineHost(), KeepAliveSettings(), it.dep(), it.dep(), it.dep(), null, it.dep(), it.dep(),
            it.dep(), it.dep(), it.dep(), it.dep<ErrorReporter>(), it.dep(), it.dep(), null, it.dep(), common.LaunchSource.HOME, it.dep(), it.dep())
    }
    // The diagnostics menu's checks; the Icon Assistant is never available.
    give(PackageChecker::class) { PackageChecker(app) }
    give(InstallTimeProvider::class) { InstallTimeProvider(app) }
    give(Help::class) { Help() }
    give(FeedbackProvider::class) { ViewFeedback(app) }
    give(IconAssistant::class) { IconAssistant().apply { prefs = FlagStore(it.dep()) } }
    give(dralalio.launcher.niagarald.AccountBackend::class) {
        // AccountBackend and NiagaraIdClient take their dispatcher from the same
        // SerializerRegistry.
        it.dep<dralalio.launcher.niagarald.SerializerRegistry>().let { registry -> dralalio.launcher.niagarald.AccountBackend(registry.context, registry.dispatcher) }
    }
    give(dralalio.launcher.niagarald.NiagaraIdClient::class) {
        it.dep<dralalio.launcher.niagarald.SerializerRegistry>().let { registry -> dralalio.launcher.niagarald.NiagaraIdClient(registry.dispatcher, registry.tokenProvider) }
    }
    give(dralalio.launcher.niagarald.SerializerRegistry::class) {
        // Same preferences file as PrefsHolder above.
        dralalio.launcher.niagarald.SerializerRegistry(app, ApiClient(), app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}
