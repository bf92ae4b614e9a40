/*
 * Implements one Function1 whose behaviour is picked by an integer id. Thirty shared constants
 * with ids 0 through 29 are built in the static initializer, and invoke sends every call on to
 * dispatch, which switches on that id. Most ids expect a ComponentBinding and add one class
 * reference to its items. Id 16 expects a ServiceModule and binds a long run of component
 * definitions into it, registering each one only when the module was ready. It passes many of the
 * resulting holders to PromptQueue together with the constant whose case adds the matching extra
 * type. The other ids show a root-access prompt, return an empty string for a number, describe a
 * MediaController or run a PendingAction.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.session.MediaController;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Collection;

/**
 * Several lambda bodies merged into one class; {@link #id} selects the body that {@link #dispatch} runs.
 */
public final class SetupTask extends LambdaBase implements Function1<Object, Object> {
    /**
     * Each constant's id, assigned in the static block, picks its case in dispatch; ids 0 to 29
     * are each used once. For example, ROTATION has id 6 and adds Rotation, and TAGGED has id 28
     * and adds Tagged2. Renumbering a constant changes what it does without any other edit.
     */
    public static final SetupTask ROOT_ACCESS_DIALOG;
    public static final SetupTask SCREEN_LOCK;
    public static final SetupTask DATABASE_SETUP;
    public static final SetupTask BACKUP;
    public static final SetupTask BOOKMARKS;
    public static final SetupTask APPEARANCE;
    public static final SetupTask ROTATION;
    public static final SetupTask PROVIDER;
    public static final SetupTask LAYOUT;
    public static final SetupTask ANALYTICS;
    public static final SetupTask THEME;
    public static final SetupTask ANALYTICS_TRACKER;
    public static final SetupTask SYNC;
    public static final SetupTask ANALYTICS2;
    public static final SetupTask LAUNCHER_SERVICE;
    public static final SetupTask DRAWER;
    public static final SetupTask MODULE_DEFINITIONS;
    public static final SetupTask MEDIA_DESCRIPTION;
    public static final SetupTask RUN_ACTION;
    public static final SetupTask REPORTER;
    public static final SetupTask DIALOG_CREATOR;
    public static final SetupTask SERVICE_API;
    public static final SetupTask PROVIDER_API;
    public static final SetupTask HANDLER_API;
    public static final SetupTask ADS;
    public static final SetupTask COLOR_PALETTE;
    public static final SetupTask HELP;
    public static final SetupTask LABEL_LOADER;
    public static final SetupTask TAGGED;
    public static final SetupTask FEATURE_API;

    static {
        // Every constant passes 1 as the first constructor argument, which matches the single
        // argument that invoke takes. Class initialization finishes this block before any
        // constructor call returns, so case 16 always reads these fields already assigned.
        ROOT_ACCESS_DIALOG = new SetupTask(1, 0);
        SCREEN_LOCK = new SetupTask(1, 1);
        DATABASE_SETUP = new SetupTask(1, 2);
        BACKUP = new SetupTask(1, 3);
        BOOKMARKS = new SetupTask(1, 4);
        APPEARANCE = new SetupTask(1, 5);
        ROTATION = new SetupTask(1, 6);
        PROVIDER = new SetupTask(1, 7);
        LAYOUT = new SetupTask(1, 8);
        ANALYTICS = new SetupTask(1, 9);
        THEME = new SetupTask(1, 10);
        ANALYTICS_TRACKER = new SetupTask(1, 11);
        SYNC = new SetupTask(1, 12);
        ANALYTICS2 = new SetupTask(1, 13);
        LAUNCHER_SERVICE = new SetupTask(1, 14);
        DRAWER = new SetupTask(1, 15);
        MODULE_DEFINITIONS = new SetupTask(1, 16);
        MEDIA_DESCRIPTION = new SetupTask(1, 17);
        RUN_ACTION = new SetupTask(1, 18);
        REPORTER = new SetupTask(1, 19);
        DIALOG_CREATOR = new SetupTask(1, 20);
        SERVICE_API = new SetupTask(1, 21);
        PROVIDER_API = new SetupTask(1, 22);
        HANDLER_API = new SetupTask(1, 23);
        ADS = new SetupTask(1, 24);
        COLOR_PALETTE = new SetupTask(1, 25);
        HELP = new SetupTask(1, 26);
        LABEL_LOADER = new SetupTask(1, 27);
        TAGGED = new SetupTask(1, 28);
        FEATURE_API = new SetupTask(1, 29);
    }

    /**
     * Selects the body that dispatch runs. Ids with no case of their own, which here means 29 or
     * any value outside 0 to 28, run the default body.
     */
    public final int id;

