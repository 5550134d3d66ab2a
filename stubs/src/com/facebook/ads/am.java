// Stand-in for the Audience Network native ads manager (ad service, not rebuilt): loads at once and hands out native ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class am {
    private final String placementId;
    private ap listener;
    private boolean loaded;

    public am(Context context, String placementId, int count) {
        this.placementId = placementId;
    }

    public void a(ae cacheSetting) {
    }

    public void a(ap listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    public w b() {
        return loaded ? new w(placementId) : null;
    }
}
