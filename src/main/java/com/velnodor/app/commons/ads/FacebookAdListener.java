package com.velnodor.app.commons.ads;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.v;

class FacebookAdListener implements v {

    final FacebookAdManager owner;

    FacebookAdListener(FacebookAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(a_2 ad) {

    }

    /**
     * Drops the Facebook interstitial and starts an AdMob request at once, so the rotation still
     * has an ad to offer. Setting pending to true makes the next pick favour AdMob.
     */
    @Override
    public void a(a_2 ad, h adError) {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(true);
        AdController.getInstance().showAdmobInterstitial();
    }

    @Override
    public void b(a_2 ad) {

    }

    @Override
    public void c(a_2 ad) {

    }

    /**
     * Drops the interstitial so a new one can be requested. Setting pending to true turns the next
     * pick toward AdMob.
     */
    @Override
    public void d(a_2 ad) {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(true);
    }
}
