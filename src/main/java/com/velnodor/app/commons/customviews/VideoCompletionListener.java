/*
 * Ends playback for the shared player: short videos restart from the start, and longer ones rewind
 * and wait with the reply icon shown.
 */
package com.velnodor.app.commons.customviews;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
    final NativeVideoPlayer videoPlayer;

    VideoCompletionListener(NativeVideoPlayer videoPlayer)
    {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Videos shorter than this loop, longer ones stop and show the reply icon
        final int DURATION_MAX = 60000;
        // The duration is in milliseconds, so a 45000 ms clip loops and a 90000 ms clip stops at
        // the start.
        if (videoPlayer.videoView.getDuration() < DURATION_MAX) {
            videoPlayer.videoView.seekTo(0);
            videoPlayer.videoView.start();
        } else {
            videoPlayer.videoView.seekTo(0);
            videoPlayer.showReplyIcon();
            videoPlayer.mediaController.markEnded();
        }
    }
}
