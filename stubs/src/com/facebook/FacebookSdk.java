// Stand-in for the Facebook SDK's entry point: keeps the application context and the debug setting it is given.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static Context applicationContext;
    private static boolean debugEnabled = true;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        Log.i("FacebookSdk", "initialized for " + applicationContext.getPackageName());
    }

    public static synchronized void setIsDebugEnabled(boolean value) {
        debugEnabled = value;
        Log.i("FacebookSdk", "debug " + value);
    }
}
