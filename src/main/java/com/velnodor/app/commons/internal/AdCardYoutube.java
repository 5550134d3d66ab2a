/*
 * Lets an ad travel in a list of YTVideo items by extending YTVideo. Each constructor fills
 * exactly one of the three ad references, leaving the other two null, and records a view type for
 * the consumer to branch on. isAd separates ads from real videos. The flag, the type, the Facebook
 * ad and the AdMob app-install ad can all be replaced through setters afterwards.
 */
package com.velnodor.app.commons.internal;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import torvetor.ytengine.models.YTVideo;

public class AdCardYoutube extends YTVideo {

    private NativeAd fbNativeAd;
    private NativeExpressAdView admobNativeExpressAd;
    private NativeAppInstallAd admobNativeAd;

    /**
     * Supplied by the caller. Nothing here ties it to the ad object that was actually stored.
     */
    private ViewType adViewType;
    private boolean isAd;

    /**
     * Only fbNativeAd is set; both AdMob fields remain null.
     */
    public AdCardYoutube(boolean isAd, ViewType adViewType, NativeAd fbNativeAd) {
        this.isAd = isAd;
        this.adViewType = adViewType;
        this.fbNativeAd = fbNativeAd;
    }

    /**
     * Only the express ad view is set; the other two ad fields remain null.
     */
    public AdCardYoutube(boolean isAd, ViewType adViewType, NativeExpressAdView admobNativeExpressAd) {
        this.isAd = isAd;
        this.adViewType = adViewType;
        this.admobNativeExpressAd = admobNativeExpressAd;
    }

    /**
     * Only the app-install ad is set; the other two ad fields remain null.
     */
    public AdCardYoutube(boolean isAd, ViewType adViewType, NativeAppInstallAd admobNativeAd) {
        this.isAd = isAd;
        this.adViewType = adViewType;
        this.admobNativeAd = admobNativeAd;
    }

    public ViewType getAdViewType() {
        return adViewType;
    }

    public NativeAppInstallAd getAdmobNativeAppAd() {
        return admobNativeAd;
    }

    public NativeExpressAdView getAdmobNativeExpressAd() {
        return admobNativeExpressAd;
    }

    public NativeAd getFBNativeAd() {
        return fbNativeAd;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }

    public void setAdViewType(ViewType adViewType) {
        this.adViewType = adViewType;
    }

    public void setAdmobNativeAd(NativeAppInstallAd admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    public void setFbNativeAd(NativeAd fbNativeAd) {
        this.fbNativeAd = fbNativeAd;
    }
}
