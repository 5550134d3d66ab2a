/*
 * Asks the upgrade presenter for an app upgrade; it is posted 2000 ms after tags are shown, after
 * the promotion request at 500 ms.
 */
package com.velnodor.app.commons.activity;

class UpgradeRequestTask implements Runnable {
    final IBHomeActivity activity;

    UpgradeRequestTask(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.upgradePresenter.requestAppUpgrade();
    }
}
