/*
 * Clears FacebookAdManager's interstitial after an error or a dismissal and sets
 * interstitialPending to true, which makes the next SHOWAD load request AdMob and the next show
 * try AdMob first.
 */
package com.velnodor.app.commons.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookAdListener implements InterstitialAdListener {

    final FacebookAdManager owner;

    FacebookAdListener(FacebookAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(true);
        AdController.getInstance().showAdmobInterstitial();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(true);
    }
}
