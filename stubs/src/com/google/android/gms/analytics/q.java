// Stand-in for a Google Analytics tracker: keeps and logs every hit sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class q {
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final String trackingId;

    q(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(boolean enabled) {
        Log.i("Analytics", trackingId + " option a " + enabled);
    }

    public void b(boolean enabled) {
        Log.i("Analytics", trackingId + " option b " + enabled);
    }

    public void c(boolean enabled) {
        Log.i("Analytics", trackingId + " option c " + enabled);
    }

    public void a(Map<String, String> hit) {
        hits.add(hit);
        Log.i("Analytics", trackingId + " hit " + hit);
    }
}
