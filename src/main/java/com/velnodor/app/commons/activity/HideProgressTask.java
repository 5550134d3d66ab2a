/*
 * Hides the loading overlay 15000 ms after tags arrive, which covers first launches where
 * showTagsAndCategories left it visible.
 */
package com.velnodor.app.commons.activity;

class HideProgressTask implements Runnable {
    final IBHomeActivity activity;

    HideProgressTask(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideProgress();
    }
}
