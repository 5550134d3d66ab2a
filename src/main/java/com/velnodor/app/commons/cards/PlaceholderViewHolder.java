/*
 * Stands in for a row that has no card content. Each method it defines either does nothing or
 * returns a neutral value: id 0, null views and isPlayerOn false. Callers that treat it like a
 * video card must therefore tolerate null from getBaseView and getFragmentContainer.
 */
package com.velnodor.app.commons.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.entity.IBViewHolder;

import torvetor.ytengine.models.YTVideo;

public class PlaceholderViewHolder extends ViewHolder implements IBViewHolder {

    private final View view;
    private final Context context;

    public PlaceholderViewHolder(View v) {
        super(v);
        this.context = v.getContext();
        this.view = v;
    }

    @Override
    public int getViewId() {
        // Returns zero because this holder owns no fragment container whose id it could report.
        return 0;
    }

    @Override
    public View getBaseView() {
        return null;
    }

    @Override
    public View getFragmentContainer() {
        return null;
    }

    @Override
    public void onBindUIUpdate(YTVideo video) {

    }

    @Override
    public void onBindUIUpdate(FBPost video) {

    }

    @Override
    public void setYoutubePlayer(YouTubePlayer youTubePlayer) {

    }

    @Override
    public void showPlayerView() {

    }

    @Override
    public boolean isPlayerOn() {
        return false;
    }

    @Override
    public void hidePlayerView() {

    }

    @Override
    public void pauseVideoPlayer() {

    }

    @Override
    public void releasePlayer() {

    }

    @Override
    public void requestViewFocus() {

    }
}
