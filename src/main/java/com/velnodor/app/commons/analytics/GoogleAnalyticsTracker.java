/*
 * Wraps one Google Analytics tracker, built from the key in com.app.data.config.AppConfig with
 * exception reporting, advertising-id collection and automatic activity tracking turned on.
 * getInstance must run once before sendEvent, which sends nothing until then.
 */
package com.velnodor.app.commons.analytics;

import android.content.Context;
import android.os.Bundle;

import com.app.data.config.AppConfig;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsTracker {
    private static GoogleAnalytics analytics;
    private static Tracker tracker;
    private static GoogleAnalyticsTracker instance_;

    public static synchronized GoogleAnalyticsTracker getInstance(Context context) {
        if (instance_ == null) {
            instance_ = new GoogleAnalyticsTracker(context);
        }
        return instance_;
    }

    /**
     * Sets static fields, so each construction, including a direct call to this public
     * constructor, replaces the tracker that sendEvent uses.
     */
    public GoogleAnalyticsTracker(Context context) {
        analytics = GoogleAnalytics.getInstance(context);
        tracker = analytics.newTracker(AppConfig.getInstance().getGAnalyticsKey());

        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
    }


    /**
     * The category is the event label, so a Bundle with three filled keys yields three hits under
     * that category; key k with value 3 gives the action "k::3". getString returns null for
     * non-string values, so those keys are skipped too.
     */
    public static void sendEvent(EventName eventName, Bundle logEntry) {
        if (instance_ != null) {


            // one hit per non-empty entry, action is "key::value"
            for (String key : logEntry.keySet()) {
                if (logEntry.getString(key) != null && logEntry.getString(key).length() > 0) {
                    String value = key + "::" + logEntry.getString(key);


                    HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder(eventName.getLabel(), value);

                    tracker.send(hitBuilder.build());

                }
            }
        }
    }
}
