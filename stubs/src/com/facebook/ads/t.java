// Stand-in for an Audience Network interstitial (ad service, not rebuilt): loads at once; a shown one is logged and reports dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class t implements a_2 {
    private final String placementId;
    private v listener;
    private boolean loaded;

    public t(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(v listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a(this);
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "shown " + this);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.d(this);
                }
            });
        }
    }

    @Override
    public String toString() {
        return "interstitial " + placementId;
    }
}
