// Stand-in for the Audience Network native ads manager (ad service, not rebuilt): loads at once and hands out native ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private final String placementId;
    private Listener listener;
    private boolean loaded;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
    }

    public void setMediaCachePolicy(NativeAd.MediaCacheFlag cacheSetting) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public NativeAd nextNativeAd() {
        return loaded ? new NativeAd(placementId) : null;
    }

    /** Loaded, or failed. */
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
