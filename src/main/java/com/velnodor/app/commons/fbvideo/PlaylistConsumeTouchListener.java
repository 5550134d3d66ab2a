/*
 * A touch listener that consumes every touch on the view it is attached to, so views behind it get
 * none. It holds a PlaylistFragment but never uses it.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handler for consuming touch inputs.
 */
final class PlaylistConsumeTouchListener implements View.OnTouchListener {
    final PlaylistFragment fragment;

    PlaylistConsumeTouchListener(final PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
