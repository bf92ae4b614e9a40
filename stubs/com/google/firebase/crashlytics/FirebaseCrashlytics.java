package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which does not run
 * here: it needs a Firebase project's app id and build id, and it fetches its settings from and
 * sends its reports to Firebase's servers. It keeps the calls the code makes, under the same
 * names, and records each non-fatal report in memory (throwable, thread, time), where tests read
 * them. Nothing leaves the process.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<NonFatalReport> nonFatalReports = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Records a non-fatal report; a null throwable is ignored, as Crashlytics does.
     */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        NonFatalReport report = new NonFatalReport(throwable, Thread.currentThread().getName(), System.currentTimeMillis());
        synchronized (nonFatalReports) {
            // Reports are kept without limit here, while Crashlytics keeps only the latest eight
            // per session.
            nonFatalReports.add(report);
        }
    }

    /**
     * The non-fatal reports recorded so far, oldest first.
     */
    public List<NonFatalReport> getNonFatalReports() {
        synchronized (nonFatalReports) {
            return Collections.unmodifiableList(new ArrayList<>(nonFatalReports));
        }
    }

    public static final class NonFatalReport {
        public final Throwable throwable;
        public final String threadName;
        public final long timestampMillis;

        NonFatalReport(Throwable throwable, String threadName, long timestampMillis) {
            this.throwable = throwable;
            this.threadName = threadName;
            this.timestampMillis = timestampMillis;
        }
    }
}
