/*
 * Checks that starting the home screen sends its launch, app-info and tab-load events both to the
 * Facebook app events logger and to a Google Analytics tracker. Both record what they receive in
 * lists, events on AppEventsLogger and hits on the tracker, which the test clears before start and
 * then searches. App events are Bundles matched by event name and one key-value pair, while
 * Analytics hits are matched by category, with actions of the form KEY::value.
 */
package com.velnodor.app.platform;

import android.os.Bundle;

import com.app.data.config.AppConfig;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.velnodor.app.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

public class AnalyticsTest extends AppTest {

    private static Bundle appEvent(String name, String key, String value) {
        // The scan holds the list's lock because waitFor polls it while the app may still be
        // logging.
        synchronized (AppEventsLogger.events) {
            for (Bundle event : AppEventsLogger.events)
                if (name.equals(event.getString("_eventName")) && event.containsKey(key) && String.valueOf(value).equals(String.valueOf(event.getString(key))))
                    return event;
        }
        return null;
    }

    /** The Google Analytics actions sent under an event name. */
    private static List<String> hits(String name) {
        List<String> actions = new ArrayList<>();
        // Asking newTracker again with the same key is expected to reach the tracker whose hits
        // the app recorded; the clear at the start of the test relies on the same.
        List<Map<String, String>> all = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).newTracker(AppConfig.getInstance().getGAnalyticsKey()).hits;
        synchronized (all) {
            for (Map<String, String> hit : all)
                if (name.equals(hit.get("category"))) actions.add(hit.get("action"));
        }
        return actions;
    }

    @Test
    public void eventsOfTheStartReachBothLoggers() {
        AppEventsLogger.events.clear();
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).newTracker(AppConfig.getInstance().getGAnalyticsKey()).hits.clear();
        startHome();
        waitFor(() -> appEvent("EVENT_TAB_LOAD", "TAB_NAME", "#desi") != null);

        assertTrue(hits("EVENT_TAB_LOAD").contains("TAB_NAME::#desi"));
        assertTrue(hits("EVENT_TAB_LOAD").contains("TAB_POSITION::0"));
        assertTrue(appEvent("EVENT_APP_LAUNCHES", "APP_LAUNCHES", "1") != null);
        assertTrue(hits("EVENT_APP_LAUNCHES").contains("APP_LAUNCHES::1"));
        assertTrue(appEvent("EVENT_APP_INFO", "APP_NAME", "Velnodor") != null);
        assertTrue(hits("EVENT_APP_INFO").contains("APP_PACKAGE::com.velnodor.app"));
    }
}
