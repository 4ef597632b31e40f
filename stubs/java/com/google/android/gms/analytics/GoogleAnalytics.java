package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics v4 (play-services-analytics; the served 8.4.0 cannot run beside the Play services
 * the app uses). Its trackers record nothing and send nothing.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * trackingId is ignored; the real tracker keeps it.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
