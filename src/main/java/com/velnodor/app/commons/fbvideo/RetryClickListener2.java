package com.velnodor.app.commons.fbvideo;

import android.view.View;

/**
 * Retry requests the playlist again without resetting it, unlike pull-to-refresh.
 */
class RetryClickListener2 implements View.OnClickListener {
    final PlaylistFragment fragment;

    RetryClickListener2(PlaylistFragment playlistFragment) {
        fragment = playlistFragment;
    }

    public void onClick(View view) {
        this.fragment.presenter.requestPlaylist();
    }
}
