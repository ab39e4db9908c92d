package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service: one instance a process that records and sends nothing.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
