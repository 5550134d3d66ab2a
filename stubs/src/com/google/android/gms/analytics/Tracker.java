// Stand-in for a Google Analytics tracker: keeps and logs every hit sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Enable calls only log; send keeps each hit in hits and logs it rather than dispatching it.
 */
public class Tracker {
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableExceptionReporting(boolean enabled) {
        Log.i("Analytics", trackingId + " exception reporting " + enabled);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        Log.i("Analytics", trackingId + " auto activity tracking " + enabled);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        Log.i("Analytics", trackingId + " advertising id collection " + enabled);
    }

    public void send(Map<String, String> hit) {
        hits.add(hit);
        Log.i("Analytics", trackingId + " hit " + hit);
    }
}
