package dralalio.launcher.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.Guideline;

import app.settings.AppConfig;
import common.AppsPanel;
import common.DockHelper;
import common.DrawerController;
import common.DropTarget;
import common.EventQueue;
import common.HomeActivityCompanion;
import common.HomeCallback;
import common.HomeListener;
import app.settings.KeyValueStore;
import common.LifecycleHelper;
import common.PageIndicator;
import common.PagerFactory;
import app.settings.PreferenceStore;
import app.settings.Reporter;
import app.settings.ScreenModel;
import common.SearchBar;
import common.SearchController;
import common.SearchListener;
import common.ThemeEvent;
import common.ViewState;
import app.settings.WeatherHook;
import common.Workspace;

import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.theming.BackgroundTintView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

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
        View.OnLayoutChangeListener {
    static {
        // Static initializers run in textual order, so this call runs before Companion is assigned
        // below.
        Protect.classesInit0(1);
    }

    public static final HomeActivityCompanion Companion;
    public DrawerController drawerController;
    public WeatherHook themeManager;
    public KeyValueStore shortcutHelper;
    public ScreenModel widgetHost;
    public DockHelper dockHelper;
    public SearchController searchController;
    public AppsPanel appsPanel;
    public android.view.ViewGroup container;
    public dralalio.launcher.theming.BackgroundTintView backgroundTint;
    public SearchBar searchBar;
    public PageIndicator pageIndicator;
    public com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton;
    public android.view.View rootView;
    public Reporter iconLoader;
    public androidx.constraintlayout.widget.Guideline topGuideline;
    public androidx.constraintlayout.widget.Guideline centerGuideline;
    public dralalio.launcher.scrollbar.ScrollbarView scrollbarView;
    public dralalio.launcher.scrollbar.ScrollbarHandle scrollbarHandle;
    public Workspace workspace;
    public androidx.constraintlayout.widget.Guideline bottomGuideline;
    public android.view.View dragLayer;
    public AppConfig layoutController;
    public LifecycleHelper lifecycleHelper;
    /**
     * Both flags start false when the activity is constructed.
     */
    public boolean isLoading;
    public boolean isResumed;
    /**
     * Field initializers run before onCreate, so this callback receives the activity while every
     * view field above is still null.
     */
    public final PreferenceStore pagerHandler = PagerFactory.create(3, new HomeCallback(17, this));
    public final EventQueue eventQueue = new EventQueue(8);

    static {
        Companion = new HomeActivityCompanion();
    }

    @Override
    public final native ViewState GFKkMULmuAWeWLadNMXj1yMeKahw(View view, ViewState viewState);

    @Override
    public final native DropTarget HSxGjPugxt4J2rhGIR9n();

    public final native void Hnyr3BarJAulivC08ATFB9eSMFUY();

    @Override
    public final native boolean IeXNUbpGOVu1h17IuhQ();

    @Override
    public final native int LfVVy963SUYUk2bLRP();

    public final native void Psi2BDK4XhquXhbPzCkRG9oCxps9h();

    @Override
    public final native ViewGroup QC6iY3zw01C();

    public final native void XubCSYQ2OS(Intent intent, boolean flag);

    public final native void ZfODvUWMqPKLTukt9zE3JxlnT();

    public final native void ecR9DM8why0DzRmS2sSPYaPEtKcfl();

    @Override
    public final native boolean o36esM88p0x6AheX82tMvHo9Zww();

    @Override
    public final native void onAttachedToWindow();

    /**
     * Android calls this only for configuration changes the manifest declares as handled; other
     * changes recreate the activity instead.
     */
    @Override
    public final native void onConfigurationChanged(Configuration newConfig);

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onDestroy();

    @Override
    public final native void onEnterAnimationComplete();

    @Override
    public final native void onGlobalLayout();

    @Override
    public final native boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * The eight ints follow View.OnLayoutChangeListener order: left, top, right and bottom, then
     * the old left, top, right and bottom.
     */
    @Override
    public final native void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8);

    @Override
    public final native void onNewIntent(Intent intent);

    @Override
    public final native void onPause();

    @Override
    public final native void onResume();

    /**
     * Receives preference changes only while this instance is registered with the
     * SharedPreferences object.
     */
    @Override
    public final native void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str);

    @Override
    public final native void onStart();

    @Override
    public final native void onStop();

    @Override
    public final native void onWindowFocusChanged(boolean hasFocus);

    /**
     * Overrides Activity.startSearch, so search requests raised by the framework are routed
     * through this activity.
     */
    @Override
    public final native void startSearch(String str, boolean z, Bundle bundle, boolean z2);

    public final native void ui9acHrpPD();

    public final native void yprq0FQcomuBy4s2Iof0(boolean value);

    @Override
    public final native void zLRbb1kNEoSKO3f(ThemeEvent themeEvent);
}
