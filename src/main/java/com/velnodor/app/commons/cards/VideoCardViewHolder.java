/*
 * Binds one Facebook post into a RecyclerView card and manages the card's inline video area.
 * onBindUIUpdate resets the card, loads the thumbnail with Picasso and attaches fresh click
 * listeners that capture the current post. Those listeners call back into package-visible members
 * such as playVideo, updateLikeState and showShareOptions. The card switches between a thumbnail
 * box and a player area, fragmentParent, and the child count of fragmentParent alone decides
 * whether a player is attached. Playback goes through the NativeVideoPlayer singleton, and the
 * like state lives in PreferenceStore.
 */
package com.velnodor.app.commons.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.ColorIds;
import app.resources.ViewIds;

import com.google.android.youtube.player.YouTubePlayer;
import com.squareup.picasso.Picasso;
import com.app.data.config.AppConfig;
import com.app.data.config.AppFlavor;
import com.app.data.sheets.DebugLog;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.customviews.NativeVideoPlayer;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.ui.LayoutParamsProvider;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.utils.PreferenceStore;

import torvetor.ytengine.models.YTVideo;

public class VideoCardViewHolder extends ViewHolder implements IBViewHolder, LayoutParamsProvider {

    /**
     * Package-visible so the click listeners can use the context for toasts and the listener for
     * the tags they log with each click.
     */
    final Context context;
    final CardViewOnItemClickListener listener;

    private final View view;
    private final TextView title;
    private final ImageView likeImage;
    private final ImageView playIcon;
    private final TextView likeText;
    private final ImageView thumbnail;
    private final LinearLayout youtubeLogoLayout;
    private final LinearLayout likeLayout;
    private final LinearLayout shareLayout;
    private final LinearLayout fullscreenLayout;
    private final FrameLayout fragmentContainer;
    private final RelativeLayout videoBoxParent;
    private final RelativeLayout fragmentParent;
    private final RelativeLayout channelParent;

    /**
     * The share target panel. showShareOptions shows it, and each bind hides it again.
     */
    final LinearLayout shareParentLayout;
    /**
     * Static, so the red and blue alternation runs across all video cards rather than per card.
     */
    private static int themeToggleCount = 0;
    /**
     * Static count of photo toasts shown so far, read and advanced by PhotoClickListener.
     */
    static int photoToastCount = 0;

    public VideoCardViewHolder(View v, CardViewOnItemClickListener listener) {
        super(v);

        this.context = v.getContext();
        this.view = v;
        this.listener = listener;

        title = (TextView) v.findViewById(ViewIds.video_title);
        likeImage = (ImageView) v.findViewById(ViewIds.like_image);
        playIcon = (ImageView) v.findViewById(ViewIds.play_icon);
        likeText = (TextView) v.findViewById(ViewIds.like_text);
        thumbnail = (ImageView) v.findViewById(ViewIds.video_thumbnail);
        youtubeLogoLayout = (LinearLayout) v.findViewById(ViewIds.youtube_logo_layout);
        likeLayout = (LinearLayout) v.findViewById(ViewIds.like_layout);
        shareLayout = (LinearLayout) v.findViewById(ViewIds.share_layout);
        fullscreenLayout = (LinearLayout) v.findViewById(ViewIds.yt_fullscreen_layout);

        fragmentContainer = (FrameLayout) v.findViewById(ViewIds.fragment_container);
        videoBoxParent = (RelativeLayout) v.findViewById(ViewIds.video_box_parent);
        fragmentParent = (RelativeLayout) v.findViewById(ViewIds.fragment_parent);
        channelParent = (RelativeLayout) v.findViewById(ViewIds.youtube_channel_parent);

        shareParentLayout = (LinearLayout) v.findViewById(ViewIds.share_parent_layout);
    }

    /**
     * Switches to thumbnail mode: the image box and its logo row become visible, and the player
     * area and fullscreen control are hidden.
     */
    private void showVideoBox() {
        videoBoxParent.setVisibility(View.VISIBLE);
        youtubeLogoLayout.setVisibility(View.VISIBLE);
        fragmentParent.setVisibility(View.GONE);
        fullscreenLayout.setVisibility(View.GONE);
    }

    /**
     * A liked post gets a light-blue icon and text; otherwise both are white. MULTIPLY mode
     * multiplies the icon's colours by the chosen colour.
     */
    void updateLikeState(FBPost post) {
        if (PreferenceStore.getBoolean("Like" + AppUtils.getPostId(post))) {
            likeImage.setColorFilter(context.getResources().getColor(ColorIds.blue_light), PorterDuff.Mode.MULTIPLY);
            likeText.setTextColor(context.getResources().getColor(ColorIds.blue_light));
        } else {
            likeImage.setColorFilter(context.getResources().getColor(ColorIds.white), PorterDuff.Mode.MULTIPLY);
            likeText.setTextColor(context.getResources().getColor(ColorIds.white));
        }
    }

    /**
     * New listeners are created each time the panel opens, so they carry the post shown now and
     * replace any left from an earlier post.
     */
    void showShareOptions(FBPost post) {
        shareParentLayout.setVisibility(View.VISIBLE);

        LinearLayout faceboolShareLayout = (LinearLayout) shareParentLayout.findViewById(ViewIds.facebook_share_layout);
        faceboolShareLayout.setOnClickListener(new FacebookShareListener(this, post));

        LinearLayout whatsAppSharelayout = (LinearLayout) shareParentLayout.findViewById(ViewIds.whatsapp_share_icon);
        whatsAppSharelayout.setOnClickListener(new WhatsAppShareListener(this, post));

        LinearLayout otherShareLayout = (LinearLayout) shareParentLayout.findViewById(ViewIds.others_share_layout);
        otherShareLayout.setOnClickListener(new OthersShareListener(this, post));
    }

