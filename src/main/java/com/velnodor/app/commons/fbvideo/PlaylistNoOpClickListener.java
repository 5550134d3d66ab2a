/*
 * A click listener whose body is empty. On a view it takes clicks and does nothing with them.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.View;

/**
 * Handler for handling no-op clicks.
 */
final class PlaylistNoOpClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    PlaylistNoOpClickListener(final PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View v) {
    }
}
