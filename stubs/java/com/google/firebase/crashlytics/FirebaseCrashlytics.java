// Stands for Firebase Crashlytics' FirebaseCrashlytics (com.google.firebase:firebase-crashlytics 18.4.3). The served
// AAR cannot run here: its component is registered only through the library manifests a Gradle build merges, it needs
// the Crashlytics Gradle plugin's build id and a configured FirebaseApp, and it reports to Google's servers. This
// stand-in keeps the custom keys and log lines of the process and writes each recorded exception, with them, to
// standard error.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, String.valueOf(value));
    }

    /** A line that goes with the next report. */
    public synchronized void log(String message) {
        logs.add(message);
    }

    /** A non-fatal report: the exception with the custom keys and the log lines since the last report. */
    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) return;
        System.err.println("Crashlytics (non-fatal) " + customKeys + " " + logs + ": " + throwable);
        logs.clear();
    }
}
