/*
 * A touch listener that reports every touch as handled. When HomeFragment sets it on the sign-in
 * overlay, touches stop there and never reach the feed underneath.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handler for consuming touch inputs.
 */
final class HomeConsumeTouchListener implements View.OnTouchListener {
    final HomeFragment fragment;

    HomeConsumeTouchListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returning true consumes the event, so views behind the overlay never see it.
        return true;
    }
}