    /**
     * The first argument goes unchanged to the LambdaBase constructor. The second becomes id and
     * is never validated, so any int is accepted and anything unmatched falls to the default case.
     */
    public SetupTask(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public Object invoke(Object object) {
        // Kotlin callers reach this object through Function1.invoke, and Java callers can call
        // dispatch directly. Both paths run the same switch on id.
        return dispatch(object);
    }

    @Override
    public final Object dispatch(Object object) {
        // The argument's required type depends on id. Each case casts object without a check, so a
        // wrong type throws ClassCastException. A null argument throws NullPointerException as
        // soon as a field or method is used on it.
        switch (this.id) {
            // Although it is written first, default matches only ids with no case label. In the
            // constants that is FEATURE_API, with id 29, which appends FeatureApi.
            default: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                // Replaces items with what CollectionUtils.plus returns for the old items and the
                // FeatureApi class reference. The cast to the raw Collection lets plus accept
                // whatever declared type items has.
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(FeatureApi.class));
                return Unit.INSTANCE;
            }
            case 0: {
                // Id 0 expects a PromptHolder and takes its context, which is used both to build
                // the message text and to load the help button label.
                PromptHolder promptHolder = (PromptHolder) object;
                Context context = promptHolder.context;
                // Shows the root-access-denied message, built by NotificationHelper.text from two
                // string resources and the holder. The two false flags and the trailing 6 are
                // passed unchanged to showPrompt.
                PromptRenderer.showPrompt(promptHolder, NotificationHelper.text(context, R.string.root_access_denied, promptHolder, R.string.root_access_denied_lock_screen_text), false, false, 6);
                // Adds a button labelled with the help string that triggers a new PromptAction(3,
                // 3, null). The null and the three false flags fill the remaining parameters, and
                // 30 is passed through as given.
                PromptRenderer.showPromptWithButtons(promptHolder, context.getText(R.string.button_help), null, false, false, false, new PromptAction(3, 3, null), 30);
                // Clears the holder's content only after the message and the button have been set
                // up, so it runs last in this case.
                promptHolder.setContent(null);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) object).intValue();
                // Id 1 expects a Number. intValue is called only for its cast and unboxing: a
                // non-Number throws ClassCastException and null throws NullPointerException. Any
                // valid number, for example 42, returns the empty string.
                return "";
            }
            case 2: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Guide.class));
                // Of all the item-appending cases, only id 2 also sets dirty after appending
                // Guide. The other appending cases leave dirty unchanged.
                componentBinding.dirty = true;
                return Unit.INSTANCE;
            }
            // Ids 3 to 15 and 19 to 27 repeat the same shape with different types. Each casts to
            // ComponentBinding, appends one class reference to items and returns Unit.INSTANCE.
            case 3: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(RealtimeClock.class));
                return Unit.INSTANCE;
            }
            case 4: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Bookmarks.class));
                return Unit.INSTANCE;
            }
            case 5: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Appearance.class));
                return Unit.INSTANCE;
            }
            case 6: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Rotation.class));
                return Unit.INSTANCE;
            }
            case 7: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(ValueSource.class));
                return Unit.INSTANCE;
            }
            case 8: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Layout2.class));
                return Unit.INSTANCE;
            }
            case 9: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(AppContext.class));
                return Unit.INSTANCE;
            }
            case 10: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(ThemeProvider2.class));
                return Unit.INSTANCE;
            }
            case 11: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(AnalyticsTracker.class));
                return Unit.INSTANCE;
            }
            case 12: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Sync.class));
                return Unit.INSTANCE;
            }
            case 13: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(GestureService.class));
                return Unit.INSTANCE;
            }
            case 14: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(LauncherService.class));
                return Unit.INSTANCE;
            }
            case 15: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Drawer.class));
                return Unit.INSTANCE;
            }
            case 16: {
                // Registers the service definitions of the module; bound types are added through the SetupTask instances.
                ServiceModule module = (ServiceModule) object;
                // Each plain definition in this case follows the same three steps. It builds a
                // ComponentBinding of a type, a factory and a kind, binds it with
                // NotificationHelper.bind to get an InstanceHolder, and calls module.register on
                // the holder only when ready is true.
                ServiceFactory databaseFactory = ServiceFactory.DATABASE;
                InstanceHolder databaseHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(Database.class),
                        databaseFactory, 1), module);
                // ready is read once, before any binding is made. Every later register call in
                // this case tests that same value, even if module.ready changes while the case is
                // still running.
                boolean ready = module.ready;
                // When ready is false the holder is still created by bind; only the register call
                // is skipped.
                if (ready) {
                    module.register(databaseHolder);
                }
                ServiceFactory preferencesFactory = ServiceFactory.SHARED_PREFERENCES;
                InstanceHolder preferencesHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(SharedPreferences.class),
                        preferencesFactory, 1), module);
                if (ready) {
                    module.register(preferencesHolder);
                }
                PromptSide configStoreFactory = PromptSide.CONFIG_STORE;
                InstanceHolder configStoreHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(ConfigStore.class),
                        configStoreFactory, 1), module);
                if (ready) {
                    module.register(configStoreHolder);
                }
                PromptSide eventDispatcherFactory = PromptSide.EVENT_DISPATCHER;
                InstanceHolder eventDispatcherHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(EventDispatcher.class),
                        eventDispatcherFactory, 1), module);
                if (ready) {
                    module.register(eventDispatcherHolder);
                }
                PromptSide animationFactory = PromptSide.ANIMATION_CONTROLLER;
                InstanceHolder animationHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(AnimationController.class),
                        animationFactory, 1), module);
                if (ready) {
                    module.register(animationHolder);
                }
                // AppSettings gets a new scope from MainScopes.create and a SwitchLambda with id
                // 17 as its definition. A fresh scope is created on every dispatch with id 16.
                Scope2 scope = MainScopes.create();
                SwitchLambda settingsDefinition = new SwitchLambda(17, scope);
                // AppSettings is the only binding here with kind 2; every other ComponentBinding
                // in this case passes 1.
                ComponentBinding settingsBinding = new ComponentBinding(ClassRefs.kotlinClass(AppSettings.class),
                        settingsDefinition, 2);
                // AppSettings goes through module.declare with a FactoryHolder instead of bind and
                // register. This step has no ready check, so it runs whether or not ready is set.
                module.declare(new FactoryHolder(settingsBinding));
                // The ComponentFactory definitions in this case use second arguments 0, 1, 2 and
                // 3, in that order. They are used for ExoDatabaseHelper, Repository2,
                // NotificationPermission and PrefsStore.
                ComponentFactory databaseHelperDefinition = new ComponentFactory(2, 0);
                ComponentBinding databaseHelperBinding = new ComponentBinding(ClassRefs.kotlinClass(ExoDatabaseHelper.class),
                        databaseHelperDefinition, 1);
                // The binding is kept in a local variable because CacheStore is appended to its
                // items after binding. The holder is kept so the same holder can be stored under a
                // second key below.
                InstanceHolder databaseHelperHolder = NotificationHelper.bind(databaseHelperBinding, module);
                if (ready) {
                    module.register(databaseHelperHolder);
                }
                // Here the extra type is added inline instead of through a SetupTask. It is
                // appended to items, and the holder is then put into module.definitions under
                // CacheStore's key.
                kotlin.reflect.KClass cacheStoreType = ClassRefs.kotlinClass(CacheStore.class);
                databaseHelperBinding.items = CollectionUtils.plus((Collection) databaseHelperBinding.items,
                        cacheStoreType);
                // The key comes from DefinitionKeys.keyOf with the CacheStore class and a null
                // second argument. The same holder therefore stays under its ExoDatabaseHelper
                // registration and is also reachable by this key.
                String cacheStoreKey = DefinitionKeys.keyOf(cacheStoreType, null);
                // This put runs whether or not ready is set, unlike the register calls. If that
                // key is already present in definitions, put replaces its value.
                module.definitions.put(cacheStoreKey, databaseHelperHolder);
                ComponentFactory repositoryDefinition = new ComponentFactory(2, 1);
                InstanceHolder repositoryHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(Repository2.class),
                        repositoryDefinition, 1), module);
                if (ready) {
                    module.register(repositoryHolder);
                }
                // From here on, each PromptMode-defined binding takes a SetupTask constant. The
                // constant's case appends the interface type, for example DATABASE_SETUP with id 2
                // appending Guide for GuideImpl.
                SetupTask guideBinds = DATABASE_SETUP;
                // The PromptMode second arguments in this case run 21 to 29 and then 16 to 20,
                // each used once. Reordering these blocks does not change which definition each
                // type gets.
                PromptMode guideDefinition = new PromptMode(2, 21);
                InstanceHolder guideHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(GuideImpl.class),
                        guideDefinition, 1), module);
                if (ready) {
                    module.register(guideHolder);
                }
                // The PromptJob pairs the module with the holder just bound, and guideBinds is the
                // constant chosen for it. The enqueue happens even when ready is false and the
                // holder was never registered.
                PromptQueue.enqueue(new PromptJob(module, guideHolder), guideBinds);
                ComponentFactory contextBinderDefinition = new ComponentFactory(2, 2);
                InstanceHolder contextBinderHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(NotificationPermission.class),
                        contextBinderDefinition, 1), module);
                if (ready) {
                    module.register(contextBinderHolder);
                }
                SetupTask backupBinds = BACKUP;
                PromptMode backupDefinition = new PromptMode(2, 22);
                InstanceHolder backupHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(SystemRealtimeClock.class),
                        backupDefinition, 1), module);
                if (ready) {
                    module.register(backupHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, backupHolder), backupBinds);
                SetupTask bookmarksBinds = BOOKMARKS;
                PromptMode bookmarksDefinition = new PromptMode(2, 23);
                InstanceHolder bookmarksHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(BookmarksImpl.class),
                        bookmarksDefinition, 1), module);
                if (ready) {
                    module.register(bookmarksHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, bookmarksHolder), bookmarksBinds);
                // ServiceFactory-defined bindings such as PackageManager, ProfileModel,
                // PromptDispatcher and Cache take no SetupTask and no PromptQueue step. They get
                // only bind and the conditional register.
                ServiceFactory packageManagerFactory = ServiceFactory.PACKAGE_MANAGER;
                InstanceHolder packageManagerHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(PackageManager.class),
                        packageManagerFactory, 1), module);
                if (ready) {
                    module.register(packageManagerHolder);
                }
                SetupTask appearanceBinds = APPEARANCE;
                PromptMode wrapperDefinition = new PromptMode(2, 24);
                InstanceHolder wrapperHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(Wrapper.class),
                        wrapperDefinition, 1), module);
                if (ready) {
                    module.register(wrapperHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, wrapperHolder), appearanceBinds);
                SetupTask rotationBinds = SetupTask.ROTATION;
                PromptMode rotationDefinition = new PromptMode(2, 25);
                InstanceHolder rotationHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(RotationImpl.class),
                        rotationDefinition, 1), module);
                if (ready) {
                    module.register(rotationHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, rotationHolder),
                        rotationBinds);
                // ProfileModel is another ServiceFactory binding with no PromptQueue step, so
                // nothing here appends a second type to it.
                ServiceFactory profileModelFactory = ServiceFactory.PROFILE_MODEL;
                InstanceHolder profileModelHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(ProfileModel.class),
                        profileModelFactory, 1), module);
                if (ready) {
                    module.register(profileModelHolder);
                }
                ServiceFactory databaseAccessFactory = ServiceFactory.DATABASE_ACCESS;
                InstanceHolder databaseAccessHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(PromptDispatcher.class),
                        databaseAccessFactory, 1), module);
                if (ready) {
                    module.register(databaseAccessHolder);
                }
                SetupTask providerBinds = PROVIDER;
                PromptMode valueProviderDefinition = new PromptMode(2, 26);
                InstanceHolder valueProviderHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(ValueProvider.class),
                        valueProviderDefinition, 1), module);
                if (ready) {
                    module.register(valueProviderHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, valueProviderHolder), providerBinds);
                SetupTask layoutBinds = SetupTask.LAYOUT;
                PromptMode layoutDefinition = new PromptMode(2, 27);
                InstanceHolder layoutHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(LayoutImpl.class),
                        layoutDefinition, 1), module);
                if (ready) {
                    module.register(layoutHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, layoutHolder),
                        layoutBinds);
                SetupTask analyticsBinds = SetupTask.ANALYTICS;
                PromptMode appContextDefinition = new PromptMode(2, 28);
                InstanceHolder appContextHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(AppContextImpl.class),
                        appContextDefinition, 1), module);
                if (ready) {
                    module.register(appContextHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, appContextHolder),
                        analyticsBinds);
                // Cache uses the APP_CACHE factory and follows the same
                // bind-then-register-if-ready steps as the other ServiceFactory bindings.
                ServiceFactory cacheFactory = ServiceFactory.APP_CACHE;
                InstanceHolder cacheHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(Cache.class),
                        cacheFactory, 1), module);
                if (ready) {
                    module.register(cacheHolder);
                }
                SetupTask themeBinds = SetupTask.THEME;
                PromptMode themeDefinition = new PromptMode(2, 29);
                InstanceHolder themeHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(ThemeProviderImpl.class),
                        themeDefinition, 1), module);
                if (ready) {
                    module.register(themeHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, themeHolder),
                        themeBinds);
                SetupTask trackerBinds = SetupTask.ANALYTICS_TRACKER;
                // ANALYTICS_TRACKER pairs with PromptMode 16, which starts the second run of
                // definition numbers after 29 was used for ThemeProviderImpl.
                PromptMode trackerDefinition = new PromptMode(2, 16);
                InstanceHolder trackerHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(AnalyticsTrackerImpl.class),
                        trackerDefinition, 1), module);
                if (ready) {
                    module.register(trackerHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, trackerHolder),
                        trackerBinds);
                SetupTask syncBinds = SYNC;
                PromptMode syncDefinition = new PromptMode(2, 17);
                InstanceHolder syncHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(SyncImpl.class),
                        syncDefinition, 1), module);
                if (ready) {
                    module.register(syncHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, syncHolder), syncBinds);
                SetupTask analytics2Binds = SetupTask.ANALYTICS2;
                PromptMode analyticsDefinition = new PromptMode(2, 18);
                InstanceHolder analyticsHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(AnalyticsImpl.class),
                        analyticsDefinition, 1), module);
                if (ready) {
                    module.register(analyticsHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, analyticsHolder),
                        analytics2Binds);
                SetupTask launcherServiceBinds = LAUNCHER_SERVICE;
                PromptMode launcherServiceDefinition = new PromptMode(2, 19);
                InstanceHolder launcherServiceHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(LauncherServiceImpl.class),
                        launcherServiceDefinition, 1), module);
                if (ready) {
                    module.register(launcherServiceHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, launcherServiceHolder), launcherServiceBinds);
                // StartupComponent, like PackageManager, ProfileModel, PromptDispatcher, AppCache,
                // NotificationPermission and Repository2, is bound without a SetupTask. It is found only by
                // its own type.
                ComponentFactory startupDefinition = new ComponentFactory(2, 3);
                // The bound type here is PrefsStore, created by ComponentFactory number 3. No
                // PromptQueue step or items change follows this binding.
                InstanceHolder startupHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(PrefsStore.class),
                        startupDefinition, 1), module);
                if (ready) {
                    module.register(startupHolder);
                }
                SetupTask drawerBinds = DRAWER;
                PromptMode drawerDefinition = new PromptMode(2, 20);
                InstanceHolder drawerHolder = NotificationHelper.bind(new ComponentBinding(ClassRefs.kotlinClass(DrawerImpl.class),
                        drawerDefinition, 1), module);
                if (ready) {
                    module.register(drawerHolder);
                }
                PromptQueue.enqueue(new PromptJob(module, drawerHolder), drawerBinds);
                // All bindings are made inside this one call. The only value returned is
                // Unit.INSTANCE, so callers learn nothing about how many bindings were registered.
                return Unit.INSTANCE;
            }
            case 17: {
                // The argument must be a MediaController, and the result is whatever
                // MathUtil.describe returns. This is the only binding-free case besides 0, 1 and
                // 18 that returns a value other than Unit.INSTANCE.
                return MathUtil.describe((MediaController) object);
            }
            // Id 18 expects a PendingAction and runs it synchronously. Any exception from run
            // propagates out of dispatch and invoke.
            case 18: {
                ((PendingAction) object).run();
                return Unit.INSTANCE;
            }
            // Reporter, with id 19, resumes the item-appending pattern after the three non-binding
            // cases 16, 17 and 18.
            case 19: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Reporter.class));
                return Unit.INSTANCE;
            }
            case 20: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(DialogCreator.class));
                return Unit.INSTANCE;
            }
            case 21: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(ServiceApi.class));
                return Unit.INSTANCE;
            }
            case 22: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(ProviderApi.class));
                return Unit.INSTANCE;
            }
            case 23: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(HandlerApi.class));
                return Unit.INSTANCE;
            }
            case 24: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(IconAssistant.class));
                return Unit.INSTANCE;
            }
            case 25: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(ColorPalette.class));
                return Unit.INSTANCE;
            }
            case 26: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Help.class));
                return Unit.INSTANCE;
            }
            case 27: {
                ComponentBinding componentBinding = (ComponentBinding) object;
                componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(LabelLoader.class));
                return Unit.INSTANCE;
            }
            // Case 28 has no body and no break, so execution leaves the switch and reaches the
            // code below. Only id 28, TAGGED, gets there, because every other case and default
            // returns before the switch ends.
            case 28: 
        }
        // Runs only for id 28 and appends Tagged2 the same way the other appending cases add their
        // types.
        ComponentBinding componentBinding = (ComponentBinding) object;
        componentBinding.items = CollectionUtils.plus((Collection) componentBinding.items, ClassRefs.kotlinClass(Tagged2.class));
        // Every ComponentBinding case returns Unit.INSTANCE. Only ids 1 and 17 return something
        // else: an empty string and the result of MathUtil.describe.
        return Unit.INSTANCE;
    }
}
