// Stand-in for Google Analytics' hit builders: the event hit builder.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Hits use plain category and action keys, unlike the SDK.
 */
public class HitBuilders {
    public static class EventBuilder {
        private final String category;
        private final String action;

        public EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("category", category);
            hit.put("action", action);
            return hit;
        }
    }
}
