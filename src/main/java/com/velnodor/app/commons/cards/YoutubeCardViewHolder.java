/*
 * Holds a YouTube video card that shows a thumbnail, title, like state and share options, and can
 * play the video inline in a player placed inside the card. Binding a video first releases any
 * player left from the row's earlier use and restores the thumbnail panel. It then attaches new
 * click listeners that carry this holder and the video. A thumbnail tap switches to the player
 * layout and asks the list listener to start playback; the player comes back through
 * setYoutubePlayer, and pauseVideoPlayer and releasePlayer then act on it. The listeners read and
 * write the package-private fields directly.
 */
package com.velnodor.app.commons.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayer;
import com.squareup.picasso.Picasso;
import com.app.data.config.AppConfig;
import com.app.data.config.AppFlavor;
import com.app.data.sheets.DebugLog;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.utils.PreferenceStore;

import torvetor.ytengine.models.Snippet;
import torvetor.ytengine.models.YTVideo;

/**
 * View Holder class for YouTube video cards with inline playback
 */
public class YoutubeCardViewHolder extends ViewHolder implements IBViewHolder {

    /**
     * This field is static, so all YouTube card holders share it, and the colours alternate across
     * consecutive binds in the whole list rather than per row.
     */
    private static int themeToggle = 0;
    final Context context;

    private final TextView titleText, likeText;
    private final ImageView thumbnail, likeIcon;
    private final LinearLayout likeLayout, shareLayout;
    private final View itemView;
    private final RelativeLayout videoBoxParent, channelParent, videoClickParent;
    private final LinearLayout youtubeLogoLayout, fullscreenLayout, fragmentParent;
    /**
     * This holds the player fragment. Its id is replaced on each inline play and read back through
     * getViewId.
     */
    final FrameLayout fragmentContainer;
    final CardViewOnItemClickListener listener;
    final LinearLayout shareParentLayout;
    /**
     * Set only through setYoutubePlayer, and cleared on release or when a pause throws; a non-null
     * value means a player occupies this card.
     */
    YouTubePlayer youtubePlayer;

    public YoutubeCardViewHolder(View itemView, CardViewOnItemClickListener onItemClickListener) {
        super(itemView);

        context = itemView.getContext();

        this.itemView = itemView;
        listener = onItemClickListener;
        titleText = (TextView)itemView.findViewById(ViewIds.video_title);
        likeIcon = (ImageView)itemView.findViewById(ViewIds.like_image);
        likeText = (TextView)itemView.findViewById(ViewIds.like_text);
        thumbnail = (ImageView)itemView.findViewById(ViewIds.video_thumbnail);
        youtubeLogoLayout = (LinearLayout)itemView.findViewById(ViewIds.youtube_logo_layout);
        likeLayout = (LinearLayout)itemView.findViewById(ViewIds.like_layout);
        shareLayout = (LinearLayout)itemView.findViewById(ViewIds.share_layout);
        fullscreenLayout = (LinearLayout)itemView.findViewById(ViewIds.yt_fullscreen_layout);
        fragmentContainer = (FrameLayout)itemView.findViewById(ViewIds.fragment_container);
        videoBoxParent = (RelativeLayout)itemView.findViewById(ViewIds.video_box_parent);
        fragmentParent = (LinearLayout)itemView.findViewById(ViewIds.fragment_parent);
        channelParent = (RelativeLayout) itemView.findViewById(ViewIds.youtube_channel_parent);
        videoClickParent = (RelativeLayout) itemView.findViewById(ViewIds.video_click_parent);
        shareParentLayout = (LinearLayout)itemView.findViewById(ViewIds.share_parent_layout);
    }

    /**
     * Resets the card to its idle look: the thumbnail box and YouTube logo are shown, and the
     * player area and fullscreen button are hidden.
     */
    private void showVideoPanel() {

        videoBoxParent.setVisibility(View.VISIBLE);
        youtubeLogoLayout.setVisibility(View.VISIBLE);
        fragmentParent.setVisibility(View.GONE);
        fullscreenLayout.setVisibility(View.GONE);
    }

    void updateLikeState(YTVideo video) {

        // The like flag is stored under "Like" plus the video id, e.g. id "abc123" gives key
        // "Likeabc123". YoutubeLikeClickListener writes the same key.
        boolean isLiked = PreferenceStore.getBoolean("Like" + AppUtils.getVideoId(video));
        // The icon is tinted with MULTIPLY and the text gets the same colour, so both show one
        // state: light blue when liked, white otherwise.
        if (isLiked) {

            likeIcon.setColorFilter(context.getResources().getColor(ColorIds.blue_light), PorterDuff.Mode.MULTIPLY);
            likeText.setTextColor(context.getResources().getColor(ColorIds.blue_light));
        } else {

            likeIcon.setColorFilter(context.getResources().getColor(ColorIds.white), PorterDuff.Mode.MULTIPLY);
            likeText.setTextColor(context.getResources().getColor(ColorIds.white));
        }
    }

