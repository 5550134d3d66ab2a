/*
 * Plays one feed card's YouTube video inline. newInstance replaces the single static player
 * fragment: it hides the previous card's player view, binds the new card, shows its player area
 * and starts initialization with the configured key. Initialization is asynchronous;
 * onInitializationSuccess stores the player, gives it to the card, registers this fragment as the
 * player's listeners and cues the video. Errors are logged per video. A network error can hand the
 * video to the YouTube app through an intent. If the player throws IllegalStateException when
 * paused, the fragment drops its player and card references.
 */
package com.velnodor.app.commons.fbvideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.Toast;

import app.resources.StringIds;
import com.app.data.config.AppConfig;
import com.app.data.sheets.DebugLog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

public class YouTubePlayerFragment extends YouTubePlayerSupportFragment implements
        YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener, YouTubePlayer.OnFullscreenListener {

    /**
     * Below API level 9 the plain portrait constant is used, because
     * SCREEN_ORIENTATION_SENSOR_PORTRAIT only exists from that level.
     */
    private static final int portraitOrientation = Build.VERSION.SDK_INT < 9 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    /**
     * Holds the fragment created by the most recent newInstance call; only one card is meant to
     * own a player at a time.
     */
    private static YouTubePlayerFragment instance;
    private YouTubePlayer youTubePlayer;
    private IBViewHolder viewHolder;
    private YTVideo video;
    /**
     * Set only by cueVideo, and also used as the video id for the YouTube app intent in onError;
     * it stays null if no cue happened.
     */
    private String videoUrl;
    private boolean fullscreen;


    /**
     * Passes this as the callback, so onInitializationSuccess and onInitializationFailure below
     * receive the result.
     */
    private void initializePlayer() {
        DebugLog.log("YTPlayerFragment", "player initializing");
        this.initialize(AppConfig.getInstance().getYoutubePlayerKey(), this);
    }

    public static YouTubePlayerFragment newInstance(final YTVideo video, final IBViewHolder viewHolder) {
        try {
            // Any exception from hiding the old card's player view is swallowed, so a stale or
            // recycled holder cannot stop the new player from starting.
            if (instance != null && instance.viewHolder != null)
                instance.viewHolder.hidePlayerView();
        } catch (Exception e) {

        }
        instance = new YouTubePlayerFragment();
        instance.video = video;
        instance.viewHolder = viewHolder;
        // viewHolder must not be null here, or this call throws before the player is initialized.
        instance.viewHolder.showPlayerView();
        instance.initializePlayer();
        return instance;
    }

    public void cueVideo() {
        // Cueing needs both the video and an initialized player. Before onInitializationSuccess,
        // youTubePlayer is null and nothing happens.
        if (video != null) {
            if (youTubePlayer != null) {
                videoUrl = AppUtils.getVideoId(video);
                if (videoUrl != null) {
                    // cueVideo loads the video without starting playback.
                    youTubePlayer.cueVideo(videoUrl);
                }
            }
        }
    }

    public boolean isFullscreen() {
        // Reflects the last onFullscreen callback and is false until the first one.
        return this.fullscreen;

    }

    public void stopPlayback() {
        // Only leaves full screen; it needs an initialized player, since youTubePlayer is read
        // without a null check.
        this.youTubePlayer.setFullscreen(false);
    }

    @Override
    public void onPlaying() {
        DebugLog.log("onPlaying");
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        DebugLog.log("YTPlayerFragment", "onError Reason: " + errorReason.toString());
        // Reasons are matched by name. Only a network error while a connection exists hands
        // playback to an intent, and only when the YouTube app is installed.
        if (errorReason.toString().equalsIgnoreCase("NETWORK_ERROR") && AppUtils.isNetworkAvailable()) {
            EventLogger.logYtVideoCardError(video, "NETWORK_ERROR::PLAYING_THROUGH_YOUTUBE_APP");
            if (YouTubeIntents.isYouTubeInstalled(getContext())) {
                if (viewHolder != null)
                    viewHolder.releasePlayer();
                Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(getContext(), videoUrl, false, false);
                // These flags start the YouTube app as a separate document task that is kept out
                // of history.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivityForResult(intent, 1);

            }
        } else if (errorReason.toString().equalsIgnoreCase("UNAUTHORIZED_OVERLAY") && viewHolder != null) {
            EventLogger.logYtVideoCardError(video, "UNAUTHORIZED_OVERLAY::VIDEO_PAUSE");
            // Releases the card's player for an overlay error, and only when a card is still
            // bound.
            viewHolder.releasePlayer();
        } else {
            EventLogger.logYtVideoCardError(video, errorReason.toString());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {

        DebugLog.log("YTPlayerFragment", "onInitializationFailure errorReason : " + errorReason.toString());

        // Recoverable failures show the YouTube API's own error dialog with request code 1; others
        // show a toast with the reason formatted into the error_player string.
        if (errorReason.isUserRecoverableError()) {
            EventLogger.logYtVideoCardError(video, "RECOVERY_DIALOG_REQUEST");
            errorReason.getErrorDialog(getActivity(), 1).show();
        } else {
            final String errorMessage =
                    String.format(getString(StringIds.error_player), errorReason.toString());
            EventLogger.logYtVideoCardError(video, "onInitializationFailure::errorMessage" + errorMessage);
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onInitializationSuccess(final YouTubePlayer.Provider provider,
                                        final YouTubePlayer youTubePlayer, final boolean wasRestored) {

        DebugLog.log("YTPlayerFragment", "onInitializationSuccess");
        // The player is kept before being handed to the card, so cueVideo below can use it.
        this.youTubePlayer = youTubePlayer;
        // viewHolder must still be set here; onPause() clears it after an IllegalStateException.
        viewHolder.setYoutubePlayer(youTubePlayer);

        // Inline playback uses MINIMAL controls; onFullscreen switches to DEFAULT while full
        // screen.
        this.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        youTubePlayer.setPlayerStateChangeListener(this);
        youTubePlayer.setOnFullscreenListener(this);
        youTubePlayer.setPlaybackEventListener(this);
        // The listeners are registered before cueing, so this fragment receives the player events
        // for the cued video.
        cueVideo();
    }

    @Override
    public void onLoaded(String s) {
        DebugLog.log("onLoaded");
    }

    @Override
    public void onFullscreen(boolean isFullScreen) {
        DebugLog.log("onFullscreen");
        this.fullscreen = isFullScreen;
        if (fullscreen) {
            this.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        } else {
            this.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    @Override
    public void onPaused() {
        DebugLog.log("onPaused");
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        DebugLog.log("onBuffering");
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
        DebugLog.log("onSeekTo");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onLoading() {
        DebugLog.log("onLoading");
    }

    @Override
    public void onAdStarted() {
        DebugLog.log("onAdStarted");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.log("YTPlayerFragment", "setUserVisibleHint visible : " + isVisibleToUser);
        // Hiding the fragment pauses the player, as onPause() does.
        if (!isVisibleToUser && youTubePlayer != null) {
            youTubePlayer.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onVideoStarted() {
        DebugLog.log("onVideoStarted");
    }

    @Override
    public void onVideoEnded() {
        DebugLog.log("onVideoEnded");
    }

    @Override
    public void onStopped() {
        DebugLog.log("onStopped");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("YTPlayerFragment", "onPause");
        if (youTubePlayer != null) {
            try {
                // A player that was already released throws IllegalStateException here. Both
                // references are then cleared, so later pauses and cues skip it.
                youTubePlayer.pause();
            } catch (IllegalStateException e) {
                youTubePlayer = null;
                viewHolder = null;
            }
        }
    }

}
