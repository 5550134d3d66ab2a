package com.velnodor.app.commons.ads;

import com.facebook.ads.ae;
import com.facebook.ads.am;
import com.facebook.ads.ap;
import com.facebook.ads.h;
import com.facebook.ads.t;
import com.facebook.ads.w;
import com.app.data.config.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.internal.ViewType;

public class FacebookAdManager implements ap {

    private static FacebookAdManager instance;
    private boolean nativeLoaded;
    private am nativeAdsManager;
    private int interstitialRequestCount = 0;
    /**
     * Package-visible so FacebookAdListener can clear it. A null value is what lets
     * loadInterstitial create a new one.
     */
    t interstitialAd;

    private FacebookAdManager() {
        loadInterstitial();
    }

    public static synchronized FacebookAdManager getInstance(){
        if(instance == null){
            instance = new FacebookAdManager();
        }
        return instance;
    }

    /**
     * a() sets and a(h) clears the flag that getAdType reports.
     */
    @Override
    public void a() {
        nativeLoaded = true;
    }

    @Override
    public void a(h adError) {
        nativeLoaded = false;
    }

    /**
     * Each call replaces the previous manager and clears nativeLoaded until a callback updates it.
     */
    public void loadNativeAd() {
        nativeLoaded = false;
        nativeAdsManager = new am(AppUtils.getActivity(), AppConfig.getInstance().getFBNative_AdPlacementID(), 5);
        nativeAdsManager.a(ae.e);
        nativeAdsManager.a(this);
        nativeAdsManager.a();
    }

    /**
     * Does nothing while an interstitial object exists.
     */
    public void loadInterstitial() {
        if (interstitialAd == null) {
            interstitialRequestCount++;
            interstitialAd = new t(AppUtils.getActivity(), AppConfig.getInstance().getFB_Interstitial_AdUnitID());
            interstitialAd.a(new FacebookAdListener(this));
            interstitialAd.a();
        }
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.b();
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.b())
            interstitialAd.c();
    }

    /**
     * Null until loadNativeAd has run.
     */
    public w getNativeAd() {
        return nativeAdsManager != null ? nativeAdsManager.b() : null;
    }

    /**
     * NONE until the native flag is set. AdController then falls back to the AdMob express type.
     */
    public ViewType getAdType() {
        return nativeLoaded ? ViewType.AD_FB_NATIVE : ViewType.NONE;
    }
}
