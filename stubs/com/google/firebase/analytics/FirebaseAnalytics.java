package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which does not run
 * here: it needs a Firebase project and sends its events to Firebase's servers. It keeps the calls
 * the code makes, under the same names, and records each event (name and parameters) in memory,
 * where tests read them. Nothing leaves the process.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * This id is new in each process here, while Firebase keeps one id across restarts until app
     * data is cleared.
     */
    private final String appInstanceId = java.util.UUID.randomUUID().toString().replace("-", "");

    /** This app instance's id: one per process here. */
    public com.google.android.gms.tasks.Task<String> getAppInstanceId() {
        return com.google.android.gms.tasks.Tasks.forResult(appInstanceId);
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Event(name, params));
        }
    }

    /**
     * The events logged so far, oldest first.
     */
    public List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
