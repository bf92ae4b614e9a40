package app.settings;

import android.os.Build;

/**
 * Build-time switches.
 */
public final class BuildFlags {
    /** VibrationEffect exists from API 26; Vibrator.areEffectsSupported from API 30. */
    public static final boolean hasVibrationEffects = Build.VERSION.SDK_INT >= 26;
    /**
     * Kept apart from hasVibrationEffects because on API 26 to 29 effects can be built but their
     * support cannot be queried. Check this flag before calling areEffectsSupported.
     */
    public static final boolean hasEffectSupportQuery = Build.VERSION.SDK_INT >= 30;
    /** InstallSourceInfo.getPackageSource exists from API 33. */
    public static final boolean hasPackageSource = Build.VERSION.SDK_INT >= 33;
    /** DomainVerificationManager exists from API 31. */
    public static final boolean hasDomainVerification = Build.VERSION.SDK_INT >= 31;
    /** TypefaceSpan(Typeface) exists from API 28. */
    public static final boolean hasMonospace = Build.VERSION.SDK_INT >= 28;
    /** AppWidgetProviderInfo.widgetFeatures exists (API 28). */
    public static final boolean supportsWidgetFeatures = Build.VERSION.SDK_INT >= 28;

    /** Notification channels (and their settings pages) exist from API 26. */
    public static final boolean isAtLeastOreo = Build.VERSION.SDK_INT >= 26;

    /**
     * When set, a swipe that opens a system panel gives no haptic tick first.
     */
    public static final boolean DISABLE_TOUCH_DELEGATE = false;

    /**
     * Whether notifications need the POST_NOTIFICATIONS runtime permission (Android 13 and later).
     */
    public static final boolean notificationsSupported = Build.VERSION.SDK_INT >= 33;

    /**
     * Whether the usage-stats source runs on this platform (it needs API 26, the minimum).
     */
    public static final boolean usageStatsSupported = Build.VERSION.SDK_INT >= 26;

    /**
     * Whether MIUI can offer full-screen gestures (Android 10 and later).
     */
    public static final boolean miuiGestureSupport = Build.VERSION.SDK_INT >= 29;

    /** Metered-data restrictions (restrictBackgroundStatus) exist from API 24. */
    public static final boolean atLeastNougat = Build.VERSION.SDK_INT >= 24;

    /** Work profiles' quiet mode (UserManager.isQuietModeEnabled) is read from API 24. */
    public static final boolean quietModeSupported = atLeastNougat;

    /** The usage breaker reads the usage stats, so it runs where they do. */
    public static final boolean usageBreakerSupported = usageStatsSupported;

    /** AudioFocusRequest exists from API 26. */
    public static final boolean audioFocusRequestSupported = Build.VERSION.SDK_INT >= 26;

    /** Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY exists from API 33. */
    public static final boolean hasReleaseOrPreviewDisplay = Build.VERSION.SDK_INT >= 33;

    /** Build.VERSION.RELEASE_OR_CODENAME exists from API 30. */
    public static final boolean hasReleaseOrCodename = Build.VERSION.SDK_INT >= 30;

    /** Material You's system accent colours exist from API 31. */
    public static final boolean DYNAMIC_COLORS_SUPPORTED = Build.VERSION.SDK_INT >= 31;

    /** The typed PackageManager queries (ResolveInfoFlags) exist from API 33. */
    public static final boolean useQueryApi = Build.VERSION.SDK_INT >= 33;

    /** Launcher shortcuts (LauncherApps.getShortcuts) exist from API 25. */
    public static final boolean SHORTCUTS_SUPPORTED = Build.VERSION.SDK_INT >= 25;

    /** Notification bubbles (Notification.FLAG_BUBBLE, 0x1000) exist from API 29. */
    public static final boolean bubblesSupported = Build.VERSION.SDK_INT >= 29;
}
