/*
 * Shows or hides a native express ad card according to the ad's load result. It holds the
 * AdExpressViewHolder it was built with and changes that holder's root view, which stays hidden
 * until a load succeeds.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.app.data.sheets.DebugLog;
import com.google.android.gms.ads.AdListener;

class AdExpressListener extends AdListener {

    final AdExpressViewHolder adHolder;

    AdExpressListener(AdExpressViewHolder v) {

        adHolder = v;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        DebugLog.log("NativeExpressAd::onAdFailedToLoad, error : " + errorCode);
        // A failed load keeps the card collapsed, so the list shows no empty ad slot.
        adHolder.view.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        DebugLog.log("NativeExpressAd::onAdLoaded");
        adHolder.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        DebugLog.log("NativeExpressAd::onAdClosed");
    }
}
