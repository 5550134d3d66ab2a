// Stand-in for the Facebook SDK's entry point: keeps the application context and the setting it is given.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class ad {
    private static Context applicationContext;
    private static boolean enabled = true;

    public static synchronized void a(Context context) {
        applicationContext = context.getApplicationContext();
        Log.i("FacebookSdk", "initialized for " + applicationContext.getPackageName());
    }

    public static synchronized void a(boolean value) {
        enabled = value;
        Log.i("FacebookSdk", "setting " + value);
    }
}
