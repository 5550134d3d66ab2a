// Stand-in for an Audience Network interstitial (ad service, not rebuilt): loads at once; a shown one is logged and reports dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Loads on the next main-thread turn; show() reports dismissed at once and, unlike the real ad,
 * never calls onInterstitialDisplayed.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "shown " + this);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onInterstitialDismissed(this);
                }
            });
        }
    }

    @Override
    public String toString() {
        return "interstitial " + placementId;
    }
}
