// Stand-in for the AdMob entry point (ad service, not rebuilt): keeps the app id it is started with.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private static String appId;

    public static synchronized void initialize(Context context, String applicationId) {
        appId = applicationId;
        Log.i("MobileAds", "initialized for " + applicationId);
    }
}
