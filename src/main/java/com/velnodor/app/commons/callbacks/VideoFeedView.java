/*
 * Callbacks a video feed screen implements for loading, empty and error states, a playlist
 * response, and a page of videos with its next-page string.
 */
package com.velnodor.app.commons.callbacks;

import torvetor.ytengine.models.YTPlaylistResponse;
import torvetor.ytengine.models.YTVideo;

import java.util.List;

public interface VideoFeedView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void showVideos(List<YTVideo> videos, String nextPage);

    void showPlaylistResponse(YTPlaylistResponse playlistResponse);
}
