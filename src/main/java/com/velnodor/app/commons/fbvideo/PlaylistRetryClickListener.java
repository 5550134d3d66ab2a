/*
 * Handles the error panel's retry button by asking the fragment's presenter for the playlist
 * again, without resetting its pages.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.View;

class PlaylistRetryClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    PlaylistRetryClickListener(PlaylistFragment playlistFragment) {
        fragment = playlistFragment;
    }

    public void onClick(View view) {
        this.fragment.presenter.requestPlaylist();
    }
}
