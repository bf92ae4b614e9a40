package com.google.firebase.crashlytics.internal.model;

/**
 * Stand-in for Firebase Crashlytics' report model (com.google.firebase:firebase-crashlytics, whose
 * FirebaseCrashlytics the stand-in beside it replaces). It keeps only what the code reads: a report
 * file's name and contents.
 */
public abstract class CrashlyticsReport {
    public abstract static class FilesPayload {
        public abstract static class File {
            public abstract String getFilename();

            public abstract byte[] getContents();
        }
    }
}
