package dralalio.launcher.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.PagerSnapHelper;


import app.settings.AppConfig;
import app.settings.AppOptionsScreen;
import app.settings.CommandHost;
import app.settings.ContextImpl;
import app.settings.FabOptions;
import app.settings.FeaturesPrefScreen;
import app.settings.Grid;
import app.settings.IconPicker;
import app.settings.ItemKey;
import app.settings.LauncherTaskContinuation;
import app.settings.OptionFactory;
import app.settings.OptionsArgs;
import app.settings.OptionsBindings;
import app.settings.OptionsData;
import app.settings.PackageChangeCallback;
import app.settings.ProState;
import app.settings.ScreenContext;
import app.settings.SettingsImpl;
import app.settings.SessionStore;
import app.settings.StoredItem;
import app.settings.Theme;
import app.settings.ThemeManager;
import app.settings.AppearanceImpl;
import app.settings.BootStateChecker;
import app.settings.ClockWidget;
import app.settings.LauncherScreen;
import app.settings.LauncherState;
import app.settings.LongPressAction;
import app.settings.PurchaseListUpdater;
import app.settings.RequestTracker;
import app.settings.StatusBarSwipeListener;
import app.settings.GestureHaptics;
import app.settings.HomeActivityLoadTask;
import app.settings.HomeController;
import app.settings.HomeLoader;
import app.settings.HomeNavigationTask;
import app.settings.LauncherItem;
import app.settings.ItemCatalog;
import app.settings.ClassKeys;
import app.settings.ItemRepository;
import app.settings.SearchItem;
import app.settings.SearchRequest;
import app.settings.SearchResult;
import app.settings.SearchResultsSuspendLambda;
import app.settings.SettingsRepository;
import common.AppsPanel;
import common.DockHelper;
import common.DrawerController;
import common.DropTarget;
import common.EventQueue;
import common.HomeActivityCompanion;
import common.HomeCallback;
import common.HomeListener;
import app.settings.KeyValueStore;
import app.settings.LaunchMessageCoroutineKt;
import app.settings.LaunchMessageHost;
import common.LifecycleHelper;
import common.PageIndicator;
import common.RubberBandScroller;
import common.ScrollCallbacks;
import app.settings.Reporter;
import app.settings.ScreenModel;
import app.settings.ViewState;
import common.SearchBar;
import common.SearchController;
import common.SearchListener;
import common.ThemeEvent;
import app.settings.WeatherHook;
import common.Workspace;

import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.theming.ThemeManagerImpl;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.R;
import dralalio.launcher.widget.WidgetManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import np.manager.Protect;

/**
 * Implements several listener interfaces so this one instance can be registered for global layout,
 * view layout, shared preference and search callbacks.
 */
