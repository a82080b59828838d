// Stand-in for Google Analytics (play-services-analytics is not served): makes trackers and
// "dispatches" the hits they kept; nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final List<Tracker> trackers = new ArrayList<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId);
        trackers.add(tracker);
        return tracker;
    }

    /** Drops the hits each tracker holds, as if they had been sent. */
    public synchronized void dispatchLocalHits() {
        for (Tracker tracker : trackers) {
            tracker.clearHits();
        }
    }
}
