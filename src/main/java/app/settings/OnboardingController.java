/*
 * Tracks which onboarding tips are done and builds the cards for them. A long bitmask, saved in
 * SharedPreferences, holds one bit per tip, and a set bit marks that tip as done. The constructor
 * loads the mask, works out which bits apply to this device and plan, and hands each tip to the
 * dispatcher with this controller attached. The controller gives shouldShow, which maps a tip to
 * its bit through entries and checks isEligible, and createPrompt, which builds the card.
 * updateFlags changes and saves bits and dispatches again, and config changes and refreshPrompts
 * lead to more dispatches.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

/**
 * Every dispatch passes this instance along, so the checker and prompt-factory methods below are
 * what the dispatcher gets to work with.
 */
public final class OnboardingController implements PromptFactory, VisibilityChecker,
        ServiceScope, Refreshable, ConfigListener, Feature30 {

    public final NotificationPermission featureConfig;
    public final ConfigStore userPrefs;
    public final SharedPreferences flagsPrefs;
    public final KeyValueStore launchState;
    public final PromptDispatcher dispatcher;
    public final KeepAliveSettings router;
    public final AppContext stateProvider;
    public final Theme promptBuilder;
    public final SessionStore analytics;

    /**
     * A set bit means the tip is done: isEligible returns false for it. Every change goes through
     * updateFlags, which also saves the mask.
     */
    public long onboardingFlags;

    /**
     * Each id is a distinct power of two, so each bit of onboardingFlags stands for exactly one
     * tip. Lookups scan this list from the start, and any id or flag not listed makes them throw
     * SwitchCaseException.
     */
    public final List<OnboardingEntry> entries = ListUtils.listOf(
            new OnboardingEntry(1L, OnboardingFlag.PRO_ONBOARDING_CALENDAR),
            new OnboardingEntry(4L, OnboardingFlag.PRO_PROMOTION),
            new OnboardingEntry(8L, OnboardingFlag.HIDE_APPS_ONBOARDING),
            new OnboardingEntry(16L, OnboardingFlag.NOTIFICATION_ONBOARDING),
            new OnboardingEntry(32L, OnboardingFlag.LEFT_ALPHABET_ONBOARDING),
            new OnboardingEntry(64L, OnboardingFlag.ONBOARDING_BUNDLE),
            new OnboardingEntry(128L, OnboardingFlag.SEARCH_GESTURE_CHANGED),
            new OnboardingEntry(256L, OnboardingFlag.FAMILIARIZE_ONBOARDING),
            new OnboardingEntry(512L, OnboardingFlag.SETTINGS_ONBOARDING),
            new OnboardingEntry(1024L, OnboardingFlag.PRO_ONBOARDING_WEATHER),
            new OnboardingEntry(2048L, OnboardingFlag.WELLBEING_ANALYTICS_OPT_IN),
            new OnboardingEntry(4096L, OnboardingFlag.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12),
            new OnboardingEntry(8192L, OnboardingFlag.PRO_ONBOARDING_ENABLE_MEDIA_SECTION),
            new OnboardingEntry(16384L, OnboardingFlag.PRO_ONBOARDING_BUNDLE),
            new OnboardingEntry(32768L, OnboardingFlag.PRO_ONBOARDING_ICON_ASSISTANT),
            new OnboardingEntry(65536L, OnboardingFlag.PRO_ONBOARDING_LINK_EMAIL));

    public OnboardingController(NotificationPermission featureConfig, ConfigStore userPrefs, SharedPreferences flagsPrefs, KeyValueStore launchState, PromptDispatcher dispatcher, KeepAliveSettings router, AppContext stateProvider, Theme promptBuilder, SessionStore analytics) {
        this.featureConfig = featureConfig;
        this.userPrefs = userPrefs;
        this.flagsPrefs = flagsPrefs;
        this.launchState = launchState;
        this.dispatcher = dispatcher;
        this.router = router;
        this.stateProvider = stateProvider;
        this.promptBuilder = promptBuilder;
        this.analytics = analytics;

        // The default mask is only used when no value has been saved under this key.
        onboardingFlags = flagsPrefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 108473L);

        // One of two fixed candidate masks is chosen by the pro setting. Single bits are then
        // added or removed below to suit the prefs and the device.
        long activeFlags = (((SettingsHolder) launchState).proSettings().enabled)
                ? 0x1EFF9L : 0xBF8L;

        // A null pref counts as false here, so the wellbeing bit stays only when the pref is
        // exactly TRUE.
        if ((activeFlags & 2048L) == 2048L && !Codec.areEqual(userPrefs.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE)) {
            activeFlags &= ~2048L;
        }

        Boolean isLinkTipVisible = userPrefs.getBoolean("show_link_email_tip");
        boolean showLinkTip = isLinkTipVisible != null ? isLinkTipVisible : false;
        // As with the wellbeing bit, a missing pref removes the link-email bit.
        if ((activeFlags & 65536L) == 65536L && !showLinkTip) {
            activeFlags &= ~65536L;
        }

        NotificationPermission.Companion.getClass();
        // The gesture bit can only be added, and only when both the brand check and the build flag
        // hold.
        boolean hasGestureSupport = (DeviceInfo.isBrand("xiaomi") && BuildFlags.miuiGestureSupport);
        if (hasGestureSupport) {
            // Read the major version number between the leading character and the first dot
            String systemVersion = Build.VERSION.INCREMENTAL;
            if (Strings.containsChar(systemVersion, 'V')) {
                int dotIndex = Strings.indexOf(systemVersion, '.', 0, false, 6);
                if (dotIndex >= 0) {
                    // For example, "V12.5.1" has its first dot at index 3, so the prefix is "12"
                    // and the bit is added. "V11.0.3" gives 11 and adds nothing. A missing dot or
                    // a non-numeric prefix skips the bit.
                    String prefix = systemVersion.substring(1, dotIndex);
                    Integer majorVersion = Numbers.parseIntOrNull(prefix);
                    if (majorVersion != null && majorVersion >= 12) {
                        activeFlags |= 4096L;
                    }
                }
            }
        }

        // Dispatch every active flag bit, as long as not all of them are stored yet
        if ((onboardingFlags & activeFlags) != activeFlags) {
            // Bits are walked from lowest to highest. Each bit that is set in activeFlags is
            // dispatched, including bits already saved as done.
            int bitIndex = 0;
            while (bitIndex < 64) {
                long currentBit = 1L << bitIndex;
                // Once the bit is bigger than a non-negative mask, no higher bit can be set, so
                // the loop stops. For example, with a mask of 48 it dispatches 16 and 32 and stops
                // at 64. For a negative mask the sign bit is set, so this check is skipped and the
                // loop runs all 64 bits.
                if (currentBit > activeFlags && activeFlags >= 0L) break;
                if ((currentBit & activeFlags) == currentBit) {
                    // This lookup is not caught, so an active bit with no entry makes the
                    // constructor throw.
                    dispatcher.dispatch(this.findOnboardingByFlag(currentBit), this);
                }
                bitIndex++;
            }
        }

        // Registering as a listener is what makes onConfigChanged get called later.
        AnalyticsLogger.attach(launchState, this);
        userPrefs.configListeners.register(this);
    }

    /**
     * The checks run in order. A bit that is done wins first, then the pro group, then the
     * notification tip, then the wellbeing tip, and anything else is eligible. For example, 16 not
     * yet done returns featureConfig.enabled, and 16 already done returns false. A flagId of 0
     * always returns false, because the first test holds.
     */
    public final boolean isEligible(long flagId) {
        if (((onboardingFlags & flagId) == flagId)) return false;
        // Applies only when every bit of flagId is in the pro group mask. Those tips then follow
        // the current pro setting.
        if (((0x1E401L & flagId) == flagId)) return ((SettingsHolder) launchState).proSettings().enabled;
        if ((flagId == 16L)) return featureConfig.enabled;
        if ((flagId == 2048L)) return Codec.areEqual(userPrefs.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE);
        return true;
    }

    @Override
    public final boolean shouldShow(OnboardingFlag descriptor) {
        // Flags are matched by identity, and the first entry wins.
        OnboardingEntry matched = null;
        for (Object e : entries) {
            if (((OnboardingEntry) e).flag == descriptor) { matched = (OnboardingEntry) e; break; }
        }
        if (matched == null) throw new SwitchCaseException(descriptor);
        // Eligibility is judged on the tip's bit id, not on the flag itself.
        return this.isEligible(((Number) matched.id).longValue());
    }

    public final boolean updateFlags(boolean enabled, long mask) {
        // This compares whether all mask bits are already set with the requested state. If they
        // match, the call returns false and does not save or dispatch. For example, enabling mask
        // 64 while bit 64 is set changes nothing.
        if ((mask & onboardingFlags) == mask == enabled) {
            return false;
        }

        onboardingFlags = enabled
                ? (onboardingFlags | mask) : (onboardingFlags & ~mask);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = flagsPrefs.edit();
        editor.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", onboardingFlags);
        editor.apply();

        try {
            // Dispatching again lets the changed tip be checked anew. A mask with no matching
            // entry, such as two bits together, throws here and the throw is swallowed, but the
            // new bits have already been saved.
            dispatcher.dispatch(findOnboardingByFlag(mask), this);
        } catch (SwitchCaseException ignored) {}

        return true;
    }

    /**
     * This is a linear scan by numeric id, and only single ids listed in entries resolve. For
     * example, 2 or 3 throws SwitchCaseException with the id as text.
     */
    public final OnboardingFlag findOnboardingByFlag(long targetId) {
        Object matched = null;
        for (Object e : entries) {
            if (((Number) ((OnboardingEntry) e).id).longValue() == targetId) {
                matched = e;
                break;
            }
        }
        OnboardingEntry entry = (OnboardingEntry) matched;
        OnboardingFlag flag = entry != null ? (OnboardingFlag) entry.flag : null;

        if (flag == null) {
            throw new SwitchCaseException(String.valueOf(targetId));
        }
        return flag;
    }

    public final void dismissOnboardingBundle() {
        // Setting the bundle bit marks the bundle prompt done, so it is not shown again.
        this.updateFlags(true, 64L);
    }

    /**
     * Works like dismissOnboardingBundle, but for the pro bundle bit, so that card is not offered
     * again.
     */
    public final void dismissProBundle() {
        this.updateFlags(true, 16384L);
    }

    @Override
    public final TipCard createPrompt(OnboardingFlag descriptor, PromptContext builder) {
        // Cases are OnboardingFlag ordinals
        switch (descriptor.ordinal()) {
            // Each case builds a card with a message, a button label and an icon. Its action is an
            // OnboardingAction holding this controller and a case-specific code, and the remaining
            // arguments are the same in every case.
            case 27:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.wellbeing_research_opt_in,
                        null,
                        R.string.button_more,
                        null,
                        R.drawable.ic_ip_act_volunteer_activism,
                        0,
                        new OnboardingAction(this, 1),
                        212);
            case 23:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.settings_onboarding_message,
                        null,
                        R.string.button_great,
                        null,
                        R.drawable.ic_ip_act_settings,
                        0,
                        new OnboardingAction(this, 14),
                        212);
            case 25:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.weather_enable_prompt,
                        null,
                        R.string.button_show_me_how,
                        null,
                        R.drawable.ic_ip_act_sun,
                        0,
                        new OnboardingAction(this, 0),
                        212);
            case 20:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.hide_apps_optimize_app_list,
                        null,
                        R.string.button_sure,
                        null,
                        R.drawable.ic_ip_act_clean_up,
                        0,
                        new OnboardingAction(this, 6),
                        212);
            case 26:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.pref_calendar_home_events_explanation,
                        null,
                        R.string.button_more,
                        null,
                        R.drawable.ic_ip_act_event,
                        0,
                        new OnboardingAction(this, 17),
                        212);
            case 16:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.onboarding_bundle,
                        null,
                        R.string.button_show_me_how,
                        null,
                        R.drawable.ic_ip_act_light_bulb,
                        0,
                        new OnboardingAction(this, 10),
                        212);
            // As with every case, the ordinal only picks the message, icon and action code. The
            // card shape does not change.
            case 33:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.icon_assistant_benefit,
                        null,
                        R.string.button_okay,
                        null,
                        R.drawable.ic_ip_act_pen_tool,
                        0,
                        new OnboardingAction(this, 4),
                        212);
            case 32:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.pro_bundle,
                        null,
                        R.string.button_show_me_how,
                        null,
                        R.drawable.ic_ip_act_niagara_pro,
                        0,
                        new OnboardingAction(this, 3),
                        212);
            case 24:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.dialog_xiaomi_gesture_navigation_summary,
                        null,
                        R.string.button_more,
                        null,
                        R.drawable.ic_ip_act_gesture_swipe_up,
                        0,
                        new OnboardingAction(this, 16),
                        212);
            case 34:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.account_add_email_dialog_title,
                        null,
                        R.string.button_learn_more,
                        null,
                        R.drawable.ic_ip_act_mail,
                        0,
                        new OnboardingAction(this, 5),
                        212);
            case 30:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.music_apps_introduction,
                        null,
                        R.string.button_more,
                        null,
                        R.drawable.ic_ip_cat_music,
                        0,
                        new OnboardingAction(this, 2),
                        212);
            case 21:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.left_alphabet_onboarding_message,
                        null,
                        R.string.button_okay,
                        null,
                        R.drawable.ic_ip_act_arrow_back,
                        0,
                        new OnboardingAction(this, 9),
                        212);
            case 22:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.familiarize_onboarding_message,
                        null,
                        R.string.button_alright,
                        null,
                        R.drawable.ic_ip_act_trending_up,
                        0,
                        new OnboardingAction(this, 12),
                        212);
            case 19:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.notification_onboarding_title,
                        null,
                        R.string.button_enable,
                        null,
                        R.drawable.ic_ip_act_message,
                        0,
                        new OnboardingAction(this, 7),
                        212);
            case 17:
                return DialogFactory.build(
                        (DialogFactory) builder.state,
                        builder,
                        R.string.pref_search_gesture_change_message,
                        null,
                        R.string.button_great,
                        null,
                        R.drawable.ic_ip_act_gesture_swipe_up,
                        0,
                        new OnboardingAction(this, 11),
                        212);

            // Any flag without a card of its own, including tips known to entries, throws here.
            default:
                throw new SwitchCaseException(descriptor);
        }
    }

    /**
     * Hands back the shared service-locator instance rather than one owned by this controller.
     */
    @Override public final org.koin.core.Koin getKoin() { return ServiceLocatorHolder.getKoin(); }

    @Override
    public final void refreshPrompts() {
        // The wellbeing tip is dispatched whether or not its pref is set, and isEligible reads the
        // pref when the tip is checked.
        OnboardingFlag analyticsFlag = findOnboardingByFlag(2048L);
        dispatcher.dispatch(analyticsFlag, this);

        Boolean showEmailTip = userPrefs.getBoolean("show_link_email_tip");
        boolean canShowTip = showEmailTip != null ? showEmailTip : false;

        // The email tip is dispatched only when its pref is TRUE, and a missing pref counts as
        // false.
        if (canShowTip) {
            OnboardingFlag emailFlag = findOnboardingByFlag(65536L);
            dispatcher.dispatch(emailFlag, this);
        }
    }

    @Override
    public final void onConfigChanged(ConfigChange prefStore) {
        // The change object is ignored. The method only schedules a ConfigChangeAction bound to
        // this controller, so any reaction happens later rather than inside the listener call.
        Scheduler.schedule(123905L, new ConfigChangeAction(this, 1));
    }
}
