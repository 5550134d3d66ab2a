/*
 * Contract for a feed card's view holder. It gives the adapter position and views, binds a YouTube
 * video or a Facebook post, and controls the inline player area: showing and hiding it, holding
 * the YouTubePlayer, reporting whether it plays, pausing it and releasing it.
 */
package com.velnodor.app.commons.entity;

import android.view.View;

import com.jalrizo.models.FBPost;
import com.google.android.youtube.player.YouTubePlayer;

import torvetor.ytengine.models.YTVideo;

public interface IBViewHolder {

    int getViewId();

    int getPosition();

    void onBindUIUpdate(YTVideo data);

    void onBindUIUpdate(FBPost data);

    void requestViewFocus();

    View getBaseView();

    View getFragmentContainer();

    void hidePlayerView();

    void showPlayerView();

    void setYoutubePlayer(YouTubePlayer youTubePlayer);

    boolean isPlayerOn();

    void pauseVideoPlayer();

    void releasePlayer();

}
