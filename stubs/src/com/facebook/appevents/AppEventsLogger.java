// Stand-in for Facebook app events: keeps and logs every event sent (each with its name under "_eventName").
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores every event in events and logs it rather than sending it; logEvent adds the name as
 * _eventName.
 */
public class AppEventsLogger {
    public static final List<Bundle> events = Collections.synchronizedList(new ArrayList<Bundle>());
    private static String pushToken;

    public static void activateApp(Context context) {
        Log.i("AppEvents", "activate " + context.getClass().getSimpleName());
    }

    public static void deactivateApp(Context context) {
        Log.i("AppEvents", "deactivate " + context.getClass().getSimpleName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static synchronized void setPushNotificationsRegistrationId(String token) {
        pushToken = token;
        Log.i("AppEvents", "push token " + token);
    }

    public void logPushNotificationOpen(Bundle parameters) {
        events.add(new Bundle(parameters));
        Log.i("AppEvents", "event " + parameters);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Bundle event = new Bundle(parameters);
        event.putString("_eventName", eventName);
        logPushNotificationOpen(event);
    }
}
