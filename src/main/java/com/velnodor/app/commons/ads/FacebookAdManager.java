/*
 * Holds the Facebook interstitial and a pool of native ads. The interstitial follows the same lazy
 * create-and-hold pattern as the AdMob one and is cleared by FacebookAdListener. Native-ad
 * readiness comes from this class's own pool callbacks and decides whether getAdType reports the
 * Facebook native type.
 */
package com.velnodor.app.commons.ads;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.app.data.config.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.internal.ViewType;

public class FacebookAdManager implements NativeAdsManager.Listener {

    private static FacebookAdManager instance;
    private boolean nativeLoaded;
    private NativeAdsManager nativeAdsManager;
    private int interstitialRequestCount = 0;
    InterstitialAd interstitialAd;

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
     * onAdsLoaded sets and onAdError clears the flag that getAdType reports.
     */
    @Override
    public void onAdsLoaded() {
        nativeLoaded = true;
    }

    @Override
    public void onAdError(AdError adError) {
        nativeLoaded = false;
    }

    /**
     * Each call replaces the previous manager and clears nativeLoaded until a callback updates it.
     */
    public void loadNativeAd() {
        nativeLoaded = false;
        // Requests five native ads for the configured placement and caches all of their media.
        nativeAdsManager = new NativeAdsManager(AppUtils.getActivity(), AppConfig.getInstance().getFBNative_AdPlacementID(), 5);
        nativeAdsManager.setMediaCachePolicy(NativeAd.MediaCacheFlag.ALL);
        nativeAdsManager.setListener(this);
        nativeAdsManager.loadAds();
    }

    public void loadInterstitial() {
        // The null guard keeps a single interstitial at a time, and the request count rises only
        // when a new ad is actually created.
        if (interstitialAd == null) {
            interstitialRequestCount++;
            interstitialAd = new InterstitialAd(AppUtils.getActivity(), AppConfig.getInstance().getFB_Interstitial_AdUnitID());
            interstitialAd.setAdListener(new FacebookAdListener(this));
            interstitialAd.loadAd();
        }
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
    }

    public NativeAd getNativeAd() {
        // Null until loadNativeAd has run; after that, each call asks the pool for its next ad.
        return nativeAdsManager != null ? nativeAdsManager.nextNativeAd() : null;
    }

    public ViewType getAdType() {
        // NONE here makes AdController fall back to the AdMob express type.
        return nativeLoaded ? ViewType.AD_FB_NATIVE : ViewType.NONE;
    }
}
