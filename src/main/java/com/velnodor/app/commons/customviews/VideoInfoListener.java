/*
 * Shows or hides the player's loading bar from media info events, reaching the player through the
 * prepared listener that registered this one.
 */
package com.velnodor.app.commons.customviews;

import android.media.MediaPlayer;
import android.view.View;

class VideoInfoListener implements MediaPlayer.OnInfoListener
{
    final VideoPreparedListener preparedListener;

    VideoInfoListener(VideoPreparedListener preparedListener)
    {
        this.preparedListener = preparedListener;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra)
    {
        // Code 701 shows the bar and 702 hides it; any other code changes nothing.
        if (what == 701) {
            preparedListener.videoPlayer.loadingBar.setVisibility(View.VISIBLE);
        }
        if (what == 702) {
            preparedListener.videoPlayer.loadingBar.setVisibility(View.GONE);
        }

        // False reports the event as not handled here.
        return false;
    }
}
