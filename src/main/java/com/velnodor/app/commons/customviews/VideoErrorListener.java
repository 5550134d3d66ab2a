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

        // Returning false reports the error as not handled by this listener.
        return false;
    }
}