    /**
     * Returns the first image source that is present: the full picture, then the preferred image's
     * uri, then the picture. Returns null when none is set.
     */
    private String getImageUrl(FBPost post) {
        if (post.getFull_picture() != null) {
            return post.getFull_picture();
        } else if (post.getPreferredImage() != null && post.getPreferredImage().getUri() != null) {
            return post.getPreferredImage().getUri();
        } else if (post.getPicture() != null) {
            return post.getPicture();
        }

        return null;
    }

    /**
     * Sends a plain-text share. The subject holds the description, and the body holds the
     * description, the permalink and the app's full name. Android resolves which app handles the
     * intent.
     */
    final void shareVideo(FBPost post) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch \"" + post.getDescription() + "\" on YouTube");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch \"" + post.getDescription()
                + "\" \n" + post.getPermalink_url() + "\n"
                + "via " + AppConfig.getInstance().getAppFullName());
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        AppUtils.getActivity().startActivity(sendIntent);
    }

    final void playVideo(FBPost post) {

        // If fragmentParent already has a child, the player is attached here, so a later tap
        // toggles play and pause instead of attaching again.
        if (fragmentParent.getChildCount() > 0) {
            NativeVideoPlayer.getInstance().togglePlayback();
        } else {
            DebugLog.log("VideoView::playVideo::Url::" + post.getSource());
            fragmentParent.setVisibility(View.VISIBLE);
            NativeVideoPlayer.getInstance().attachTo(fragmentParent, post, this);
        }
    }

    // Alternates the card colours between consecutive bindings
    private void toggleTheme() {
        // Example: a count of 0 becomes 1 and paints the card red. The next bind makes it 2,
        // resets it to 0 and paints the card blue.
        themeToggleCount++;

        if (themeToggleCount == 1) {
            title.setBackgroundResource(ColorIds.red_dark);
            channelParent.setBackgroundResource(ColorIds.red_dark);
        } else {
            themeToggleCount = 0;
            title.setBackgroundResource(ColorIds.blue_dark);
            channelParent.setBackgroundResource(ColorIds.blue_dark);
        }
    }

    @Override
    public int getViewId() {
        // Returns the container's own id, so it always matches the view returned by
        // getFragmentContainer.
        return fragmentContainer.getId();
    }

    @Override
    public View getBaseView() {
        return view;
    }

    @Override
    public View getFragmentContainer() {
        return fragmentContainer;
    }

    @Override
    public void setYoutubePlayer(YouTubePlayer youTubePlayer) {

    }

    @Override
    public void showPlayerView() {
        fragmentParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
        Toast.makeText(context, "Video Play Error !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isPlayerOn() {
        return fragmentParent.getChildCount() > 0;
    }

    @Override
    public void hidePlayerView() {
        fragmentParent.setVisibility(View.GONE);
    }

    @Override
    public void onBindUIUpdate(YTVideo video) {

    }

    @Override
    public void onBindUIUpdate(FBPost post) {
        // A recycled holder may still hold the previous post's player, so the player is removed
        // before anything else is drawn.
        releasePlayer();

        showVideoBox();

        // Only the KFT flavor alternates card colours between bindings.
        if (AppConfig.getInstance().getAppFlavor() == AppFlavor.KFT) {
            toggleTheme();
        }

        updateLikeState(post);

        // A missing description leaves a bare "#" as the title.
        if (post.getDescription() != null)
            title.setText("#" + post.getDescription());
        else
            title.setText("#");

        // The type comparison ignores case, so "Photo" also counts. A null type is treated as a
        // playable video.
        boolean isPhoto = post.getType() != null && post.getType().equalsIgnoreCase("photo");

        Picasso.with(context)
                .load(getImageUrl(post))
                .into(thumbnail);

        // Videos show the play icon and start playback on a thumbnail tap. Photos hide the icon
        // and show the photo toast instead.
        if (!isPhoto) {
            playIcon.setVisibility(View.VISIBLE);
            thumbnail.setOnClickListener(new PlayClickListener(this, post));
        } else {
            playIcon.setVisibility(View.GONE);
            thumbnail.setOnClickListener(new PhotoClickListener(this));
        }

        // These listeners are replaced on every bind so each one captures this post, not the post
        // a recycled holder showed earlier.
        youtubeLogoLayout.setOnClickListener(new FacebookShareClickListener(this, post));
        fullscreenLayout.setOnClickListener(new NoOpClickListener(this));
        likeLayout.setOnClickListener(new LikeClickListener(this, post));
        shareLayout.setOnClickListener(new ShareOptionClickListener(this, post));
        // Closes any share panel left open by the previous binding.
        shareParentLayout.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void requestViewFocus() {
        view.requestFocus();
    }

    @Override
    public void releasePlayer() {
        // Removing every child detaches the player. isPlayerOn then turns false, and the next play
        // tap attaches a new player.
        fragmentParent.removeAllViews();
        showVideoBox();
    }

    @Override
    public void pauseVideoPlayer() {
        DebugLog.log("pauseVideoPlayer");
        NativeVideoPlayer.getInstance().pause();
    }

    @Override
    public android.widget.FrameLayout.LayoutParams getFrameLayoutParams() {
        // Full width, at the thumbnail's current height, centred. getHeight returns 0 before the
        // thumbnail has been laid out. Example: a 540 px thumbnail gives MATCH_PARENT by 540.
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, thumbnail.getHeight());
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public android.widget.RelativeLayout.LayoutParams getRelativeLayoutParams() {
        // Applies the same size rule for a RelativeLayout parent, centred with a CENTER_IN_PARENT
        // rule.
        RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, thumbnail.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }
}
