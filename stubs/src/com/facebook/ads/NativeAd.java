// Stand-in for an Audience Network native ad (ad service, not rebuilt): carries only its placement id, no texts or images.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private final String placementId;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public enum MediaCacheFlag {
        ALL
    }

    /** An ad image; this stand-in's ads have none. */
    public static class Image {
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(null);
    }

    public Image getAdIcon() {
        return null;
    }

    public void unregisterView() {
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public void registerViewForInteraction(View view) {
    }

    @Override
    public String toString() {
        return "native ad " + placementId;
    }
}
