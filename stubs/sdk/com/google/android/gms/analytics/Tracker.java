// Stand-in for the Google Analytics SDK (com.google.android.gms.analytics from
// play-services-analytics-impl, not served). Only the members the app calls. Hits are recorded
// locally on the tracker and never sent anywhere.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the hits sent to one tracking id, each with the screen name current when it was sent.
 */
public class Tracker {

    /** The hit parameter holding the tracking id. */
    public static final String TRACKING_ID = "&tid";
    /** The hit parameter holding the screen name. */
    public static final String SCREEN_NAME = "&cd";

    private final GoogleAnalytics analytics;
    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;
    private boolean exceptionReporting;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /**
     * This stub only stores the flag; the real Tracker then installs an uncaught-exception handler
     * that sends each uncaught exception as a hit.
     */
    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    /** The screen name later hits carry, until it is set again. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Records a hit built by {@link HitBuilders}, unless the app opted out. */
    public synchronized void send(Map<String, String> params) {
        if (analytics.getAppOptOut()) {
            return;
        }
        Map<String, String> hit = new HashMap<>(params);
        hit.put(TRACKING_ID, trackingId);
        if (screenName != null) {
            hit.put(SCREEN_NAME, screenName);
        }
        hits.add(Collections.unmodifiableMap(hit));
    }

    /** The hits recorded so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
