package com.google.android.gms.analytics;

import java.util.Map;

/** Stand-in for the Google Analytics v4 tracker (see GoogleAnalytics): records nothing, sends nothing. */
public class Tracker {

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
