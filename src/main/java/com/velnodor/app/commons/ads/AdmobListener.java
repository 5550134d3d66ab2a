package com.velnodor.app.commons.ads;

class AdmobListener extends com.google.android.gms.ads.a_2 {

    final AdmobManager owner;

    AdmobListener(AdmobManager owner) {
        this.owner = owner;
    }

    /**
     * Both callbacks drop the interstitial so loadInterstitial can build a new one. They also
     * clear pending so the next SHOWAD load goes to Facebook.
     */
    @Override
    public void a(int i) {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(false);
    }

    @Override
    public void c() {
        owner.interstitialAd = null;
        AdController.getInstance().setInterstitialPending(false);
    }
}
