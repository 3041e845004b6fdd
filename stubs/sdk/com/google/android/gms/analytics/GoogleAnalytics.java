// Stand-in for the Google Analytics SDK (com.google.android.gms.analytics from
// play-services-analytics-impl, not served). Only the members the app calls. Hits are recorded
// locally on their tracker and never sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The app-wide analytics entry point: hands out trackers and holds the opt-out switch.
 */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private volatile boolean appOptOut;

    private GoogleAnalytics() {
    }

    /** The one instance of this process. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        // This stub ignores the context argument, which the real getInstance uses.
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** While opted out, trackers record no hits. */
    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    boolean getAppOptOut() {
        return appOptOut;
    }

    /** A tracker reporting to the property with the given tracking id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }
}
