/*
 * Clears AdmobManager's interstitial on a failed load or a close, so the next loadInterstitial
 * builds a new one. It also clears interstitialPending, so a SHOWAD load picks Facebook next.
 */
package com.velnodor.app.commons.ads;

import com.google.android.gms.ads.AdListener;

class AdmobListener extends AdListener {

    final AdmobManager owner;

    AdmobListener(AdmobManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(false);
    }

    @Override
    public void onAdClosed() {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(false);
    }
}
