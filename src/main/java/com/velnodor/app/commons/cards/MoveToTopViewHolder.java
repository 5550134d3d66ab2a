/*
 * Holds the footer row at the end of the list. The row switches between a loading spinner, an
 * error message and a no-more-videos notice, and it carries a button that asks the footer listener
 * to scroll back to the top. The row starts hidden. showLoading makes it visible and resets the
 * panels, and showNoMoreVideos and showError call it first, then show their own panel and hide the
 * spinner. Content binding and the player members of the shared holder interface have no effect
 * here.
 */
package com.velnodor.app.commons.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources.ViewIds;
import com.google.android.youtube.player.YouTubePlayer;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.entity.FooterMoveTopListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

/**
 * Footer view holder showing the loading, error and no-more-videos states
 */
public class MoveToTopViewHolder extends ViewHolder implements IBViewHolder {

    private final Context context;
    final FooterMoveTopListener listener;
    private final View view;

    private final ProgressBar progressBar;
    private final LinearLayout errorLayout, noMoreVideosLayout;
    private final TextView errorText;
    private final Button moveToTopButton;

    public MoveToTopViewHolder(View itemView, FooterMoveTopListener footerListener) {
        super(itemView);

        view = itemView;
        listener = footerListener;
        context = itemView.getContext();

        progressBar = (ProgressBar) itemView.findViewById(ViewIds.progressbar);
        noMoreVideosLayout = (LinearLayout) itemView.findViewById(ViewIds.no_more_videos_layout);
        errorLayout = (LinearLayout) itemView.findViewById(ViewIds.error_layout);
        errorText = (TextView) itemView.findViewById(ViewIds.error_textview);
        moveToTopButton = (Button) itemView.findViewById(ViewIds.move_to_top);
        // The click listener reads this holder's listener field on each tap, so with a null footer
        // listener the button does nothing instead of throwing.
        moveToTopButton.setOnClickListener(new MoveToTopClickListener(this));

        // The footer stays collapsed until a caller picks one of the show states.
        hide();
    }

    public void hide() {

        view.setVisibility(View.GONE);
    }

    /**
     * This is the base state that the other show methods build on: the row is visible, only the
     * spinner is shown, and both message panels are hidden.
     */
    public void showLoading() {

        view.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        noMoreVideosLayout.setVisibility(View.GONE);
    }

    public void showNoMoreVideos() {

        // showLoading makes the row visible and hides the error panel, then the spinner is
        // replaced by the notice.
        showLoading();
        noMoreVideosLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void showError(String errorMessage) {

        showLoading();
        // A null or empty message keeps whatever text the error view already had, so a reused
        // footer can still show its earlier error.
        if (!AppUtils.isEmpty(errorMessage)) {
            errorText.setText(errorMessage);
        }
        errorLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noMoreVideosLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBindUIUpdate(FBPost g) {

    }

    @Override
    public void onBindUIUpdate(YTVideo v) {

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
