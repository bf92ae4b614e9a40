package app.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;

import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Home started from the launcher intent, and a wait for work off the main thread. */
public final class HomeStarter {
    /**
     * The class is loaded by its name from the intent's component. asSubclass throws if it is not
     * an Activity.
     */
    static Activity start(Intent intent) {
        return Robolectric.buildActivity(ReflectionHelpers.loadClass(HomeStarter.class.getClassLoader(), intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Home from the launcher intent, once its loads have ended; the controller recreates, pauses or stops it. */
    public static ActivityController<HomeActivity> homeController() {
        Context context = RuntimeEnvironment.getApplication();
        // The app's own launcher intent; its component must be a HomeActivity, or asSubclass
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        ActivityController<HomeActivity> controller = (ActivityController<HomeActivity>) Robolectric.buildActivity(ReflectionHelpers.loadClass(
                HomeStarter.class.getClassLoader(), intent.getComponent().getClassName()).asSubclass(HomeActivity.class), intent).setup();
        // Parks 10 ms at a time with no time limit, so a load that never completes hangs the test.
        // The idle after it applies what the loads posted.
        for (Job load : controller.get().lifecycleHelper.pendingLoads) {
            while (!load.isCompleted()) {
                java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static HomeActivity home() {
        return homeController().get();
    }

    /** Home at the app's next start: its process starts anew, on the same database and settings. */
    public static HomeActivity restart() {
        // Reruns the Application's onCreate on the same object; the database and preferences
        // written before stay.
        RuntimeEnvironment.getApplication().onCreate();
        return home();
    }

    /** An app with one launcher activity, packageName.Main, that LauncherApps lists (for user). */
    public static void install(String packageName, String label) {
        install(packageName, label, Process.myUserHandle());
    }

    /**
     * Only lists the app; no callback is told. Callers notify when home must react.
     */
    static void install(String packageName, String label, UserHandle user) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        shadowOf(context.getSystemService(LauncherApps.class)).addApplicationInfo(user, packageName, info.applicationInfo);
        // LauncherActivityInfo has no public constructor, so it is built by reflection.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user,
                ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, context),
                        ClassParameter.from(LauncherActivityInfoInternal.class,
                                new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0L), user))));
    }

    /** The app leaves LauncherApps' list and its packages, as when it is uninstalled; while home runs, LauncherApps tells its callbacks. */
    public static void uninstall(String packageName, boolean homeRuns) {
        // Removes the package for every user before any callback fires, so a callback's query no
        // longer finds it.
        unlist(packageName);
        ReflectionHelpers.<java.util.Map<?, java.util.Map<String, ?>>>getStaticField(org.robolectric.shadows.ShadowLauncherApps.class, "applicationInfoList")
                .values().forEach(apps -> apps.remove(packageName));
        if (homeRuns) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class)).notifyPackageRemoved(packageName);
        }
    }

    /** The app is still installed but unavailable (its storage unmounted): LauncherApps lists it no more and tells its callbacks. */
    static void unavailable(String packageName, UserHandle user) {
        unlist(packageName);
        // Each registered callback is called directly on the calling thread, not through a looper.
        for (android.util.Pair<LauncherApps.Callback, ?> callback : callbacks()) {
            callback.first.onPackagesUnavailable(new String[] {packageName}, user, false);
        }
    }

    /** The unavailable app's storage is back: LauncherApps lists it again and tells its callbacks. */
    static void available(String packageName, String label, UserHandle user) {
        // Relisted first, so a query made from the callback finds the app.
        install(packageName, label, user);
        for (android.util.Pair<LauncherApps.Callback, ?> callback : callbacks()) {
            callback.first.onPackagesAvailable(new String[] {packageName}, user, false);
        }
    }

    private static java.util.List<android.util.Pair<LauncherApps.Callback, ?>> callbacks() {
        return ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowLauncherApps.class, "callbacks");
    }

    private static void unlist(String packageName) {
        // Removes the package's activities for every user, not just one.
        ReflectionHelpers.<com.google.common.collect.Multimap<?, LauncherActivityInfo>>getStaticField(org.robolectric.shadows.ShadowLauncherApps.class, "activityList")
                .values().removeIf(activity -> activity.getComponentName().getPackageName().equals(packageName));
    }

    /** The device user's work profile, user 10. */
    static UserHandle workProfile() {
        UserHandle work = UserHandle.of(10);
        // Adding it as a profile of the device user lets the app list and start that user's apps.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.UserManager.class)).addUserProfile(work);
        return work;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds. Each round advances the main looper's clock 50 ms and sleeps 20 ms,
        // so about 20 s of real time at most. The assert then fails the test if the condition
        // still does not hold.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
