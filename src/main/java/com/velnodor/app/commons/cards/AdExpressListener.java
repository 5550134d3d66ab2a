package com.velnodor.app.commons.cards;

import android.view.View;

import com.app.data.sheets.DebugLog;

/**
 * Shows or hides the ad card based on load results. Each override calls super first, then logs the
 * event.
 */
class AdExpressListener extends com.google.android.gms.ads.a_2 {

    final AdExpressViewHolder adHolder;

    AdExpressListener(AdExpressViewHolder v) {

        adHolder = v;
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);

        DebugLog.log("NativeExpressAd::onAdFailedToLoad, error : " + errorCode);
        // On failure the card stays collapsed, so no empty slot appears in the list.
        adHolder.view.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        super.b();

        DebugLog.log("NativeExpressAd::onAdLoaded");
        adHolder.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void c() {
        super.c();

        DebugLog.log("NativeExpressAd::onAdClosed");
    }
}
