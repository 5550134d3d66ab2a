// Stand-in for a Google Analytics event hit builder.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class l {
    private final String category;
    private final String action;

    public l(String category, String action) {
        this.category = category;
        this.action = action;
    }

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("category", category);
        hit.put("action", action);
        return hit;
    }
}
