// Stand-in for an AdMob interstitial (ad service, not rebuilt): loads at once; a shown one is logged and reports closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class k {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(f.Request request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.b();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "shown " + this);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.c();
                }
            });
        }
    }

    @Override
    public String toString() {
        return "interstitial " + adUnitId;
    }
}
