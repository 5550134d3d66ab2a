/*
 * Facebook access-token tracker for a PlaylistFragment whose change callback has an empty body, so
 * a token change triggers no action.
 */
package com.velnodor.app.commons.fbvideo;

import com.facebook.AccessToken;

/**
 * Tracks access token changes; a change triggers no action.
 */
final class PlaylistTokenTracker extends com.facebook.AccessTokenTracker {
    final PlaylistFragment fragment;

    PlaylistTokenTracker(final PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onCurrentAccessTokenChanged(
            final AccessToken oldAccessToken, final AccessToken newAccessToken) {
    }


}