    void showToast(String message) {

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The listeners are attached each time the panel opens, so each option acts on the video
     * passed here.
     */
    void bindShareOptions(YTVideo video) {

        shareParentLayout.setVisibility(View.VISIBLE);

        LinearLayout fbl = (LinearLayout) shareParentLayout.findViewById(ViewIds.facebook_share_layout);
        fbl.setOnClickListener(new YoutubeFacebookShareListener(this, video));

        LinearLayout whl = (LinearLayout) shareParentLayout.findViewById(ViewIds.whatsapp_share_icon);
        whl.setOnClickListener(new YoutubeWhatsAppShareListener(this, video));

        LinearLayout othl = (LinearLayout) shareParentLayout.findViewById(ViewIds.others_share_layout);
        othl.setOnClickListener(new OthersShareClickListener(this, video));
    }

    final void shareVideo(YTVideo video) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String subject = "Watch \"" + video.getSnippet().getTitle() + "\"";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // For title "Cats" and id "abc", the subject is Watch "Cats" and the body adds a watch
        // link ending in v=abc and a fixed tag line.
        String messageBody = "Watch \"" + video.getSnippet().getTitle() + "\" \nhttps://www.youtube.com/watch?v=" + AppUtils.getVideoId(video) + "\nvia #WFT_IN";
        sendIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(sendIntent);
    }

    private void toggleTheme() {

        // Each call steps the shared counter: from 0 it becomes 1 and paints red; from 1 it
        // becomes 2, is reset to 0 and paints blue. So successive KFT binds alternate red, blue,
        // red.
        themeToggle++;
        if (themeToggle == 1) {
            titleText.setBackgroundResource(ColorIds.red_dark);
            channelParent.setBackgroundResource(ColorIds.red_dark);
        } else {
            themeToggle = 0;
            titleText.setBackgroundResource(ColorIds.blue_dark);
            channelParent.setBackgroundResource(ColorIds.blue_dark);
        }
    }

    /**
     * Replaces the logo with the player area and shows the fullscreen button; the thumbnail box is
     * left as it is.
     */
    final void showPlayerLayout() {

        youtubeLogoLayout.setVisibility(View.GONE);
        fragmentParent.setVisibility(View.VISIBLE);
        fullscreenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindUIUpdate(FBPost g) {

    }

    @Override
    public void onBindUIUpdate(YTVideo v) {

        // A recycled row may still hold the player from its earlier video; releasing it here keeps
        // that player from staying attached to the new one.
        releasePlayer();
        showVideoPanel();

        // for KFT only
        if (AppConfig.getInstance().getAppFlavor() == AppFlavor.KFT)
            toggleTheme();

        Snippet snippet = v.getSnippet();
        v.getContentDetails();
        // The title gets a leading hash; for example, "Cats" becomes "#Cats".
        titleText.setText("#" + snippet.getTitle());
        updateLikeState(v);
        // Picasso loads the high-resolution thumbnail URL and shows the placeholder drawable until
        // the image arrives.
        Picasso.with(context).load(snippet.getThumbnails().getHigh().getUrl()).placeholder(DrawableIds.video_placeholder).into(thumbnail);
        // Every click listener is created again on each bind, so each one holds the video now
        // shown, not one from an earlier use of the row.
        thumbnail.setOnClickListener(new YoutubePlayClickListener(this, v));

        youtubeLogoLayout.setOnClickListener(new YoutubeIconClickListener(this, v));
        fullscreenLayout.setOnClickListener(new FullscreenClickListener(this, v));
        likeLayout.setOnClickListener(new YoutubeLikeClickListener(this, v));
        shareLayout.setOnClickListener(new YoutubeShareOptionClickListener(this, v));
        // The share panel starts closed on each bind, even if it was open for the earlier video.
        shareParentLayout.setVisibility(View.GONE);
    }

    @Override
    public int getViewId() {

        // YoutubePlayClickListener reassigns the container id on each inline play, so this returns the
        // id set by the latest play.
        return fragmentContainer.getId();
    }

    @Override
    public void pauseVideoPlayer() {

        DebugLog.log("pauseVideoPlayer");
        // Only a player that is playing gets paused; an idle or missing player is left alone.
        if (youtubePlayer != null && youtubePlayer.isPlaying()) {
            DebugLog.log(" mYouTubePlayer.pause");
            try {
                youtubePlayer.pause();
            } catch (IllegalStateException e) {
                // When pause throws, the holder drops the player and returns to the thumbnail
                // view, so isPlayerOn then reports false.
                youtubePlayer = null;
                showVideoPanel();
            }
        }
    }

    @Override
    public void showPlayerView() {

        // Only the player area changes here; the logo and the fullscreen button keep whatever
        // state they had.
        fragmentParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlayerView() {

        fragmentParent.setVisibility(View.GONE);
    }

    @Override
    public View getBaseView() {
        return itemView;
    }

    @Override
    public View getFragmentContainer() {
        return fragmentContainer;
    }

    @Override
    public boolean isPlayerOn() {
        return youtubePlayer != null; // Video player in this slot
    }

    @Override
    public void releasePlayer() {

        // The reference is cleared whether or not release throws, so isPlayerOn reports false
        // afterwards.
        if (youtubePlayer != null) {
            try {
                youtubePlayer.release();
            } catch (IllegalStateException e) {
            }
            youtubePlayer = null;
        }
        // This runs even when no player was attached, so every bind returns the card to its idle
        // look.
        showVideoPanel();
    }

    @Override
    public void requestViewFocus() {

        itemView.requestFocus();
    }

    @Override
    public void setYoutubePlayer(YouTubePlayer mYouTubePlayer) {

        // From here on, pause, release and the fullscreen button all act on this player.
        youtubePlayer = mYouTubePlayer;
    }
}
