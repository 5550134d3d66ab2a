package com.velnodor.app.commons.fbvideo;

import com.facebook.AccessToken;

/**
 * Tracks access token changes; a change triggers no action.
 */
final class HomeTokenTracker extends com.facebook.AccessTokenTracker {
    final HomeFragment fragment;

    HomeTokenTracker(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Body is empty; checkFacebookToken keeps one tracker, which BaseFragment.onDestroy stops.
     */
    @Override
    protected void onCurrentAccessTokenChanged(
            final AccessToken oldAccessToken, final AccessToken newAccessToken) {
    }


}
