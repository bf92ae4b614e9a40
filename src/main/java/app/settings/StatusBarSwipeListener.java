/*
 * Watches touches on the launcher's decor view to peek or hide the status bar while a downward
 * swipe crosses a distance threshold. It also opens search, or expands the notification or
 * settings panel on request. onTouch acts only after other code sets gestureState to STATE_DOWN;
 * it compares each event's Y with a reference Y and flips panelOpened as the finger crosses the
 * threshold. Distances come from the screen's physical density, so the gesture is the same length
 * in centimetres on every device.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StatusBarSwipeListener implements android.view.View.OnTouchListener {
    public static final SwipeDefaults Companion = new SwipeDefaults();
    /**
     * onTouch ignores every event unless gestureState is STATE_DOWN; the constructor starts it at
     * STATE_IGNORE.
     */
    private static final int STATE_DOWN = 1;
    private static final int STATE_IGNORE = 2;
    public final Context context;
    public Float downY;
    public MotionEvent lastEvent;
    public boolean needsDownY;
    public boolean panelOpened;
    public final LauncherState launcherState;
    public final float maxSwipeDistance;
    public final float minFlingVelocity;
    public long pointerUpTime;
    public final GestureService touchDelegate;
    public final android.view.View hostView;
    public final Appearance statusBarHost;
    public int gestureState;
    public final SharedPreferences prefs;
    public final float swipeThreshold;
    public VelocityTracker velocityTracker;

    public StatusBarSwipeListener(android.view.View decorView, Appearance statusBarHost,
                                  LauncherState launcherState, SharedPreferences prefs,
                                  GestureService touchDelegate) {
        this.hostView = decorView;
        this.statusBarHost = statusBarHost;
        this.launcherState = launcherState;
        this.prefs = prefs;
        this.touchDelegate = touchDelegate;
        this.context = decorView.getContext();
        ViewConfiguration config = ViewConfiguration.get(this.context);
        android.content.res.Resources resources = this.context.getResources();
        float dpi = resources.getDisplayMetrics().ydpi;
        // Converts dots per inch into pixels per centimetre. For example, 420 ydpi gives about
        // 165.4 px/cm, so maxSwipeDistance is about 413 px and swipeThreshold is about 116 px.
        float pixelsPerCm = dpi / 2.54f;
        this.maxSwipeDistance = pixelsPerCm * 2.5f;
        this.swipeThreshold = pixelsPerCm * 0.7f;
        // For example, a scaled minimum fling velocity of 50 px/s gives 1500 px/s.
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity() * 30.0f;
        this.gestureState = STATE_IGNORE;
    }

    @Override
    public boolean onTouch(android.view.View view, MotionEvent event) {
        if (this.gestureState == STATE_IGNORE)
            return false;

        Float thresholdY;
        // When needsDownY has been set, the first event that follows becomes the reference Y for
        // the threshold.
        if (this.needsDownY) {
            this.downY = event.getY();
            this.needsDownY = false;
        }
        // With no reference Y, thresholdY stays null and neither peek nor hide can fire.
        thresholdY = this.downY != null ? (this.downY + this.swipeThreshold) : null;
        this.lastEvent = event;

        // The tracker is fed only when another caller has assigned one.
        if (this.velocityTracker != null)
            this.velocityTracker.addMovement(event);

        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_POINTER_UP) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                if (this.gestureState == STATE_DOWN
                        && thresholdY != null) {
                    // panelOpened adds state to the gesture: it peeks once on crossing below the
                    // threshold and hides once on moving back above it. It is set true even on the
                    // search screen, where no peek is shown.
                    if (!this.panelOpened) {
                        if (event.getY() > thresholdY) {
                            if (this.launcherState.getScreen() != LauncherScreen.SEARCH)
                                ((AppearanceImpl) this.statusBarHost).statusBar.setState(StatusBarAction.PEEK_STATUS_BAR);

                            this.panelOpened = true;
                        }
                    } else if (event.getY() < thresholdY) {
                        ((AppearanceImpl) this.statusBarHost).statusBar.setState(StatusBarAction.HIDE_STATUS_BAR);
                        this.panelOpened = false;
                    }
                }
            }
        } else {
            // A secondary finger lifting only records its time and changes no peek state.
            this.pointerUpTime = event.getEventTime();
        }
        // Always returns false, so the view and other listeners still receive the event.
        return false;
    }

    public final void expandStatusBarPanel(boolean expandSettings) {
        // The cast throws ClassCastException if the touchDelegate is not a GestureHaptics.
        if (!BuildFlags.DISABLE_TOUCH_DELEGATE) {
            ((GestureHaptics) this.touchDelegate).attach(this.hostView);
        }
        // On the search screen with the HOME_SEARCH preference on (it defaults to true), search
        // opens instead of any panel.
        if (this.launcherState.getScreen() == LauncherScreen.SEARCH
                && this.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            this.launcherState.openSearch();
        } else if (expandSettings) {
            try {
                // StatusBarManager is reached by reflection. Any failure, such as a missing method
                // or a denied permission, is logged and swallowed, and no panel opens.
                Object statusBarService = this.context.getSystemService("statusbar");
                Method method = Class.forName("android.app.StatusBarManager").getMethod("expandSettingsPanel", new Class[0]);
                method.invoke(statusBarService);
            } catch (Exception e) {
                Logger.logError(e);
            }
        } else {
            try {
                Object statusBarService = this.context.getSystemService("statusbar");
                Method method = Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel", new Class[0]);
                method.invoke(statusBarService);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    public final void openSearchFromHome() {
        // Acts only on the home screen, and haptics attach only when search actually opens.
        if (this.launcherState.getScreen() == LauncherScreen.HOME) {
            if (this.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
                ((GestureHaptics) this.touchDelegate).attach(this.hostView);
                this.launcherState.openSearch();
            }
        }
    }
}
