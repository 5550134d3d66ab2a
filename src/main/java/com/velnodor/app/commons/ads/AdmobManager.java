/*
 * Holds the AdMob interstitial and reports which AdMob native view type to use. The interstitial
 * is created lazily and replaced only after AdmobListener nulls it, so at most one exists at a
 * time. init starts the SDK and switches the reported view type.
 */
package com.velnodor.app.commons.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.app.data.config.AppConfig;
import com.app.data.sheets.DebugLog;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.internal.ViewType;

public class AdmobManager {
    
    private static AdmobManager instance;
    private boolean initialized;
    private NativeExpressAdView expressAdView;
    private NativeAppInstallAd nativeAd;
    /**
     * Package-visible so AdmobListener can null it. Null means no ad was requested, or the last
     * one failed or was closed.
     */
    InterstitialAd interstitialAd;

    /**
     * The first getInstance call starts an interstitial load, using whatever AppUtils.getActivity
     * returns at that moment.
     */
    private AdmobManager() {
        loadInterstitial();
    }

    public static synchronized AdmobManager getInstance(){
        if(instance == null){
            instance = new AdmobManager();
        }
        return instance;
    }

    private void loadAdRequest() {
        AdRequest.Builder adRequest = new AdRequest.Builder();

        interstitialAd.loadAd(adRequest.build());
    }

    public void init() {
        DebugLog.log("ADMOB::Init");
        MobileAds.initialize(AppUtils.getActivity(), AppConfig.getInstance().getAdmobAppID());
        initialized = true;
    }

    /**
     * Does nothing while an ad is held, whether loaded or still loading, so repeated calls never
     * start a second request.
     */
    public void loadInterstitial() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(AppUtils.getActivity());
            interstitialAd.setAdUnitId(AppConfig.getInstance().getAdmob_Interstitial_AdID());
            interstitialAd.setAdListener(new AdmobListener(this));
            loadAdRequest();
        }
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    public NativeAppInstallAd getNativeAd() {
        return nativeAd;
    }

    public NativeExpressAdView getExpressAd() {
        return expressAdView;
    }

    /**
     * Reports the express type once init has run, and the native install type before that.
     */
    public ViewType getAdType() {
        return initialized ? ViewType.AD_ADMOB_NATIVE_EXPRESS : ViewType.AD_ADMOB_NATIVE;
    }
}
