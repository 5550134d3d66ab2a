/*
 * Asks the upgrade presenter for an app promotion; it is posted 500 ms after tags are shown and
 * relies on upgradePresenter having been set in onCreate.
 */
package com.velnodor.app.commons.activity;

class PromotionRequestTask implements Runnable {
    final IBHomeActivity activity;

    PromotionRequestTask(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.upgradePresenter.requestAppPromotion();
    }
}
