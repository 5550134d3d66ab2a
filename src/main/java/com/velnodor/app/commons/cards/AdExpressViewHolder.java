/*
 * Holds a list row that shows a native express ad and requests a new ad each time the row is bound
 * to an ad card. Each bind first hides the row. For an ad card, loadAd attaches an
 * AdExpressListener and sends the request, and that listener shows the row on success or leaves it
 * gone on failure. Items that are not ad cards keep the row hidden. The player-related members of
 * the shared holder interface have no effect here and return null, false or 0.
 */
package com.velnodor.app.commons.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import app.resources.ViewIds;
import com.google.android.youtube.player.YouTubePlayer;
import com.jalrizo.models.FBPost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.internal.AdCardFacebook;
import com.velnodor.app.commons.internal.AdCardYoutube;
import com.velnodor.app.commons.internal.ViewType;

import torvetor.ytengine.models.YTVideo;

/**
 * View Holder class for Express Native Ad
 */
public class AdExpressViewHolder extends ViewHolder implements IBViewHolder {

    private final Context context;
    final View view;
    private final ViewType viewType;
    private final NativeExpressAdView adView;

    public AdExpressViewHolder(View itemView, ViewType type) {
        super(itemView);

        context = itemView.getContext();

        view = itemView;
        viewType = type;
        adView = (NativeExpressAdView) itemView.findViewById(ViewIds.adView_express);
    }

    @Override
    public void onBindUIUpdate(FBPost g) {

        // The row is hidden before any request, so a recycled row never shows its old ad while the
        // new one loads; only onAdLoaded makes it visible again.
        view.setVisibility(View.GONE);
        AdCardFacebook adCard = null;
        if (g instanceof AdCardFacebook)
            adCard = (AdCardFacebook) g;
        if (adCard != null) {
            loadAd();
        }
    }

    @Override
    public void onBindUIUpdate(YTVideo v) {

        view.setVisibility(View.GONE);
        AdCardYoutube adCard = null;
        if (v instanceof AdCardYoutube)
            adCard = (AdCardYoutube) v;
        // This does the same as the FBPost variant, for ad cards placed among YouTube videos.
        if (adCard != null) {
            loadAd();
        }
    }

    private void loadAd() {

        // Each request gets a new listener that points back at this holder, so the load callbacks
        // change this row's visibility.
        adView.setAdListener(new AdExpressListener(this));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(requestBuilder.build());
    }

    @Override
    public int getViewId() {

        return 0;
    }

    @Override
    public void pauseVideoPlayer() {

    }

    @Override
    public void showPlayerView() {

    }

    @Override
    public void hidePlayerView() {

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
    public boolean isPlayerOn() {
        return false;
    }

    @Override
    public void releasePlayer() {

    }

    @Override
    public void requestViewFocus() {

    }

    @Override
    public void setYoutubePlayer(YouTubePlayer mYouTubePlayer) {

    }
}
