/*
 * Gathers unrelated static helpers. The largest builds a WorkManagerImpl: a resource flag picks an
 * unnamed or file-backed WorkDatabase, schema migrations are registered, and a platform scheduler
 * chosen by API level is paired with a GreedyScheduler that shares one Processor and task
 * executor. Other helpers format rounded durations, list running processes that share this app's
 * uid, tint Lottie animations and assemble a fixed changelog list. The rest wait on futures
 * without losing interrupts, walk exception cause chains under a shared lock, and pass coroutine
 * exceptions to platform handlers before the thread's uncaught-exception handler.
 */
package app.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.Clock;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.CleanupCallback;
import androidx.work.impl.Migration_11_12;
import androidx.work.impl.Migration_12_13;
import androidx.work.impl.Migration_15_16;
import androidx.work.impl.Migration_16_17;
import androidx.work.impl.Migration_1_2;
import androidx.work.impl.Migration_3_4;
import androidx.work.impl.Migration_4_5;
import androidx.work.impl.Migration_6_7;
import androidx.work.impl.Migration_7_8;
import androidx.work.impl.Migration_8_9;
import androidx.work.impl.Processor;
import androidx.work.impl.RescheduleMigration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkMigration9To10;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.background.systemalarm.SystemAlarmScheduler;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.PackageManagerHelper;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.background.systemjob.SystemJobService;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.Segment;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public abstract class WorkManagerUtils{

    public static WorkManagerImpl sharedInstance;

    /**
     * Lock object guarding the logging helpers.
     */
    public static final Object lock = new Object();

    public static void logMessage(String message) {
        synchronized (lock) {
            logWithStackTrace(message, null);
        }
    }

    public static void reportError(String message, Throwable error) {
        synchronized (lock) {
            logWithStackTrace(message, error);
        }
    }

    /**
     * A false condition throws an IllegalArgumentException with no message; true returns with no
     * effect.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void reportErrorSync(String message, Throwable error) {
        synchronized (lock) {
            logWithStackTrace(message, error);
        }
    }

    /**
     * Renders a millisecond duration as a short plural string: whole hours when the truncated hour
     * count is nonzero, otherwise minutes; with approximate set, that text is inserted into the
     * approximated_number string.
     */
    public static final String formatDuration(long duration, Resources resources, boolean approximate,
            boolean roundToLeadingDigit) {
        // toHours truncates, so 5,400,000 ms (90 minutes) gives 1 hour, not 2.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(duration);
        // Keeps only the leading digit, e.g. 37 -> 40, 149 -> 100
        if (roundToLeadingDigit && hours >= 10) {
            int step = 10;
            // step grows tenfold until the next step exceeds hours: for 950, step goes from 10 to
            // 100, and since 950 < 1000, roundToInt(9.5) gives 10, so hours becomes 1000, one
            // digit longer than before.
            while (true) {
                int nextStep = step * 10;
                if (hours < nextStep) {
                    hours = MathKt.roundToInt((float) hours / step) * step;
                    break;
                }
                step = nextStep;
            }
        }
        String quantityString;
        if (hours != 0) {
            // The count both selects the plural form and fills the format argument.
            quantityString = resources.getQuantityString(R.plurals.duration_hours_shortest, hours, Integer.valueOf(hours));
        } else {
            // Reached only when hours is 0, so for a non-negative duration toMinutes is already
            // below 60; e.g. 2,700,000 ms gives 45.
            int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
            quantityString = resources.getQuantityString(R.plurals.duration_minutes_shortest, minutes, Integer.valueOf(minutes));
        }
        return approximate ? resources.getString(R.string.approximated_number, quantityString) : quantityString;
    }

    /**
     * Returns one ProcessSnapshot per running process whose uid matches this app's uid, holding
     * its pid, importance, name and whether that name equals the application's main processName.
     */
    public static ArrayList getSameUidProcesses(Context context) {

        int uid = context.getApplicationInfo().uid;
        String mainProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A service that is absent or not an ActivityManager yields null here, and a null process
        // list falls back to ChildRegistry.EMPTY, so the method returns an empty list instead of
        // throwing.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager != null ? activityManager.getRunningAppProcesses() : null;

        Iterable iterable = (Iterable) (processes != null ? processes : ChildRegistry.EMPTY);
        ArrayList<ActivityManager.RunningAppProcessInfo> sameUidProcesses = new ArrayList<>();
        for (Object element : CollectionUtils.toArrayList(iterable)) {
            // Processes of other uids are dropped; every process sharing this uid is kept, not
            // only the main one.
            if (((ActivityManager.RunningAppProcessInfo) element).uid == uid) {
                sameUidProcesses.add((ActivityManager.RunningAppProcessInfo)element);
            }
        }
        ArrayList<ProcessSnapshot> mappedProcesses = new ArrayList<>(
                IterableUtils.sizeOrDefault(sameUidProcesses, 10)
        );
        for (ActivityManager.RunningAppProcessInfo it : sameUidProcesses) {
            String processName = it.processName;
            int pid = it.pid;
            int level = it.importance;
            // isSamePackage comes from comparing this process name with the application's main
            // processName.
            boolean isSamePackage = Codec.areEqual(processName, mainProcessName);
            mappedProcesses.add(new ProcessSnapshot(pid, level, processName, isSamePackage));
        }
        return mappedProcesses;
    }

    /**
     * Tints the whole animation with the color resolved from the primaryColorThin theme attribute;
     * the "**" key matches content at any depth.
     */
    public static final void applyPrimaryColor(LottieAnimationView view) {
        addColorFilter(view,
                Analytics.resolveColor(
                        view.getContext(), R.attr.primaryColorThin, null, 6), "**");
    }

    /**
     * With layerName first, only content under the layer named layerName is tinted.
     */
    public static final void applyColorFilter(LottieAnimationView view, String layerName, int color) {
        // The resulting key path is [layerName, "**"].
        addColorFilter(view, color, layerName, "**");
    }

    public static final void addColorFilter(LottieAnimationView view, int color, String... keys) {
        // The varargs become the KeyPath segments in order, e.g. ("Layer", "**") targets
        // everything under Layer.
        KeyPath keyPath = new KeyPath(Arrays.copyOf(keys, keys.length));
        ColorFilter property = LottieProperty.COLOR_FILTER;
        // The callback ignores frameInfo and returns a filter of the same color on every call, so
        // the tint stays constant across frames.
        SimpleLottieValueCallback<ColorFilter> simpleLottieValueCallback = frameInfo -> new SimpleColorFilter(color);
        view.addValueCallback(keyPath, property, simpleLottieValueCallback);
    }

    /**
     * Creates one task executor, WorkDatabase, Trackers and Processor, and hands the same
     * instances to the schedulers and the returned WorkManagerImpl.
     */
    public static final WorkManagerImpl createWorkManagerImpl(Context context, Configuration workManagerConfig) {
        WorkManagerTaskExecutor workExecutor = new WorkManagerTaskExecutor(workManagerConfig.getTaskExecutor());
        Context applicationContext = context.getApplicationContext();
        // The workmanager_test_configuration resource chooses between a builder given a null name
        // with main-thread queries allowed, and the named database androidx.work.workdb.
        boolean inMemory = context.getResources().getBoolean(R.bool.workmanager_test_configuration);
        DatabaseBuilder builder ;
        if (inMemory) {
            builder = new DatabaseBuilder(applicationContext, WorkDatabase.class,  null);
            builder.allowMainThreadQueries();
        } else {
            builder = Analytics.databaseBuilder(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            // The database file lies in the no-backup directory, and a corrupt one is recreated.
            builder.openHelperFactory(configuration -> new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(applicationContext)
                    .name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build()));
        }
        // Queries from this database run on the executor's serial task executor, one task at a
        // time.
        builder.setQueryExecutor(workExecutor.getSerialTaskExecutor());
        Clock clock = workManagerConfig.getClock();
        // CleanupCallback is given the configured Clock rather than reading system time itself.
        CleanupCallback pruneCallback = new CleanupCallback(clock);
        builder.addCallback(pruneCallback);
        // Migrations are added in ascending source-version order; RescheduleMigration (2→3, 5→6,
        // 10→11) and WorkMigration9To10 need the application context, unlike the INSTANCE
        // singletons.
        builder.addMigration(Migration_1_2.INSTANCE);
        builder.addMigration(new RescheduleMigration(applicationContext, 2, 3));
        builder.addMigration(Migration_3_4.INSTANCE);
        builder.addMigration(Migration_4_5.INSTANCE);
        builder.addMigration(new RescheduleMigration(applicationContext, 5, 6));
        builder.addMigration(Migration_6_7.INSTANCE);
        builder.addMigration(Migration_7_8.INSTANCE);
        builder.addMigration(Migration_8_9.INSTANCE);
        builder.addMigration(new WorkMigration9To10(applicationContext));
        builder.addMigration(new RescheduleMigration(applicationContext, 10, 11));
        builder.addMigration(Migration_11_12.INSTANCE);
        builder.addMigration(Migration_12_13.INSTANCE);
        builder.addMigration(Migration_15_16.INSTANCE);
        builder.addMigration(Migration_16_17.INSTANCE);
        builder.fallbackToDestructiveMigration();
        WorkDatabase workDatabase = (WorkDatabase) builder.build();
        Trackers trackers = new Trackers(context.getApplicationContext(), workExecutor);
        // This Processor instance is passed on to GreedyScheduler, WorkLauncherImpl and
        // WorkManagerImpl below.
        Processor processor = new Processor(context.getApplicationContext(), workManagerConfig, workExecutor, workDatabase);

        Scheduler scheduler = null;
        // On API 23 and above, SystemJobScheduler is used and SystemJobService is enabled as a
        // component.
        if (Build.VERSION.SDK_INT >= 23) {
            scheduler = new SystemJobScheduler(context, workDatabase, workManagerConfig);
            PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
            Logger logger = Logger.get();
            logger.getClass();
        } else {
            try {
                // Below API 23 the GCM scheduler is loaded by class name and built through its
                // (Context, Clock) constructor; any Throwable, such as ClassNotFoundException,
                // leaves scheduler null.
                Class<?> cls = Class.forName("androidx.work.impl.background.gcm.GcmScheduler");
                scheduler = (Scheduler) cls.getConstructor(new Class[]{Context.class, Clock.class}).newInstance(new Object[]{context, clock});
                Logger logger = Logger.get();
                logger.getClass();
            } catch (Throwable th) {
                Logger logger = Logger.get();
                logger.getClass();
            }
            // Fallback when reflection yielded nothing: alarm-based scheduling with
            // SystemAlarmService enabled.
            if (scheduler == null) {
                scheduler = new SystemAlarmScheduler(context);
                PackageManagerHelper.setComponentEnabled(context, SystemAlarmService.class, true);
                Logger logger = Logger.get();
                logger.getClass();
            }
        }
        // The platform scheduler comes first and GreedyScheduler second, sharing the executor and
        // Processor.
        Scheduler[] schedulers = {scheduler, new GreedyScheduler(context, workManagerConfig, trackers, processor, new WorkLauncherImpl(processor, workExecutor), workExecutor)};
        List schedulerList = ListUtils.listOf(schedulers);
        return new WorkManagerImpl(context.getApplicationContext(), workManagerConfig, workExecutor, workDatabase, schedulerList, processor, trackers);
    }

    /**
     * Returns twelve entries in ascending order of their first argument, 450 to 1200: nine
     * ChangelogArticle items, then three ChangelogVideo items; hasNewFeatures reaches only the
     * first two articles, the others get false.
     */
    public static List buildChangelog(
            boolean hasNewFeatures,
            ConfigStore config,
            SharedPreferences prefs
    ) {
        // Each video link is read from config and replaced by a built-in default link only when
        // getString returns null.
        String anyconVideoUrl = config.getString("anycon_update_video_url");
        String wowVideoUrl = config.getString("wow_update_video_url");
        String summerVideoUrl = config.getString("summer_update_24_video_url");
        // Only the last entry carries a PreferenceAction built from prefs; the three articles just
        // before the videos carry ChangelogAction values and the rest carry none.
        return ListUtils.listOf(new ChangelogEntry[]{new ChangelogArticle(450, R.string.changelog_weather_update_2_title, R.drawable.ic_ip_act_sun, R.string.changelog_weather_update_2_message, hasNewFeatures, R.raw.weather_update_2, "https://medium.com/p/16f6b084f32c", false, null, 1696), new ChangelogArticle(460, R.string.changelog_pop_up_date_title, R.drawable.ic_ip_act_pop_up, R.string.changelog_pop_up_date_message, hasNewFeatures, R.raw.pop_up_animation, "https://medium.com/p/4a5d3522df2d", false, null, 1696), new ChangelogArticle(470, R.string.digital_wellbeing_initiative, R.drawable.ic_ip_act_sapling, R.string.changelog_wellbeing_update_message, false, R.raw.wellbeing_update, "https://medium.com/p/2c99e87651be", false, null, 1696), new ChangelogArticle(480, R.string.changelog_unfolded_update_title, R.drawable.ic_ip_act_foldable_device, R.string.changelog_unfolded_update_message, false, R.raw.fold_update, "https://medium.com/p/928606673609", false, null, 1584), new ChangelogArticle(490, R.string.changelog_android_12_title, R.drawable.ic_ip_act_twelve, R.string.changelog_android_12_message, false, R.raw.android_12_animation, "https://medium.com/p/e3bb1bddfb74", false, null, 1712), new ChangelogArticle(500, R.string.changelog_spring_update_22_title, R.drawable.ic_ip_act_tulip, R.string.changelog_spring_update_22_message, false, R.raw.spring_update, "https://medium.com/p/889e58d60708", true, null, 1072), new ChangelogArticle(600, R.string.changelog_iconic_update_title, R.drawable.ic_ip_act_pen_tool, R.string.changelog_iconic_update_message, false, R.raw.icon_assistant, "https://medium.com/p/e37c253f57b", false, ChangelogAction.ICONIC_UPDATE, 48), new ChangelogArticle(800, R.string.changelog_going_global_update_title, R.drawable.ic_ip_act_globe, R.string.changelog_going_global_update_message, false, R.raw.going_global_update_animation, "https://medium.com/p/6bb58c2d6bb7", false, ChangelogAction.GOING_GLOBAL_UPDATE, 176), new ChangelogArticle(904, R.string.changelog_widget_stack_update_title, R.drawable.ic_ip_act_widget_stack, R.string.widget_stack_feature_small, false, R.raw.widget_stack_animation, "https://medium.com/p/7fef6c63501a", false, ChangelogAction.WIDGET_STACK_UPDATE, 48), new ChangelogVideo(1000, R.string.changelog_anycon_update_title, R.drawable.ic_ip_act_anycon, R.string.changelog_anycon_update_update_message, null, "https://videos.app.example/anycon_update_teaser.mpd", anyconVideoUrl == null ? "https://youtu.be/dFAVbwH6hoY" : anyconVideoUrl, 48), new ChangelogVideo(1100, R.string.changelog_weeks_of_winter_update_title, R.drawable.ic_ip_act_snowflake, R.string.changelog_weeks_of_winter_update_message, null, "https://videos.app.example/wow_update_teaser.mpd", wowVideoUrl == null ? "https://youtu.be/7VfPCEbaBVs" : wowVideoUrl, 48), new ChangelogVideo(1200, R.string.changelog_summer_update_24_title, R.drawable.ic_ip_act_sunglasses, R.string.changelog_summer_update_24_message, new PreferenceAction(7, prefs), "https://videos.app.example/summer_update_24_teaser.mpd", summerVideoUrl == null ? "https://youtu.be/S8AhbNK9vXY" : summerVideoUrl, 16)});
    }

    /**
     * Blocks until the future completes, calling get again after each interrupt instead of giving
     * up the wait.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException unused) {
                    // The interrupt is only recorded here, so the loop keeps waiting for the
                    // value.
                    interrupted = true;
                }
            }
        } finally {
            // Restores the interrupt status on every exit, including an ExecutionException from
            // get, so callers further up still see the interruption.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Walks error's cause chain: an UnknownHostException anywhere in it reduces the text to a
     * one-line network message, otherwise error's full stack trace is used with tabs widened to
     * four spaces.
     */
    public static void logWithStackTrace(String message, Throwable error) {
        // A null error returns here, before the lock is taken.
        if (error == null) return;

        String stackTrace = null;
        // Callers already hold lock; Java monitors are reentrant, so taking it again here does not
        // block.
        synchronized (lock) {
            Throwable innerCause = error;
            while (true) {
                if (innerCause == null) {
                    stackTrace = Log.getStackTraceString(error).trim().replace("\t", "    ");
                    break;
                }
                // e.g. a RuntimeException whose cause is an UnknownHostException matches on the
                // second pass of the loop.
                if (innerCause instanceof UnknownHostException) {
                    stackTrace = "UnknownHostException (no network)";
                    break;
                }
                innerCause = innerCause.getCause();
            }
        }

        if (!TextUtils.isEmpty(stackTrace)) {
            stackTrace.replace("\n", "\n  ");
        }
    }

    public static void inspectEditorHint(InputConnection connection, EditorInfo info, View view) {
        // Walks up the parent chain when the editor has no hint; nothing is taken from the parents.
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
        }
    }

    public static void logErrorMessage(String message) {
        synchronized (lock) {
            logWithStackTrace(message, null);
        }
    }
    public static void logWarning(String message) {
        synchronized (lock) {
            logWithStackTrace(message, null);
        }
    }
    public static void logDebug(String message) {
        synchronized (lock) {
            logWithStackTrace(message, null);
        }
    }
    /**
     * Null-tolerant equality: identical references, including two nulls, are equal; a null a with
     * a non-null b is not; otherwise a.equals(b) decides.
     */
    public static boolean equalsSafe(Object a, Object b) {
        boolean equal = true;
        if (a != b) {
            if (a != null) {
                return a.equals(b);
            }
            equal = false;
        }
        return equal;
    }

    /**
     * SegmentMarker.NONE is the sentinel for no segment; any other value is cast, so a value that
     * is not a Segment throws ClassCastException instead.
     */
    public static final Segment requireSegment(Object value)
    {
        if (value == SegmentMarker.NONE) {
            throw new IllegalStateException("Does not contain segment");
        }
        return (Segment) value;
    }

    public static final boolean isUninitialized(Object value)
    {
        // Same identity check against the sentinel that requireSegment rejects.
        return value == SegmentMarker.NONE;
    }

    /**
     * Passes exception to each registered handler in order. If a handler throws
     * ExceptionSuccessfullyProcessed, handling stops and the thread's handler is not called.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception)
    {
        // Handlers are visited in the iteration order of the platform handler collection.
        Iterator it = ((Collection) CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()).iterator();
        CoroutineExceptionHandler handler;
        while (it.hasNext())
        {
            handler = (CoroutineExceptionHandler) it.next();
            try
            {
                // lets the checked ExceptionSuccessfullyProcessed be caught below
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleException(context, exception);
            } catch (ExceptionSuccessfullyProcessed e) {
                return;
            } catch (Throwable exceptionInHandler) {
                Throwable reported = exception;
                // A handler that rethrew the very exception being handled has it reported
                // unchanged; any other failure is wrapped, with the handler's error as cause and
                // the original exception added as suppressed.
                if (exception != exceptionInHandler) {
                    RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", exceptionInHandler);
                    ThrowableUtils.addSuppressed(runtimeException, exception);
                    reported = runtimeException;
                }
                Thread currentThread = Thread.currentThread();
                // The failure is reported at once and the loop moves on, so one failing handler
                // does not stop the ones after it.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);

            }
        }
        // The diagnostic context is attached on a best-effort basis, so a failure here cannot hide
        // exception.
        try {
            ThrowableUtils.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }
        Thread currentThread2 = Thread.currentThread();
        // Reached after the loop whether or not handlers failed; the original exception, now
        // carrying the diagnostic context as suppressed when that succeeded, goes to the thread's
        // handler.
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }
    /**
     * Meant for completed futures: an unfinished one throws IllegalStateException naming the
     * future, so the get below never blocks; a failed one surfaces as ExecutionException, and a
     * value is discarded.
     */
    public static void getDone(ListenableFuture future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(ActivityLauncher.formatMessage("Future was expected to be done: %s", future));
        }
        getUninterruptibly(future);
    }

}
