/*
 * Stand-in for Firebase Crashlytics (Google's crash-report service, which cannot be reached here).
 * It keeps the user id that crash reports would carry.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String userId) {
        // Only kept here. Crashlytics attaches it to crash reports.
        this.userId = userId;
    }
}
