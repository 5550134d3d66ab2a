/*
 * Does the same reset as ExitCountResetDelayTask and is posted when showInitialInterstitial
 * returned true.
 */
package com.velnodor.app.commons.activity;

class ExitCountResetTask implements Runnable {
    final IBHomeActivity activity;

    ExitCountResetTask(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressCount = 0;
    }
}
