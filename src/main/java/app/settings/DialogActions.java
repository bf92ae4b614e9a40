/*
 * Thirty single-argument function bodies sit behind one Function1 class: each static ACTION_n
 * instance keeps n in index, and invoke switches on that value to run one body. Index 5 drives
 * registerActions, which wraps a factory for each component class in a ComponentBinding and
 * registers it through Bindings.register. It then adds the returned provider to the registry when
 * isEnabled() is true, and for some classes it passes an option to ComponentOptions.apply. Indices
 * 0 to 4 append a class key to a ComponentBinding's items, and registerActions passes exactly
 * those five instances as options for five bindings. The other bodies fill a PromptHolder with
 * text and actions through PromptRenderer, play HapticComposition animations, run a Task, or turn
 * a value into a label or string, while show forwards a holder and content function to
 * PromptRenderer.create.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.nld_icon_pack.NldConfig$NldVariant;

import java.util.Collection;
import java.util.Map;

/**
 * One class carries many small function bodies, and the constructor's index picks which body
 * invoke runs. Every static instance is built with arity 1, so each takes exactly one argument and
 * returns either a value or Unit.INSTANCE.
 */
public final class DialogActions extends LambdaBase implements Function1<Object, Object> {
	/**
	 * ACTION_n is built with index n, so ACTION_7 runs case 7 of invoke. ACTION_29 has no case of
	 * its own and runs the default branch. Each instance is a shared singleton whose only field
	 * declared here is final, so one object can be handed to many callers, as registerActions does
	 * with ACTION_0 to ACTION_4.
	 */
	public static final DialogActions ACTION_0 = new DialogActions(1, 0);
	public static final DialogActions ACTION_1 = new DialogActions(1, 1);
	public static final DialogActions ACTION_2 = new DialogActions(1, 2);
	public static final DialogActions ACTION_3 = new DialogActions(1, 3);
	public static final DialogActions ACTION_4 = new DialogActions(1, 4);
	public static final DialogActions ACTION_5 = new DialogActions(1, 5);
	public static final DialogActions ACTION_6 = new DialogActions(1, 6);
	public static final DialogActions ACTION_7 = new DialogActions(1, 7);
	public static final DialogActions ACTION_8 = new DialogActions(1, 8);
	public static final DialogActions ACTION_9 = new DialogActions(1, 9);
	public static final DialogActions ACTION_10 = new DialogActions(1, 10);
	public static final DialogActions ACTION_11 = new DialogActions(1, 11);
	public static final DialogActions ACTION_12 = new DialogActions(1, 12);
	public static final DialogActions ACTION_13 = new DialogActions(1, 13);
	public static final DialogActions ACTION_14 = new DialogActions(1, 14);
	public static final DialogActions ACTION_15 = new DialogActions(1, 15);
	public static final DialogActions ACTION_16 = new DialogActions(1, 16);
	public static final DialogActions ACTION_17 = new DialogActions(1, 17);
	public static final DialogActions ACTION_18 = new DialogActions(1, 18);
	public static final DialogActions ACTION_19 = new DialogActions(1, 19);
	public static final DialogActions ACTION_20 = new DialogActions(1, 20);
	public static final DialogActions ACTION_21 = new DialogActions(1, 21);
	public static final DialogActions ACTION_22 = new DialogActions(1, 22);
	public static final DialogActions ACTION_23 = new DialogActions(1, 23);
	public static final DialogActions ACTION_24 = new DialogActions(1, 24);
	public static final DialogActions ACTION_25 = new DialogActions(1, 25);
	public static final DialogActions ACTION_26 = new DialogActions(1, 26);
	public static final DialogActions ACTION_27 = new DialogActions(1, 27);
	public static final DialogActions ACTION_28 = new DialogActions(1, 28);
	public static final DialogActions ACTION_29 = new DialogActions(1, 29);

	// Selects which body invoke runs.
	public final int index;

	/**
	 * index is stored without a range check. A value with no case of its own, such as 29, a
	 * negative number or anything above 29, falls through to the default branch of invoke, which
	 * treats the argument as a HapticComposition. arity is handed to LambdaBase as given.
	 */
	public DialogActions(int arity, int index) {
		super(arity);
		this.index = index;
	}

