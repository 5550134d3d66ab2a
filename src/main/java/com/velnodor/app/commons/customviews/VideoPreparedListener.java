/*
 * Runs once the video view has prepared its media. It marks the player ready, then either starts
 * playback or honours a pause asked for earlier, and only after that hands the media controller to
 * the view.
 */
package com.velnodor.app.commons.customviews;

import android.media.MediaPlayer;
import android.view.View;

import com.app.data.sheets.DebugLog;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    final NativeVideoPlayer videoPlayer;

    VideoPreparedListener(NativeVideoPlayer videoPlayer)
    {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer)
    {
        DebugLog.log("VideoView::onPrepared");

        // Set current state
        videoPlayer.prepared = true;

        // Switch controls - keep only media controller
        videoPlayer.hideControls();

        // Notify the callback
        if (videoPlayer.callback != null) {
            videoPlayer.callback.refresh();
        }

        // Play according to pendingPause flag
        if (videoPlayer.pendingPause) {
            // A pause requested before preparation takes effect here: the video is never started
            // and the play icon is shown instead.
            videoPlayer.showPlayIcon();
        } else {
            videoPlayer.videoView.start();
        }

        // Attach player controls to view
        videoPlayer.videoView.setMediaController(videoPlayer.mediaController);
        videoPlayer.mediaController.setVisibility(View.VISIBLE);
        videoPlayer.mediaController.showPlayButton();

        // This is registered on the media player passed in, so buffering events from now on drive
        // the loading bar.
        mediaPlayer.setOnInfoListener(new VideoInfoListener(this));
    }
}
