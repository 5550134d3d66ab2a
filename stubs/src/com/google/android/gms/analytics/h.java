// Stand-in for Google Analytics (an analytics service): one tracker per tracking id.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class h {
    private static h instance;
    private final Map<String, q> trackers = new HashMap<>();

    public static synchronized h a(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public synchronized q a(String trackingId) {
        if (!trackers.containsKey(trackingId)) {
            trackers.put(trackingId, new q(trackingId));
        }
        return trackers.get(trackingId);
    }
}