public final class HomeActivity extends BaseActivity implements
        ViewTreeObserver.OnGlobalLayoutListener,
        HomeListener,
        SearchListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnLayoutChangeListener,
        LaunchMessageHost {
    static {
        // Static initializers run in textual order, so this call runs before Companion is assigned
        // below.
        Protect.classesInit0(1);
    }

    public static final HomeActivityCompanion Companion;
    public DrawerController drawerController;
    public WeatherHook weatherHook;
    public KeyValueStore shortcutHelper;
    public ScreenModel screenModel;
    public DockHelper dockHelper;
    public SearchController searchController;
    public AppsPanel appsPanel;
    public ViewGroup container;
    public BackgroundTintView backgroundTint;
    public SearchBar searchBar;
    public PageIndicator pageIndicator;
    public FloatingActionButton floatingButton;
    public View rootView;
    public Reporter iconLoader;
    public Guideline topGuideline;
    public Guideline centerGuideline;
    public ScrollbarView scrollbarView;
    public ScrollbarHandle scrollbarHandle;
    public Workspace workspace;
    public Guideline bottomGuideline;
    public View dragLayer;
    public AppConfig layoutController;
    public LifecycleHelper lifecycleHelper;
    /**
     * The home items: slots, shortcuts and widgets, kept in the app's database.
     */
    public ItemRepository items;
    /**
     * The last search's result, which a longer query refines.
     */
    public SearchResult searchResult;
    /**
     * The launcher's state and the status bar it keeps over the home screen.
     */
    public final LauncherState launcherState = new LauncherState();
    public final AppearanceImpl appearance = new AppearanceImpl();
    public HomeController homeController;
    /**
     * The permission requests waiting for their answer.
     */
    public final RequestTracker permissionRequests = new RequestTracker(this);
    static final String HOME_SEARCH = "dralalio.launcher.key.HOME_SEARCH";
    static final String BOOT_STATE = "dralalio.launcher.key.BOOT_STATE";
    /** Whether the floating button shows the launcher's icon. */
    public static final String NIAGARA_BUTTON_ICON = "dralalio.launcher.key.NIAGARA_BUTTON_ICON";
    static final String DRAWER_OPEN = "drawer_open";
    /**
     * Both flags start false when the activity is constructed.
     */
    public boolean isLoading;
    public boolean isResumed;
    /**
     * Field initializers run before onCreate, so this callback receives the activity while every
     * view field above is still null.
     */
    public final Lazy<Object> pagerHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeCallback(17, this));
    public final EventQueue eventQueue = new EventQueue(8);
    /**
     * The options sheet's bindings, unless handed in: home builds the ones the sheet reads, its widget
     * reporter from Koin, with no Pro state until the licence check gives one.
     */
    public OptionsBindings optionsBindings;
    /** The options sheet shown, if any. */
    public AppOptionsScreen optionsScreen;
    /** The prompt dispatcher, whose prompts show on home while it is in front. */
    public app.settings.PromptDispatcher prompts;
    /** Syncs and reloads home when apps change; registered while home lives. */
    public PackageChangeCallback packageCallback;
    public final java.util.function.Consumer<ThemeEvent> themeListener = this::onThemeChanged;
    /** A change of the device's language relabels the stored apps, shortcuts and widgets. */
    public final android.content.BroadcastReceiver localeReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            packageCallback.refresh(app.settings.LauncherTaskContinuation.RefreshMode.ALL_LABELS);
        }
    };

    static {
        Companion = new HomeActivityCompanion();
    }

    @Override
    public final ViewState fillViewState(View view, ViewState viewState) {
        // The home screen's size and state, for a part laying out the given view.
        viewState.itemView = view;
        viewState.width = container.getWidth();
        viewState.height = container.getHeight();
        viewState.visible = isResumed;
        return viewState;
    }

    @Override
    public final DropTarget getDropTarget() {
        return workspace;
    }

    public final void bindViews() {
        // Binds the views of the home layout.
        rootView = findViewById(R.id.root);
        container = findViewById(R.id.container);
        backgroundTint = findViewById(R.id.background_tint);
        topGuideline = findViewById(R.id.top_guideline);
        centerGuideline = findViewById(R.id.center_guideline);
        bottomGuideline = findViewById(R.id.bottom_guideline);
        workspace = findViewById(R.id.workspace);
        appsPanel = findViewById(R.id.apps_panel);
        scrollbarView = findViewById(R.id.scrollbar);
        scrollbarHandle = findViewById(R.id.scrollbar_handle);
        pageIndicator = findViewById(R.id.page_indicator);
        searchBar = findViewById(R.id.search_bar);
        floatingButton = findViewById(R.id.floating_button);
        dragLayer = findViewById(R.id.drag_layer);
        drawerController = new DrawerController(appsPanel, workspace);
        screenModel = new ScreenModel(container);
    }

    @Override
    public final boolean isHomeResumed() {
        return isResumed;
    }

    @Override
    public final int getCurrentPage() {
        return pageIndicator.currentPage;
    }

    public final void setUpHome() {
        // Sets the home lists going and registers this activity's listeners.
        boolean tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        ScrollCallbacks scroller = new RubberBandScroller(workspace);
        workspace.setLayoutManager(tablet
                ? new HomeTabletGridLayoutManager(this, scroller, workspace)
                : new HomeListLayoutManager(this, scroller, getResources().getDimensionPixelSize(R.dimen.home_list_extra_space)));
        ((PagerSnapHelper) pagerHandler.getValue()).attachToRecyclerView(workspace);
        appsPanel.setLayoutManager(new HomeIconPackGridLayoutManager(this, new RubberBandScroller(appsPanel), appsPanel));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        workspace.addOnLayoutChangeListener(this);
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(prefs, HOME_SEARCH);
        onSharedPreferenceChanged(prefs, NIAGARA_BUTTON_ICON);
        if (BootStateChecker.isFirstRun(prefs)) {
            prefs.edit().putInt(BOOT_STATE, 1).apply();
        }
        floatingButton.setOnClickListener(view -> {
            if (drawerController.isOpen()) {
                drawerController.close();
            } else {
                // A search open is left for the drawer.
                clearSearch();
                drawerController.open();
            }
        });
        // A long press on the home screen opens the screenshot overlay.
        rootView.setOnLongClickListener(new LongPressAction(this, null, null, 1));
        // A long press on the floating button opens its options sheet.
        floatingButton.setOnLongClickListener(view -> items != null
                && showOptions(new FabOptions(appItem(getPackageName(), null, getString(R.string.app_name), android.os.Process.myUserHandle()))) != null);
        // What is typed in the search bar is searched among the home items, which the list then
        // shows in place of home.
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                search(text.toString());
            }
        });
        // A secret command, typed after "/", runs when the search is sent.
        searchBar.setOnEditorActionListener((view, action, event) -> String.valueOf(searchBar.getText()).startsWith("/")
                && new CommandHost(this).run(String.valueOf(searchBar.getText()).substring(1)));
        // Focus that a key moves onto the empty bar leaves home as it is.
        searchBar.setOnFocusChangeListener((view, focused) -> {
            if (focused && (view.isInTouchMode() || searchBar.length() > 0)) {
                launcherState.openSearch();
            }
        });
        // The launcher's state: opening search focuses the search bar, going home brings home
        // back to its start.
        launcherState.listeners.add(() -> {
            if (launcherState.getScreen() == LauncherScreen.SEARCH) {
                drawerController.close();
                if (!searchBar.hasFocus()) {
                    startSearch(null, false, null, false);
                }
            } else {
                clearSearch();
                resetHome();
            }
        });
        appearance.statusBar.window = getWindow();
        StatusBarSwipeListener swipe = new StatusBarSwipeListener(getWindow().getDecorView(), appearance, launcherState, prefs, new GestureHaptics());
        // A swipe down from the top of the home list peeks the status bar and, let go, expands the
        // notifications (left half) or quick settings (right half); a swipe up goes to
        // openSearchFromHome.
        workspace.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                swipe.gestureState = workspace.canScrollVertically(-1) ? 2 : 1;
                swipe.needsDownY = true;
                swipe.panelOpened = false;
            }
            swipe.onTouch(view, event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP && swipe.gestureState == 1) {
                if (swipe.panelOpened) {
                    swipe.expandStatusBarPanel(event.getX() > view.getWidth() / 2f);
                } else if (swipe.downY != null && event.getY() < swipe.downY - swipe.swipeThreshold) {
                    swipe.openSearchFromHome();
                }
                swipe.gestureState = 2;
            }
            return false;
        });
        lifecycleHelper = new LifecycleHelper();
        // The clock widget at the top of home, with the weather that home's weather hook fetches.
        weatherHook = AppDependencyFactory.get(WeatherHook.class);
        ClockWidget.bind(this, findViewById(R.id.clock_widget));
        onSharedPreferenceChanged(prefs, "dralalio.launcher.key.SHOW_CLOCK");
        homeController = new HomeController(new HomeLoader(), this::loadHome);
        // The home items are the main module's item repository, unless a caller handed others in.
        if (items == null) {
            items = AppDependencyFactory.get(ItemRepository.class);
        }
        searchController = new SearchController(this);
        // Apps installed, changed or removed while home runs are synced and shown.
        packageCallback = new PackageChangeCallback(this);
        getSystemService(LauncherApps.class).registerCallback(packageCallback);
        // The apps installed before home starts are synced into the stored apps as well.
        for (LauncherActivityInfo app : new LauncherTaskContinuation.LauncherAppsRepository(this).getActivities()) {
            packageCallback.sync.updateActivities(new app.settings.ActivityRequest(app.getComponentName().getPackageName(),
                    getSystemService(android.os.UserManager.class).getSerialNumberForUser(app.getUser())));
        }
        // Apps uninstalled for their user while home was closed leave home, as when their removal is heard;
        // an app still installed but unavailable (its storage unmounted) stays.
        for (Object item : items.copyShortcuts()) {
            if (item instanceof StoredItem && ((StoredItem) item).shortcutId == null) {
                app.settings.AppInfo app = ((StoredItem) item).appInfo;
                try {
                    if ((getSystemService(LauncherApps.class).getApplicationInfo(app.packageName, android.content.pm.PackageManager.MATCH_UNINSTALLED_PACKAGES,
                            app.user).flags & android.content.pm.ApplicationInfo.FLAG_INSTALLED) != 0) {
                        continue;
                    }
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    // Not known for its user: uninstalled.
                }
                packageCallback.onPackageRemoved(app.packageName, app.user);
            }
        }
        registerReceiver(localeReceiver, new android.content.IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        // A theme colour picked in the settings tints home, the saved one from its start.
        ((ThemeManagerImpl) AppDependencyFactory.get(ThemeManager.class)).listeners.add(themeListener);
        AppDependencyFactory.get(ThemeManager.class).applyThemeColor(getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE)
                .getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0));
        loadHome();
        // The onboarding controller sends its tips to the prompt dispatcher as it starts.
        prompts = AppDependencyFactory.get(app.settings.PromptDispatcher.class);
        AppDependencyFactory.get(app.settings.OnboardingController.class);
        // The usage breaker with its playback tracker, and morning mode, start with home.
        AppDependencyFactory.get(app.settings.PlaybackTracker.class);
        AppDependencyFactory.get(app.settings.MorningModeScheduler.class);
    }

    @Override
    public final ViewGroup getContainer() {
        return container;
    }

    public final void handleIntent(Intent intent, boolean isNew) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LaunchMessageCoroutineKt.launchMessage(this, continuation));
        // A home intent that reaches the running home screen brings it back to its start.
        if (isNew && Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            clearSearch();
            resetHome();
            // Once loaded, home is refreshed if it still shows.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new HomeNavigationTask(homeController, launcherState));
        }
    }

    public final void unregisterListeners() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        workspace.removeOnLayoutChangeListener(this);
        getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
        getSystemService(LauncherApps.class).unregisterCallback(packageCallback);
        unregisterReceiver(localeReceiver);
        ((ThemeManagerImpl) AppDependencyFactory.get(ThemeManager.class)).listeners.remove(themeListener);
    }

    public final void resetHome() {
        // Back to the top of the home list, with the drawer closed.
        drawerController.close();
        workspace.scrollToPosition(0);
    }

    @Override
    public final boolean isHomeLoading() {
        return isLoading;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Android calls this only for configuration changes the manifest declares as handled; other
     * changes recreate the activity instead.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        rootView.requestLayout();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bindViews();
        setUpHome();
        if (savedInstanceState != null && savedInstanceState.getBoolean(DRAWER_OPEN)) {
            drawerController.open();
        }
        handleIntent(getIntent(), false);
    }

    @Override
    public final void onDestroy() {
        unregisterListeners();
        super.onDestroy();
    }

    @Override
    public final void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    @Override
    public final void onGlobalLayout() {
        scrollbarHandle.follow(workspace, scrollbarView);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the home screen clears search and returns home instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an options sheet.
            if (optionsScreen != null && optionsScreen.isShown()) {
                optionsScreen.close();
                return true;
            }
            clearSearch();
            resetHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        scrollbarHandle.follow(workspace, scrollbarView);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent, true);
    }

    @Override
    public final void onPause() {
        isResumed = false;
        prompts.attach(null);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        prompts.attach(this);
    }

    /**
     * Receives preference changes only while this instance is registered with the
     * SharedPreferences object.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (HOME_SEARCH.equals(key)) {
            boolean shown = sharedPreferences.getBoolean(HOME_SEARCH, true);
            searchBar.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                launcherState.closeSearch();
            }
        }
        if (NIAGARA_BUTTON_ICON.equals(key)) {
            floatingButton.setImageResource(sharedPreferences.getBoolean(key, false) ? R.drawable.ic_ip_app_dralalio_launcher : R.drawable.ic_apps);
        }
        // Icons take a new size at once.
        if ("dralalio.launcher.key.ICON_SIZE_PERCENTAGE".equals(key)) {
            appsPanel.getAdapter().notifyDataSetChanged();
            workspace.getAdapter().notifyDataSetChanged();
        }
        // The clock and the battery show while their switches in the settings are on.
        findViewById(R.id.clock).setVisibility(sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", false) ? View.VISIBLE : View.GONE);
        int battery = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) ? View.VISIBLE : View.GONE;
        findViewById(R.id.battery_icon).setVisibility(battery);
        findViewById(R.id.battery_text).setVisibility(battery);
        // A place typed into the weather-location prompt gives its weather at once.
        if (app.settings.CacheOwner.KEY_WEATHER_LOCATION.equals(key) && weatherHook != null) {
            ClockWidget.weather(this, findViewById(R.id.clock_widget));
        }
        rootView.requestLayout();
    }

    /**
     * Loads the apps that LauncherApps lists for each profile; the home shows as loading until the loads end.
     */
    public final void loadHome() {
        setLoading(true);
        LauncherTaskContinuation.LauncherAppsRepository launcherApps = new LauncherTaskContinuation.LauncherAppsRepository(this);
        List<LauncherActivityInfo> apps = new ArrayList<>();
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        lifecycleHelper.pendingLoads.add(BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (loadScope, continuation) -> {
            apps.addAll(launcherApps.getActivities());
            return Unit.INSTANCE;
        }));
        // The custom icons picked, read before the items show.
        lifecycleHelper.pendingLoads.add(BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (loadScope, continuation) -> {
            if (items != null) {
                IconPicker.load(this, items.db);
            }
            return Unit.INSTANCE;
        }));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeActivityLoadTask(this))
                .invokeOnCompletion(cause -> {
                    if (cause == null) {
                        appsPanel.showApps(apps);
                        if (items != null) {
                            workspace.showItems(items.getSortedItems());
                        }
                        new PurchaseListUpdater(this, 0).invoke(apps);
                        new PurchaseListUpdater(this, 1).invoke(pageIndicator.pageCount > 1);
                        setLoading(false);
                        ((HomeLoader) homeController.getLoader()).getReady().complete(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequests.onResult(requestCode, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(DRAWER_OPEN, drawerController.isOpen());
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppDependencyFactory.get(WidgetManager.class).widgetHost.startListening();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppDependencyFactory.get(WidgetManager.class).widgetHost.stopListening();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Back in front, the status bar returns to the state the home screen keeps it in.
            appearance.statusBar.setState(appearance.statusBar.state);
        }
    }

    /**
     * Overrides Activity.startSearch, so search requests raised by the framework are routed
     * through this activity.
     */
    @Override
    public final void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        // Search opens in the home search bar rather than in a system search dialog.
        searchBar.setText(initialQuery);
        if (selectInitialQuery && initialQuery != null) {
            searchBar.selectAll();
        }
        searchBar.requestFocus();
        getSystemService(InputMethodManager.class).showSoftInput(searchBar, 0);
    }

    /**
     * Searches the home items and the drawer's apps for the query; an empty query gives home back.
     */
    public final void search(String query) {
        if (items == null) {
            return;
        }
        if (!query.isEmpty() && searchBar.hasFocus() && launcherState.getScreen() != LauncherScreen.SEARCH) {
            launcherState.openSearch();
        }
        searchController.search(query);
        List<LauncherItem> catalog = searchController.catalog();
        SettingsRepository typed = new SettingsRepository();
        typed.getValues().put("query", query);
        SearchRequest request = new SearchRequest(typed, "query", new ItemCatalog(catalog), searchResult);
        Deferred<Object> search = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new SearchResultsSuspendLambda(request, null));
        search.invokeOnCompletion(cause -> {
            if (cause == null) {
                runOnUiThread(() -> {
                    // A search that a later keystroke overtook shows nothing.
                    if (!query.equals(String.valueOf(searchBar.getText()))) {
                        return;
                    }
                    searchResult = (SearchResult) search.getCompleted();
                    List<LauncherItem> found = new ArrayList<>();
                    for (Object match : searchResult.matches) {
                        found.add(((SearchItem) match).item);
                    }
                    searchController.match(query, catalog, found);
                    workspace.showItems(query.isEmpty() ? items.getSortedItems() : found);
                });
            }
            return Unit.INSTANCE;
        });
    }

    public final void clearSearch() {
        // Clears search, puts the keyboard away and leaves the search screen.
        launcherState.closeSearch();
        searchBar.setText(null);
        searchBar.clearFocus();
        getSystemService(InputMethodManager.class).hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
    }

    @Override
    public final View getUiTarget() {
        return rootView;
    }

    /**
     * The text handed to home in the intent that launched it; taken from the intent, so it shows
     * once.
     */
    @Override
    public final CharSequence loadLaunchMessage() {
        CharSequence message = getIntent().getCharSequenceExtra(Intent.EXTRA_TEXT);
        getIntent().removeExtra(Intent.EXTRA_TEXT);
        return message;
    }

    @Override
    public final void showLaunchMessage(CharSequence message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the options sheet (a long press on a home item, a drawer app or the floating button).
     */
    public final AppOptionsScreen showOptions(OptionsData data) {
        if (optionsBindings == null) {
            optionsBindings = new OptionsBindings();
            optionsBindings.context = this;
            optionsBindings.store = new SettingsImpl(AppDependencyFactory.get(SessionStore.class));
            optionsBindings.reporter = AppDependencyFactory.get(Reporter.class);
            optionsBindings.coroutineHost = AppDependencyFactory.get(ContextImpl.class);
            optionsBindings.factory = new OptionFactory();
            optionsBindings.grid = new Grid();
        }
        if (optionsScreen != null && optionsScreen.isShown()) {
            optionsScreen.close();
        }
        optionsScreen = new AppOptionsScreen(new ScreenContext(this, container), new OptionsArgs(data), null, launcherState, new Theme(), null, null, optionsBindings);
        return optionsScreen;
    }

    /**
     * A drawer app (with no class: this launcher, the floating button's item) of its user's profile as an item, with the
     * loaders of home's items.
     */
    public final StoredItem appItem(String packageName, String className, CharSequence label, android.os.UserHandle user) {
        return new StoredItem(packageName, className, new ItemKey(IconPicker.appId(packageName, className, user), 6),
                String.valueOf(label), items.appLookup.params, user, null);
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public final void onThemeChanged(ThemeEvent themeEvent) {
        backgroundTint.setTint(themeEvent.tintColor);
    }
}
