// Stand-in for Facebook app events: keeps and logs every event sent (each with its name under "_eventName").
package com.facebook.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class q {
    public static final List<Bundle> events = Collections.synchronizedList(new ArrayList<Bundle>());
    private static String pushToken;

    public static void a(Context context) {
        Log.i("AppEvents", "activate " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.i("AppEvents", "deactivate " + context.getClass().getSimpleName());
    }

    public static q c(Context context) {
        return new q();
    }

    public static synchronized void a(String token) {
        pushToken = token;
        Log.i("AppEvents", "push token " + token);
    }

    public void a(Bundle parameters) {
        events.add(new Bundle(parameters));
        Log.i("AppEvents", "event " + parameters);
    }

    public void a(String eventName, Bundle parameters) {
        Bundle event = new Bundle(parameters);
        event.putString("_eventName", eventName);
        a(event);
    }
}