	// Registers every component; eager ones are prepared when the registry asks for it,
	// and some get extra options applied after registration.
	public void registerActions(ActionRegistry registry) {
		// Every registration below repeats one shape. It builds a factory, wraps it with the class
		// key in a ComponentBinding whose third argument is always 1, and lets Bindings.register
		// turn that into a ComponentProvider. The provider is then added to the registry only when
		// registry.isEnabled() returns true. Feature00 is one of the bindings that skip
		// ComponentOptions.apply.
		SimpleAction feature00Factory = new SimpleAction(0);
		// Bindings.register runs before the isEnabled check, so the binding is registered whatever
		// the flag says; only the following add step depends on it.
		ComponentProvider feature00Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature00.class),
				feature00Factory, 1), registry);
		// isEnabled() is asked again in every block rather than once at the top, so each block
		// sees the registry's answer at that moment; a registry whose answer changed partway
		// through would have only some providers added.
		if (registry.isEnabled()) {
			registry.add(feature00Provider);
		}
		// The option is chosen before the factory is built, but it is used only by the
		// ComponentOptions.apply call after the add step. It is never passed to Bindings.register,
		// so it cannot change what gets registered.
		SlotKey metricsOption = SlotKey.SLOT_7;
		// ComponentFactory indices in this method run from 4 to 29, each used once; Metrics takes
		// 14 and Tracker below takes 25.
		ComponentFactory metricsFactory = new ComponentFactory(14);
		ComponentProvider metricsProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Metrics.class),
				metricsFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(metricsProvider);
		}
		// apply gets a new RegisteredComponent that pairs the registry with the provider this
		// block just got back. The option therefore always targets this block's own provider, even
		// when isEnabled() was false and nothing was added.
		ComponentOptions.apply(new RegisteredComponent(registry, metricsProvider), metricsOption);
		SlotKey trackerOption = SlotKey.SLOT_17;
		ComponentFactory trackerFactory = new ComponentFactory(25);
		ComponentProvider trackerProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Tracker.class),
				trackerFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(trackerProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, trackerProvider), trackerOption);
		SlotKey feature02Option = SlotKey.SLOT_26;
		// ScreenAction indices 0 to 29 each appear once in this method, with 22 only in the else
		// branch of the quiet-mode choice; Feature02 takes 6.
		ScreenAction feature02Factory = new ScreenAction(6);
		ComponentProvider feature02Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature02.class),
				feature02Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature02Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature02Provider), feature02Option);
		// Here the option is ACTION_4, a function of this class whose body casts its argument to
		// ComponentBinding and appends the Tagged class key to items. The same pattern returns
		// later for Restorer, TakeoutService, Feature59 and Feature60, with ACTION_0 to ACTION_3.
		DialogActions playStoreWhitelistOption = ACTION_4;
		ScreenAction playStoreWhitelistFactory = new ScreenAction(14);
		ComponentProvider playStoreWhitelistProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(dralalio.launcher.play_store.PlayStoreWhitelist.class),
				playStoreWhitelistFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(playStoreWhitelistProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, playStoreWhitelistProvider), playStoreWhitelistOption);
		// DialogKind options appear only next to ScreenAction factories and use KIND_19 to
		// KIND_29; KIND_25 here is the only one placed ahead of the KIND_19 block further down.
		DialogKind feature04Option = DialogKind.KIND_25;
		ScreenAction feature04Factory = new ScreenAction(15);
		ComponentProvider feature04Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature04.class),
				feature04Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature04Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature04Provider), feature04Option);
		// SimpleAction indices cover 0 to 29 in this method, each used once, and Feature05 takes
		// 11. None of the SimpleAction blocks applies an option.
		SimpleAction feature05Factory = new SimpleAction(11);
		ComponentProvider feature05Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature05.class),
				feature05Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature05Provider);
		}
		// SlotKey options use SLOT_0 to SLOT_29 across the method, each exactly once; Feature06
		// gets SLOT_1.
		SlotKey feature06Option = SlotKey.SLOT_1;
		ScreenAction feature06Factory = new ScreenAction(16);
		ComponentProvider feature06Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature06.class),
				feature06Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature06Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature06Provider), feature06Option);
		// LauncherDB registers with SimpleAction(22) and takes no option.
		SimpleAction launcherDbFactory = new SimpleAction(22);
		ComponentProvider launcherDbProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(LauncherDB.class),
				launcherDbFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(launcherDbProvider);
		}
		SlotKey feature08Option = SlotKey.SLOT_2;
		ScreenAction feature08Factory = new ScreenAction(17);
		ComponentProvider feature08Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature08.class),
				feature08Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature08Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature08Provider), feature08Option);
		SlotKey feature12Option = SlotKey.SLOT_3;
		ScreenAction feature12Factory = new ScreenAction(18);
		ComponentProvider feature12Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature12.class),
				feature12Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature12Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature12Provider), feature12Option);
		SimpleAction searchableServiceConnectionFactory = new SimpleAction(26);
		ComponentProvider searchableServiceConnectionProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(SearchableServiceConnection.class),
				searchableServiceConnectionFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(searchableServiceConnectionProvider);
		}
		// PromptSide constants serve as the factory themselves rather than being constructed, and
		// no PromptSide block applies an option. SIDE_3 to SIDE_12 are used, SIDE_11 only when
		// quiet mode is supported.
		PromptSide appConfigFactory = PromptSide.SIDE_10;
		ComponentProvider appConfigProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(AppConfig.class),
				appConfigFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(appConfigProvider);
		}
		SimpleAction feature09Factory = new SimpleAction(27);
		ComponentProvider feature09Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature09.class),
				feature09Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature09Provider);
		}
		SimpleAction feature10Factory = new SimpleAction(28);
		ComponentProvider feature10Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature10.class),
				feature10Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature10Provider);
		}
		SlotKey priceAnalyticsOption = SlotKey.SLOT_4;
		ScreenAction priceAnalyticsFactory = new ScreenAction(19);
		ComponentProvider priceAnalyticsProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(PriceAnalytics.class),
				priceAnalyticsFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(priceAnalyticsProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, priceAnalyticsProvider), priceAnalyticsOption);
		SimpleAction feature13Factory = new SimpleAction(29);
		ComponentProvider feature13Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature13.class),
				feature13Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature13Provider);
		}
		// ViewSpec is used only for Feature14 and Feature15, with indices 0 and 1, and neither
		// takes an option.
		ViewSpec feature14Factory = new ViewSpec(0);
		ComponentProvider feature14Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature14.class),
				feature14Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature14Provider);
		}
		ViewSpec feature15Factory = new ViewSpec(1);
		ComponentProvider feature15Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature15.class),
				feature15Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature15Provider);
		}
		// Feature16 and Feature17 take ScreenAction 20 and 21 without an option, unlike the
		// earlier ScreenAction blocks, which pair with a SlotKey or DialogKind.
		ScreenAction feature16Factory = new ScreenAction(20);
		ComponentProvider feature16Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature16.class),
				feature16Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature16Provider);
		}
		ScreenAction feature17Factory = new ScreenAction(21);
		ComponentProvider feature17Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature17.class),
				feature17Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature17Provider);
		}
		// From SyncManager on, ComponentFactory indices rise from 4 to 29 through the rest of the
		// method, each with a SlotKey option, and skip 14 and 25, which Metrics and Tracker
		// already took.
		SlotKey syncManagerOption = SlotKey.SLOT_5;
		ComponentFactory syncManagerFactory = new ComponentFactory(4);
		ComponentProvider syncManagerProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(SyncManager.class),
				syncManagerFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(syncManagerProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, syncManagerProvider), syncManagerOption);
		SlotKey contentSourceOption = SlotKey.SLOT_6;
		ComponentFactory contentSourceFactory = new ComponentFactory(5);
		ComponentProvider contentSourceProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(ContentSource.class),
				contentSourceFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(contentSourceProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, contentSourceProvider), contentSourceOption);
		// WidgetSearchCompletionProvider gets exactly one binding under either branch. Only its
		// factory kind changes with BuildFlags.quietModeSupported, so the two branches must stay exclusive to
		// avoid registering the same key twice.
		if (BuildFlags.quietModeSupported) {
			PromptSide widgetSearchFactory = PromptSide.SIDE_11;
			ComponentProvider widgetSearchProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(WidgetSearchCompletionProvider.class),
					widgetSearchFactory, 1), registry);
			if (registry.isEnabled()) {
				registry.add(widgetSearchProvider);
			}
		} else {
			// This else branch is the only place ScreenAction(22) is built. Index 22 of that type
			// therefore goes unused when quiet mode is supported, just as SIDE_11 goes unused when
			// it is not.
			ScreenAction widgetSearchFactory = new ScreenAction(22);
			ComponentProvider widgetSearchProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(WidgetSearchCompletionProvider.class),
					widgetSearchFactory, 1), registry);
			if (registry.isEnabled()) {
				registry.add(widgetSearchProvider);
			}
		}
		// Indexer and ListAdapter take ScreenAction 23 and 24 and skip ComponentOptions.apply.
		ScreenAction indexerFactory = new ScreenAction(23);
		ComponentProvider indexerProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Indexer.class),
				indexerFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(indexerProvider);
		}
		ScreenAction listAdapterFactory = new ScreenAction(24);
		ComponentProvider listAdapterProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(ListAdapter.class),
				listAdapterFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(listAdapterProvider);
		}
		SlotKey playlistStoreOption = SlotKey.SLOT_8;
		ComponentFactory playlistStoreFactory = new ComponentFactory(6);
		ComponentProvider playlistStoreProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(PlaylistStore.class),
				playlistStoreFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(playlistStoreProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, playlistStoreProvider),
				playlistStoreOption);
		SlotKey feature01Option = SlotKey.SLOT_9;
		ComponentFactory feature01Factory = new ComponentFactory(7);
		ComponentProvider feature01Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature01.class),
				feature01Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature01Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature01Provider),
				feature01Option);
		SlotKey feature21Option = SlotKey.SLOT_10;
		ComponentFactory feature21Factory = new ComponentFactory(8);
		ComponentProvider feature21Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature21.class),
				feature21Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature21Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature21Provider),
				feature21Option);
		SlotKey settingsHolderOption = SlotKey.SLOT_11;
		ComponentFactory settingsHolderFactory = new ComponentFactory(9);
		ComponentProvider settingsHolderProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(SettingsHolder.class),
				settingsHolderFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(settingsHolderProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, settingsHolderProvider), settingsHolderOption);
		// Folding and Feature26 take ScreenAction 25 and 26 without options.
		ScreenAction foldingFactory = new ScreenAction(25);
		ComponentProvider foldingProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Folding.class),
				foldingFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(foldingProvider);
		}
		ScreenAction feature26Factory = new ScreenAction(26);
		ComponentProvider feature26Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature26.class),
				feature26Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature26Provider);
		}
		SlotKey feature27Option = SlotKey.SLOT_12;
		ComponentFactory feature27Factory = new ComponentFactory(10);
		ComponentProvider feature27Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature27.class),
				feature27Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature27Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature27Provider), feature27Option);
		SlotKey launcherOption = SlotKey.SLOT_13;
		ComponentFactory launcherFactory = new ComponentFactory(11);
		ComponentProvider launcherProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Launcher.class),
				launcherFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(launcherProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, launcherProvider), launcherOption);
		SlotKey themeCatalogOption = SlotKey.SLOT_14;
		ComponentFactory themeCatalogFactory = new ComponentFactory(12);
		ComponentProvider themeCatalogProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(ThemeCatalog.class),
				themeCatalogFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(themeCatalogProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, themeCatalogProvider), themeCatalogOption);
		// Managed uses the constant SIDE_12 as its factory and takes no option.
		PromptSide managedFactory = PromptSide.SIDE_12;
		ComponentProvider managedProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Managed.class),
				managedFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(managedProvider);
		}
		SlotKey feature29Option = SlotKey.SLOT_15;
		ComponentFactory feature29Factory = new ComponentFactory(13);
		ComponentProvider feature29Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature29.class),
				feature29Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature29Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature29Provider), feature29Option);
		SlotKey feature30Option = SlotKey.SLOT_16;
		ComponentFactory feature30Factory = new ComponentFactory(15);
		ComponentProvider feature30Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature30.class),
				feature30Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature30Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature30Provider),
				feature30Option);
		SlotKey searchEngineOption = SlotKey.SLOT_18;
		ComponentFactory searchEngineFactory = new ComponentFactory(16);
		ComponentProvider searchEngineProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(SearchEngine.class),
				searchEngineFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(searchEngineProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, searchEngineProvider), searchEngineOption);
		SlotKey persistenceOption = SlotKey.SLOT_19;
		ComponentFactory persistenceFactory = new ComponentFactory(17);
		ComponentProvider persistenceProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Persistence.class),
				persistenceFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(persistenceProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, persistenceProvider), persistenceOption);
		// IconCache, Feature56 and Feature57 take ScreenAction 27 to 29, which ends the first run
		// of ScreenAction indices; the count starts again at 0 with Feature59 below.
		ScreenAction iconCacheFactory = new ScreenAction(27);
		ComponentProvider iconCacheProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(IconCache.class),
				iconCacheFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(iconCacheProvider);
		}
		ScreenAction feature56Factory = new ScreenAction(28);
		ComponentProvider feature56Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature56.class),
				feature56Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature56Provider);
		}
		ScreenAction feature57Factory = new ScreenAction(29);
		ComponentProvider feature57Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature57.class),
				feature57Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature57Provider);
		}
		SlotKey settingJobOption = SlotKey.SLOT_20;
		ComponentFactory settingJobFactory = new ComponentFactory(18);
		ComponentProvider settingJobProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(SettingJob.class),
				settingJobFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(settingJobProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, settingJobProvider), settingJobOption);
		SlotKey themeFeatureOption = SlotKey.SLOT_21;
		ComponentFactory themeFeatureFactory = new ComponentFactory(19);
		ComponentProvider themeFeatureProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(dralalio.launcher.theming.ThemeFeature.class),
				themeFeatureFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(themeFeatureProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, themeFeatureProvider),
				themeFeatureOption);
		SlotKey feature51Option = SlotKey.SLOT_22;
		ComponentFactory feature51Factory = new ComponentFactory(20);
		ComponentProvider feature51Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature51.class),
				feature51Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature51Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature51Provider), feature51Option);
		SlotKey importerOption = SlotKey.SLOT_23;
		ComponentFactory importerFactory = new ComponentFactory(21);
		ComponentProvider importerProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Importer.class),
				importerFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(importerProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, importerProvider), importerOption);
		SlotKey feature03Option = SlotKey.SLOT_24;
		ComponentFactory feature03Factory = new ComponentFactory(22);
		ComponentProvider feature03Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature03.class),
				feature03Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature03Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature03Provider), feature03Option);
		SlotKey shortcutsOption = SlotKey.SLOT_25;
		ComponentFactory shortcutsFactory = new ComponentFactory(23);
		ComponentProvider shortcutsProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Shortcuts.class),
				shortcutsFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(shortcutsProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, shortcutsProvider), shortcutsOption);
		// ConnectionTask through ResourceProvider take SimpleAction 1 to 5 in order, the indices
		// the earlier SimpleAction blocks left out.
		SimpleAction connectionTaskFactory = new SimpleAction(1);
		ComponentProvider connectionTaskProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(ConnectionTask.class),
				connectionTaskFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(connectionTaskProvider);
		}
		SimpleAction feature55Factory = new SimpleAction(2);
		ComponentProvider feature55Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature55.class),
				feature55Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature55Provider);
		}
		SimpleAction errorReporterFactory = new SimpleAction(3);
		ComponentProvider errorReporterProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(ErrorReporter.class),
				errorReporterFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(errorReporterProvider);
		}
		SimpleAction feature07Factory = new SimpleAction(4);
		ComponentProvider feature07Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature07.class),
				feature07Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature07Provider);
		}
		SimpleAction resourceProviderFactory = new SimpleAction(5);
		ComponentProvider resourceProviderProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(ResourceProvider.class),
				resourceProviderFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(resourceProviderProvider);
		}
		// Exporter, Haptics and Grid2 continue the ComponentFactory run with 24, 26 and 27, under
		// SLOT_27 to SLOT_29.
		SlotKey exporterOption = SlotKey.SLOT_27;
		ComponentFactory exporterFactory = new ComponentFactory(24);
		ComponentProvider exporterProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Exporter.class),
				exporterFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(exporterProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, exporterProvider), exporterOption);
		SlotKey hapticsOption = SlotKey.SLOT_28;
		ComponentFactory hapticsFactory = new ComponentFactory(26);
		ComponentProvider hapticsProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Haptics.class),
				hapticsFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(hapticsProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, hapticsProvider), hapticsOption);
		SlotKey grid2Option = SlotKey.SLOT_29;
		ComponentFactory grid2Factory = new ComponentFactory(27);
		ComponentProvider grid2Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Grid2.class),
				grid2Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(grid2Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, grid2Provider), grid2Option);
		// ACTION_0 as option: when invoked on a ComponentBinding, case 0 appends the Feature23 key
		// to its items. The ComponentFactory run ends with this block and the next at 28 and 29.
		DialogActions restorerOption = DialogActions.ACTION_0;
		ComponentFactory restorerFactory = new ComponentFactory(28);
		ComponentProvider restorerProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Restorer.class),
				restorerFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(restorerProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, restorerProvider), restorerOption);
		// ACTION_1 appends the Feature24 key when invoked on a binding.
		DialogActions takeoutServiceOption = DialogActions.ACTION_1;
		ComponentFactory takeoutServiceFactory = new ComponentFactory(29);
		ComponentProvider takeoutServiceProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(TakeoutService.class),
				takeoutServiceFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(takeoutServiceProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, takeoutServiceProvider), takeoutServiceOption);
		// ACTION_2 pairs with ScreenAction(0); its body appends the Apps key.
		DialogActions feature59Option = ACTION_2;
		ScreenAction feature59Factory = new ScreenAction(0);
		ComponentProvider feature59Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature59.class),
				feature59Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature59Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature59Provider), feature59Option);
		// Backup takes SimpleAction(6) and no option, placed between the ACTION_2 and ACTION_3
		// option blocks.
		SimpleAction backupFactory = new SimpleAction(6);
		ComponentProvider backupProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Backup.class),
				backupFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(backupProvider);
		}
		// ACTION_3's body appends the Feature22 key.
		DialogActions feature60Option = ACTION_3;
		ScreenAction feature60Factory = new ScreenAction(1);
		ComponentProvider feature60Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature60.class),
				feature60Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature60Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature60Provider), feature60Option);
		SimpleAction feature54Factory = new SimpleAction(7);
		ComponentProvider feature54Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature54.class),
				feature54Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature54Provider);
		}
		SimpleAction feature53Factory = new SimpleAction(8);
		ComponentProvider feature53Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature53.class),
				feature53Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature53Provider);
		}
		// Statistics and Feature28 use SIDE_3 and SIDE_4 directly as factories.
		PromptSide statisticsFactory = PromptSide.SIDE_3;
		ComponentProvider statisticsProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Statistics.class),
				statisticsFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(statisticsProvider);
		}
		// KIND_19 starts the DialogKind run that climbs to KIND_29 over the following ScreenAction
		// blocks, skipping KIND_25, which Feature04 took.
		DialogKind feature11Option = DialogKind.KIND_19;
		ScreenAction feature11Factory = new ScreenAction(2);
		ComponentProvider feature11Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature11.class),
				feature11Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature11Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature11Provider), feature11Option);
		PromptSide feature28Factory = PromptSide.SIDE_4;
		ComponentProvider feature28Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature28.class),
				feature28Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature28Provider);
		}
		SimpleAction feature18Factory = new SimpleAction(9);
		ComponentProvider feature18Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature18.class),
				feature18Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature18Provider);
		}
		// AccountViewModel takes ScreenAction(3) with KIND_20.
		DialogKind accountViewModelOption = DialogKind.KIND_20;
		ScreenAction accountViewModelFactory = new ScreenAction(3);
		ComponentProvider accountViewModelProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(AccountViewModel.class),
				accountViewModelFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(accountViewModelProvider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, accountViewModelProvider), accountViewModelOption);
		DialogKind feature31Option = DialogKind.KIND_21;
		ScreenAction feature31Factory = new ScreenAction(4);
		ComponentProvider feature31Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature31.class),
				feature31Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature31Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature31Provider),
				feature31Option);
		// Badges takes SimpleAction(10) and Feature50 takes 12; 11 went to Feature05 near the top.
		SimpleAction badgesFactory = new SimpleAction(10);
		ComponentProvider badgesProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Badges.class),
				badgesFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(badgesProvider);
		}
		SimpleAction feature50Factory = new SimpleAction(12);
		ComponentProvider feature50Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature50.class),
				feature50Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature50Provider);
		}
		DialogKind feature52Option = DialogKind.KIND_22;
		ScreenAction feature52Factory = new ScreenAction(5);
		ComponentProvider feature52Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature52.class),
				feature52Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature52Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature52Provider), feature52Option);
		SimpleAction feature32Factory = new SimpleAction(13);
		ComponentProvider feature32Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature32.class),
				feature32Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature32Provider);
		}
		SimpleAction feature19Factory = new SimpleAction(14);
		ComponentProvider feature19Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature19.class),
				feature19Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature19Provider);
		}
		DialogKind feature33Option = DialogKind.KIND_23;
		ScreenAction feature33Factory = new ScreenAction(7);
		ComponentProvider feature33Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature33.class),
				feature33Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature33Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature33Provider), feature33Option);
		DialogKind feature34Option = DialogKind.KIND_24;
		ScreenAction feature34Factory = new ScreenAction(8);
		ComponentProvider feature34Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature34.class),
				feature34Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature34Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature34Provider), feature34Option);
		// Feature35 uses KIND_26, stepping past 25, which was taken earlier.
		DialogKind feature35Option = DialogKind.KIND_26;
		ScreenAction feature35Factory = new ScreenAction(9);
		ComponentProvider feature35Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature35.class),
				feature35Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature35Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature35Provider), feature35Option);
		DialogKind feature36Option = DialogKind.KIND_27;
		ScreenAction feature36Factory = new ScreenAction(10);
		ComponentProvider feature36Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature36.class),
				feature36Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature36Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature36Provider), feature36Option);
		SimpleAction feature37Factory = new SimpleAction(15);
		ComponentProvider feature37Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature37.class),
				feature37Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature37Provider);
		}
		SimpleAction feature38Factory = new SimpleAction(16);
		ComponentProvider feature38Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature38.class),
				feature38Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature38Provider);
		}
		SimpleAction feature39Factory = new SimpleAction(17);
		ComponentProvider feature39Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature39.class),
				feature39Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature39Provider);
		}
		// Feature40 and Feature41 end the DialogKind run with KIND_28 and KIND_29.
		DialogKind feature40Option = DialogKind.KIND_28;
		ScreenAction feature40Factory = new ScreenAction(11);
		ComponentProvider feature40Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature40.class),
				feature40Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature40Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature40Provider), feature40Option);
		DialogKind feature41Option = DialogKind.KIND_29;
		ScreenAction feature41Factory = new ScreenAction(12);
		ComponentProvider feature41Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature41.class),
				feature41Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature41Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature41Provider), feature41Option);
		// SLOT_0 is used last of all SlotKeys, by Feature42 with ScreenAction(13), which ends that
		// type's second run from 0 to 13.
		SlotKey feature42Option = SlotKey.SLOT_0;
		ScreenAction feature42Factory = new ScreenAction(13);
		ComponentProvider feature42Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature42.class),
				feature42Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature42Provider);
		}
		ComponentOptions.apply(new RegisteredComponent(registry, feature42Provider), feature42Option);
		SimpleAction feature43Factory = new SimpleAction(18);
		ComponentProvider feature43Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature43.class),
				feature43Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature43Provider);
		}
		SimpleAction feature44Factory = new SimpleAction(19);
		ComponentProvider feature44Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature44.class),
				feature44Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature44Provider);
		}
		SimpleAction feature45Factory = new SimpleAction(20);
		ComponentProvider feature45Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature45.class),
				feature45Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature45Provider);
		}
		// PreferenceStore, Theme, Feature47, Feature49 and ControllerDependencies all use
		// PromptSide constants in the range SIDE_5 to SIDE_9.
		PromptSide preferenceStoreFactory = PromptSide.SIDE_5;
		ComponentProvider preferenceStoreProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(PreferenceStore.class),
				preferenceStoreFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(preferenceStoreProvider);
		}
		SimpleAction feature46Factory = new SimpleAction(21);
		ComponentProvider feature46Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature46.class),
				feature46Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature46Provider);
		}
		// PurchasePayload takes SimpleAction(23); 22 went to LauncherDB earlier.
		SimpleAction purchasePayloadFactory = new SimpleAction(23);
		ComponentProvider purchasePayloadProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(PurchasePayload.class),
				purchasePayloadFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(purchasePayloadProvider);
		}
		PromptSide themeFactory = PromptSide.SIDE_6;
		ComponentProvider themeProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Theme.class),
				themeFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(themeProvider);
		}
		PromptSide feature47Factory = PromptSide.SIDE_7;
		ComponentProvider feature47Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature47.class),
				feature47Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature47Provider);
		}
		SimpleAction loaderParamsFactory = new SimpleAction(24);
		ComponentProvider loaderParamsProvider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(LoaderParams.class),
				loaderParamsFactory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(loaderParamsProvider);
		}
		SimpleAction feature48Factory = new SimpleAction(25);
		ComponentProvider feature48Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature48.class),
				feature48Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature48Provider);
		}
		PromptSide feature49Factory = PromptSide.SIDE_8;
		ComponentProvider feature49Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(Feature49.class),
				feature49Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(feature49Provider);
		}
		// registerActions returns nothing. Its effects are only the bindings made through
		// Bindings.register, the providers added to the registry and the options applied, and this
		// last block ends them.
		PromptSide handler2Factory = PromptSide.SIDE_9;
		ComponentProvider handler2Provider = Bindings.register(new ComponentBinding(ClassKeys.keyOf(ControllerDependencies.class),
				handler2Factory, 1), registry);
		if (registry.isEnabled()) {
			registry.add(handler2Provider);
		}
	}

	@Override
	public final Object invoke(Object argument) {
		// Each call runs one body, and every case either returns a value or returns Unit.INSTANCE
		// with no fall-through. Each body casts argument to the type it needs, so a wrong type
		// throws ClassCastException and null fails at the first dereference. Cases 19 and 23 are
		// the exceptions: 19 hands null back and 23 never reads the argument.
		switch (index) {
			case 0:
				{
					// Cases 0 to 4 share this shape and differ only in the key: 0 adds Feature23,
					// 1 Feature24, 2 Apps, 3 Feature22, 4 Tagged. The result of withItem is
					// written back to binding.items, so the binding holds whatever that call
					// returns.
					ComponentBinding binding = (ComponentBinding) argument;
					// items is cast to a raw Collection before the call, so a binding whose items
					// is not a Collection throws ClassCastException here.
					binding.items = CollectionUtils.withItem((Collection) binding.items,
							ClassKeys.keyOf(Feature23.class));
					return Unit.INSTANCE;
				}
			case 1:
				{
					ComponentBinding binding = (ComponentBinding) argument;
					binding.items = CollectionUtils.withItem((Collection) binding.items,
							ClassKeys.keyOf(Feature24.class));
					return Unit.INSTANCE;
				}
			case 2:
				{
					ComponentBinding binding = (ComponentBinding) argument;
					binding.items = CollectionUtils.withItem((Collection) binding.items,
							ClassKeys.keyOf(Apps.class));
					return Unit.INSTANCE;
				}
			case 3:
				{
					ComponentBinding binding = (ComponentBinding) argument;
					binding.items = CollectionUtils.withItem((Collection) binding.items,
							ClassKeys.keyOf(Feature22.class));
					return Unit.INSTANCE;
				}
			case 4:
				{
					ComponentBinding binding = (ComponentBinding) argument;
					binding.items = CollectionUtils.withItem((Collection) binding.items,
							ClassKeys.keyOf(Tagged.class));
					return Unit.INSTANCE;
				}
			case 5:
				// Index 5 leads to registerActions: ACTION_5.invoke(registry) runs every
				// registration in that method's order and then returns Unit.INSTANCE.
				registerActions((ActionRegistry) argument);
				return Unit.INSTANCE;
			case 6:
				// flag is read as a field of OnboardingEntry and cast to OnboardingFlag, and the
				// result is that flag's name().
				return ((OnboardingFlag) ((OnboardingEntry) argument).flag).name();
			case 7:
				{
					Map.Entry entry = (Map.Entry) argument;
					// Builds one indented line per entry: two spaces, the key's name, " = ", then
					// the value through string concatenation. For a key named grid mapped to 4 the
					// result is "  grid = 4". A null value prints as null, while a null key fails
					// when name is read.
					return "  " + ((ConfigKey) entry.getKey()).name + " = " + entry.getValue();
				}
			case 8:
				{
					// One animate call with 0.1F, 3, 0; case 25 has the same body, so ACTION_8 and
					// ACTION_25 behave alike.
					HapticComposition view = (HapticComposition) argument;
					view.animate(0.1F, 3, 0);
					return Unit.INSTANCE;
				}
			case 9:
				{
					// Fills the holder in two steps: a header built through PromptTexts.textOf
					// from a title and a summary resource, then one action labeled with the okay
					// text. The screen is left as it was.
					PromptHolder holder = (PromptHolder) argument;
					Context context = holder.context;
					PromptRenderer.header(holder,
							PromptTexts.textOf(context, R.string.niagara_button_configure_title,
							holder, R.string.niagara_button_configure_summary), false, false, 6);
					// The trailing arguments null, false, false, false, null, 62 match the okay
					// and continue actions of cases 14 and 16; the confirming actions in cases 13
					// and 17 pass true as the first flag and 58 at the end.
					PromptRenderer.action(holder,
							context.getText(R.string.button_okay), null, false, false, false, null, 62);
					return Unit.INSTANCE;
				}
			case 10:
				{
					// Cases 10 and 11 make the same single call with 0.33F, 1, 10, so ACTION_10
					// and ACTION_11 behave alike; case 22 makes this same call as its second step.
					HapticComposition view = (HapticComposition) argument;
					view.animate(0.33F, 1, 10);
					return Unit.INSTANCE;
				}
			case 11:
				{
					HapticComposition view = (HapticComposition) argument;
					view.animate(0.33F, 1, 10);
					return Unit.INSTANCE;
				}
			case 12:
				{
					PromptHolder holder = (PromptHolder) argument;
					// The screen field is set directly to the literal SIGN_IN here, while cases
					// 13, 16 and 17 go through setScreen(null).
					holder.screen = "SIGN_IN";
					// The steps run in this order: screen tag, loading message, a ScreenEvent(3,
					// 1, null) posted to the holder, and only then state.loading cleared. When
					// post is called, state.loading still holds its earlier value.
					holder.setMessage(holder.context.getText(R.string.loading));
					holder.post(new ScreenEvent(3, 1, null));
					holder.state.loading = false;
					return Unit.INSTANCE;
				}
			case 13:
				{
					PromptHolder holder = (PromptHolder) argument;
					Context context = holder.context;
					// Mirrors case 17: a header from a title and text pair, then a confirming
					// action that passes true and 58, with setScreen(null) only after the content
					// is in place.
					PromptRenderer.header(holder,
							PromptTexts.textOf(context,
							R.string.account_remove_email_confirmation_dialog_title, holder,
							R.string.account_remove_email_confirmation_dialog_text), false, false, 6);
					PromptRenderer.action(holder,
							context.getText(R.string.account_remove_email), null, true, false, false, null, 58);
					// setScreen(null) comes after the header and action are added; cases 16 and 17
					// keep the same order.
					holder.setScreen(null);
					return Unit.INSTANCE;
				}
			case 14:
				{
					PromptHolder holder = (PromptHolder) argument;
					Context context = holder.context;
					// Same shape as case 9: a header from two string resources, one okay action,
					// and no screen change.
					PromptRenderer.header(holder,
							PromptTexts.textOf(context, R.string.purchase_failed_button_contact,
							holder, R.string.restore_purchase_contact_support), false, false, 6);
					PromptRenderer.action(holder,
							context.getText(R.string.button_okay), null, false, false, false, null, 62);
					return Unit.INSTANCE;
				}
			case 15:
				// Returns Feature25.getLabel(); case 21 has the identical body, so ACTION_15 and
				// ACTION_21 give the same result.
				return ((Feature25) argument).getLabel();
			case 16:
				{
					PromptHolder holder = (PromptHolder) argument;
					Context context = holder.context;
					// Unlike the header-based cases, this one sets message and description
					// separately, and setDescription takes a second string alongside the
					// description text.
					holder.setMessage(context.getText(R.string.restore_membership));
					holder.setDescription(context.getText(R.string.restore_purchase_description),
							"https://help.app.example/article/138-restore-purchase");
					// The single continue action uses the same trailing arguments as the okay
					// actions in cases 9 and 14, and setScreen(null) follows it.
					PromptRenderer.action(holder,
							context.getText(R.string.button_continue), null, false, false, false, null, 62);
					holder.setScreen(null);
					return Unit.INSTANCE;
				}
			case 17:
				{
					PromptHolder holder = (PromptHolder) argument;
					Context context = holder.context;
					// A confirmation prompt: the are_you_sure title with the sign-out description,
					// then the sign-out action built with true and 58, like the remove-email
					// action of case 13.
					PromptRenderer.header(holder,
							PromptTexts.textOf(context, R.string.are_you_sure, holder,
							R.string.account_sign_out_description), false, false, 6);
					PromptRenderer.action(holder,
							context.getText(R.string.account_sign_out), null, true, false, false, null, 58);
					holder.setScreen(null);
					return Unit.INSTANCE;
				}
			case 18:
				// Turns a NldConfig$NldVariant into the string from getSerialized(); any other
				// type fails the cast.
				return ((NldConfig$NldVariant) argument).getSerialized();
			case 19:
				// The argument comes back unchanged once it passes the CharSequence cast, and null
				// passes that cast and is returned as null.
				return (CharSequence) argument;
			// execute() is called on the thread that called invoke, and Unit.INSTANCE is returned
			// only afterwards, so any exception from execute reaches the caller of invoke.
			case 20:
				((Task) argument).execute();
				return Unit.INSTANCE;
			case 21:
				return ((Feature25) argument).getLabel();
			case 22:
				{
					HapticComposition view = (HapticComposition) argument;
					// Two animate calls in sequence: first 0.1F, 4, 0, then the 0.33F, 1, 10 call
					// that cases 10 and 11 make alone.
					view.animate(0.1F, 4, 0);
					view.animate(0.33F, 1, 10);
					return Unit.INSTANCE;
				}
			case 23:
				// The argument is never read, so any value, null included, yields
				// DefaultEntry.VALUE.
				return DefaultEntry.VALUE;
			case 24:
				{
					HapticComposition view = (HapticComposition) argument;
					// Same first two arguments as cases 8 and 25, but 100 instead of 0 as the
					// third.
					view.animate(0.1F, 3, 100);
					return Unit.INSTANCE;
				}
			case 25:
				{
					HapticComposition view = (HapticComposition) argument;
					view.animate(0.1F, 3, 0);
					return Unit.INSTANCE;
				}
			case 26:
				{
					HapticComposition view = (HapticComposition) argument;
					// Two calls, both with 0.1F: first 5, 100, then 6, 0.
					view.animate(0.1F, 5, 100);
					view.animate(0.1F, 6, 0);
					return Unit.INSTANCE;
				}
			case 27:
				{
					HapticComposition view = (HapticComposition) argument;
					// Uses the 1, 10 pair of cases 10 and 11 with the first argument lowered from
					// 0.33F to 0.1F.
					view.animate(0.1F, 1, 10);
					return Unit.INSTANCE;
				}
			case 28:
				{
					HapticComposition view = (HapticComposition) argument;
					// The only body that passes 0.3F, 7 and 180.
					view.animate(0.3F, 7, 180);
					return Unit.INSTANCE;
				}
			default:
				{
					// default catches index 29 and any index without a case, including values
					// outside 0 to 29 given to the public constructor, and runs animate(0.2F, 2,
					// 0) on a HapticComposition.
					HapticComposition view = (HapticComposition) argument;
					view.animate(0.2F, 2, 0);
					return Unit.INSTANCE;
				}
		}
	}

    /** Fills the prompt with its content (PromptRenderer.create under SwitchLambda's name). */
    public static void show(PromptHolder holder, Function1<Object, Object> content) {
        // content is typed Function1<Object, Object>, so any DialogActions instance fits here;
        // this method passes the holder and content to PromptRenderer.create without touching
        // either.
        PromptRenderer.create(holder, content);
    }
}
