package com.velnodor.app.commons.internal;

import com.facebook.ads.w;
import com.jalrizo.models.FBPost;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.g;

/**
 * Lets an ad sit in a feed of FBPost items. Each constructor sets only one of the three ad
 * objects, so the other two getters return null. Callers use adViewType to decide which getter
 * holds the ad.
 */
public class AdCardFacebook extends FBPost {

    private w fbNativeAd;
    private NativeExpressAdView admobNativeExpressAd;
    private g admobNativeAd;

    private ViewType adViewType;
    private boolean isAd;

    /**
     * isAd and viewType are stored exactly as passed. Nothing checks that viewType matches the
     * kind of ad given.
     */
    public AdCardFacebook(boolean isAd, ViewType viewType, w fbNativeAd) {
        this.isAd = isAd;
        this.adViewType = viewType;
        this.fbNativeAd = fbNativeAd;
    }

    public AdCardFacebook(boolean isAd, ViewType viewType, NativeExpressAdView admobNativeExpressAd) {
        this.isAd = isAd;
        this.adViewType = viewType;
        this.admobNativeExpressAd = admobNativeExpressAd;
    }

    public AdCardFacebook(boolean isAd, ViewType viewType, g admobNativeAd) {
        this.isAd = isAd;
        this.adViewType = viewType;
        this.admobNativeAd = admobNativeAd;
    }

    public ViewType getAdViewType() {
        return adViewType;
    }

    public g getAdmobNativeAppAd() {
        return admobNativeAd;
    }

    public NativeExpressAdView getAdmobNativeExpressAd() {
        return admobNativeExpressAd;
    }

    public w getFBNativeAd() {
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

    public void setAdmobNativeAd(g admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    public void setFbNativeAd(w fbNativeAd) {
        this.fbNativeAd = fbNativeAd;
    }
}
