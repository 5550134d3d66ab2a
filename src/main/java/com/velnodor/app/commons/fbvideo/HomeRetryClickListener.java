package com.velnodor.app.commons.fbvideo;

import android.view.View;

/**
 * Handler to retry loading the feed.
 */
final class HomeRetryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRetryClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Requests again without the reset that the refresh path onRefresh() performs first.
        fragment.presenter.requestPlaylist();
    }
}
