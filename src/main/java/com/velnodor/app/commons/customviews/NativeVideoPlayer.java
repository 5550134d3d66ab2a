package com.velnodor.app.commons.customviews;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.ui.LayoutParamsProvider;
import com.velnodor.app.commons.utils.AppUtils;

/**
 * Single player of the current activity whose one view tree is moved between parents by attachTo,
 * so only one video view exists for the whole app.
 */
public class NativeVideoPlayer
{
    /**
     * Created by getInstance for the activity AppUtils returns, and made again once that activity
     * is another one.
     */
    private static NativeVideoPlayer sInstance;
    private Activity activity;
    private FrameLayout container;

    // Do not remove these variables
    // They are accessed from the listener classes
    // of this package
    VideoView videoView;
    ProgressBar loadingBar;
    CustomMediaController mediaController;
    private ImageView playIcon, replyIcon;
    LayoutParamsProvider callback;
    /**
     * Set by pause() while loading; onPrepared then shows the play icon instead of starting
     * playback.
     */
    boolean pendingPause;
    /**
     * Set by onPrepared and cleared by loadVideo; pause and togglePlayback check it before
     * touching the VideoView.
     */
    boolean prepared;

    /*
     * =========================================================================
     * Constructor and other constructs
     * =========================================================================
     */

    private NativeVideoPlayer(Activity activity)
    {
        this.activity = activity;

        // Inflate layout
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent so the container can be added to whichever parent attachTo
        // receives.
        container = (FrameLayout) inflater.inflate(LayoutIds.custom_native_player_layout, null);

        // Extract views
        videoView = (VideoView) container.findViewById(ViewIds.videoView);
        loadingBar = (ProgressBar) container.findViewById(ViewIds.progressbar);
        playIcon = (ImageView) container.findViewById(ViewIds.play_icon);
        replyIcon = (ImageView) container.findViewById(ViewIds.reply_icon);

        // Attach controller
        mediaController = new CustomMediaController(activity, false);
        mediaController.setAnchorView(videoView);
    }

    /**
     * Synchronized so concurrent first calls construct only one player.
     */
    public synchronized static NativeVideoPlayer getInstance()
    {
        if (sInstance == null || sInstance.activity != AppUtils.getActivity()) {
            sInstance = new NativeVideoPlayer(AppUtils.getActivity());
        }

        return sInstance;
    }

    /*
     * =========================================================================
     * Data sync facilities
     * =========================================================================
     */

    private synchronized void loadVideo(FBPost post)
    {
        // Either link or source is required
        String path = post.getSource();
        // Source wins; link is used only when source is null.
        if (path == null) {
            path = post.getLink();
        }

        // If there is no link - nothing to do
        if (path == null) {
            // With neither source nor link the callback is told to hide, and no listeners are set
            // for this post.
            if (callback != null) {
                callback.hide();
            }

            return;
        }

        Uri uri = Uri.parse(path);

        // Reset some state
        prepared = false;
        pendingPause = false;
        // The controller stays hidden until onPrepared makes it visible for the new video.
        mediaController.setVisibility(View.GONE);

        // Load the video into the view
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));

    }

    /**
     * Stops the current video and detaches the controller; onPrepared attaches it again for the
     * next video.
     */
    private void releasePlayer()
    {
        videoView.stopPlayback();
        videoView.setMediaController(null);
        mediaController.setVisibility(View.GONE);
    }

    /*
     * =========================================================================
     * Views visibility methods
     * =========================================================================
     */

    private void showLoading()
    {
        // After showLoading, showPlayIcon or showReplyIcon exactly one of the three overlays is
        // visible; hideControls hides all three.
        loadingBar.setVisibility(View.VISIBLE);
        replyIcon.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
    }

    final void showPlayIcon()
    {
        loadingBar.setVisibility(View.GONE);
        replyIcon.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
    }

    final void showReplyIcon()
    {
        loadingBar.setVisibility(View.GONE);
        replyIcon.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
    }

    final void hideControls()
    {
        loadingBar.setVisibility(View.GONE);
        replyIcon.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
    }

    /*
     * =========================================================================
     * Player methods
     * =========================================================================
     */

    public synchronized void attachTo(ViewGroup parent, FBPost post, LayoutParamsProvider callback)
    {
        // Should not proceed without callback in place
        if (callback == null) {
            // Returning here leaves the previous parent, callback and video untouched.
            return;
        }

        this.callback = callback;

        // Cleanup stale data
        if (container.getParent() != null) {
            // A view can have only one parent, so the old playback is stopped and the container
            // taken out of its earlier parent first.
            releasePlayer();
            final ViewGroup its_parent = (ViewGroup) container.getParent();
            its_parent.removeView(container);
            // The old parent is hidden as well as emptied.
            its_parent.setVisibility(View.GONE);
        }

        // Show loading
        showLoading();

        // Attach view
        parent.addView(container);
        // Layout params are set after addView, replacing whatever the parent assigned on add.
        container.setLayoutParams(callback.getRelativeLayoutParams());
        videoView.setLayoutParams(callback.getFrameLayoutParams());

        // Load data into view
        loadVideo(post);
    }

    public void pause()
    {
        if (prepared) {
            videoView.pause();
            showPlayIcon();
            if (callback != null) {
                callback.show();
            }
        } else {
            // Only recorded before preparation; onPrepared applies it.
            pendingPause = true;
        }
    }

    /**
     * Toggles between playing and paused once the video is prepared
     */
    public void togglePlayback()
    {
        // Does nothing until onPrepared has set prepared.
        if (prepared) {
            if (videoView.isPlaying()) {
                videoView.pause();
                showPlayIcon();
                if (callback != null) {
                    callback.show();
                }
            } else {
                // Resuming shows the media controller, hides the overlays and calls refresh;
                // pausing instead calls show.
                videoView.start();
                mediaController.show();
                hideControls();
                if (callback != null) {
                    callback.refresh();
                }

            }
        }
    }

}
