package com.velnodor.app.commons.ads;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.formats.g;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
import com.app.data.config.AppConfig;
import com.app.data.sheets.DebugLog;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.internal.ViewType;

public class AdmobManager {
    
    private static AdmobManager instance;
    private boolean initialized;
    private NativeExpressAdView expressAdView;
    private g nativeAd;
    k interstitialAd;

    /**
     * The first getInstance call starts an interstitial request, built against whatever
     * AppUtils.getActivity() returns at that moment.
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
        f adRequest = new f();

        interstitialAd.a(adRequest.a());
    }

    public void init() {
        DebugLog.log("ADMOB::Init");
        l.a(AppUtils.getActivity(), AppConfig.getInstance().getAdmobAppID());
        initialized = true;
    }

    /**
     * Does nothing while interstitialAd exists. Only AdmobListener sets it back to null, which
     * lets the next call create and request a fresh one.
     */
    public void loadInterstitial() {
        if (interstitialAd == null) {
            interstitialAd = new k(AppUtils.getActivity());
            interstitialAd.a(AppConfig.getInstance().getAdmob_Interstitial_AdID());
            interstitialAd.a(new AdmobListener(this));
            loadAdRequest();
        }
    }

    public boolean isInterstitialLoaded() {
        // False whenever no interstitial object exists.
        return interstitialAd != null && interstitialAd.a();
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.a())
            interstitialAd.b();
    }

    public g getNativeAd() {
        return nativeAd;
    }

    public NativeExpressAdView getExpressAd() {
        return expressAdView;
    }

    /**
     * Reports the express type once init has run, and the native type before that.
     */
    public ViewType getAdType() {
        return initialized ? ViewType.AD_ADMOB_NATIVE_EXPRESS : ViewType.AD_ADMOB_NATIVE;
    }
}
