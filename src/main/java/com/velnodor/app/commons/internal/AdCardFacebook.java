/*
 * Wraps an ad so it can sit in a list of Facebook posts, since the wrapper is itself an FBPost.
 * Each constructor stores one of three ad objects, a Facebook Audience Network native ad or one of
 * two AdMob formats, and leaves the other two null. adViewType tells the consumer which getter
 * holds a value, and isAd marks the item as an ad rather than content. The flag, the type and two
 * of the ad objects can be replaced later through setters.
 */
package com.velnodor.app.commons.internal;

import com.facebook.ads.NativeAd;
import com.jalrizo.models.FBPost;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class AdCardFacebook extends FBPost {

    private NativeAd fbNativeAd;
    private NativeExpressAdView admobNativeExpressAd;
    private NativeAppInstallAd admobNativeAd;

    /**
     * Set by the caller. The constructors do not derive it from the kind of ad object they
     * receive.
     */
    private ViewType adViewType;
    private boolean isAd;

    /**
     * Facebook native ad variant: both AdMob getters return null for this item.
     */
    public AdCardFacebook(boolean isAd, ViewType viewType, NativeAd fbNativeAd) {
        this.isAd = isAd;
        this.adViewType = viewType;
        this.fbNativeAd = fbNativeAd;
    }

    /**
     * AdMob native express variant: getFBNativeAd and getAdmobNativeAppAd return null.
     */
    public AdCardFacebook(boolean isAd, ViewType viewType, NativeExpressAdView admobNativeExpressAd) {
        this.isAd = isAd;
        this.adViewType = viewType;
        this.admobNativeExpressAd = admobNativeExpressAd;
    }

    /**
     * AdMob app-install variant: getFBNativeAd and getAdmobNativeExpressAd return null.
     */
    public AdCardFacebook(boolean isAd, ViewType viewType, NativeAppInstallAd admobNativeAd) {
        this.isAd = isAd;
        this.adViewType = viewType;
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
