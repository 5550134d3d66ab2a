package com.velnodor.app.commons.customviews;

import android.media.MediaPlayer;

import com.app.data.sheets.DebugLog;

/**
 * On any playback error the callback hides the player.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener
{
    final NativeVideoPlayer videoPlayer;

    VideoErrorListener(NativeVideoPlayer videoPlayer)
    {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
    {
        DebugLog.log("VideoView::onError" + extra + " i : " + what);

        // Hide fragment
        if (videoPlayer.callback != null) {
            videoPlayer.callback.hide();
        }

        // Returning true reports the error as handled here, so the video view shows no error dialog
        // and does not go on to the completion listener, which would start the video again.
        return true;
    }
}
