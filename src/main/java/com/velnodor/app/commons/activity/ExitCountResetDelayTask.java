/*
 * Posted 3000 ms after a first back press; it sets exitPressCount back to 0 so that a later back
 * press starts the exit confirmation again.
 */
package com.velnodor.app.commons.activity;

class ExitCountResetDelayTask implements Runnable {
    final IBHomeActivity activity;

    ExitCountResetDelayTask(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressCount = 0;
    }
}
