/*
 * Background job started by EventLogger.initialize that turns off Facebook SDK debug logging and
 * creates the shared logger before sending the app-info and launch events.
 */
package com.velnodor.app.commons.analytics;

import android.app.Activity;

import com.facebook.FacebookSdk;

final class AnalyticsInitTask implements Runnable {
    final Activity activity;

    AnalyticsInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        FacebookSdk.setIsDebugEnabled(false);


        EventLogger.createFacebookLogger(activity);
        EventLogger.logAppInfo(activity);
        EventLogger.logAppLaunches(activity);

    }
}
