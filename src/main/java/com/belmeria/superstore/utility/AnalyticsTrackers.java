/*
 * Creates and caches Google Analytics trackers per Target behind a process-wide singleton.
 * initialize must run before getInstance, which otherwise throws IllegalStateException. getTracker
 * builds a tracker on the first request for a target and returns the cached one after that.
 * getTracker is synchronized on the instance, so concurrent first calls still create only one
 * tracker per target.
 */
package com.belmeria.superstore.utility;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one Google Analytics tracker per target, made on first use. initialize is called from the
 * Application's onCreate; each call replaces the instance, so a new Application starts afresh.
 */
public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    /**
     * The app's Analytics property id does not appear in the code; this one stands for it.
     */
    public static final String APP_TRACKING_ID = "UA-00000000-0";

    private static AnalyticsTrackers sInstance;

    private final Map<Target, Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private AnalyticsTrackers(Context context) {
        // Keeps only the application context, so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return sInstance;
    }

    public synchronized Tracker getTracker(Target target) {
        Tracker tracker = mTrackers.get(target);
        if (tracker == null) {
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(mContext).newTracker(APP_TRACKING_ID);
                    break;
                default:
                    // Reached only if Target gains a constant that has no case here.
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            // Cached so that every later call for this target returns the same tracker.
            mTrackers.put(target, tracker);
        }
        return tracker;
    }
}
