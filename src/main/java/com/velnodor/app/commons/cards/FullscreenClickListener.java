/*
 * Handles a tap on the fullscreen button of a YouTube card. It logs the click, then asks the
 * card's current player, if one is attached, to switch to fullscreen.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.velnodor.app.commons.analytics.EventLogger;

import torvetor.ytengine.models.YTVideo;

class FullscreenClickListener implements View.OnClickListener {

    final YTVideo video;
    final YoutubeCardViewHolder owner;

    FullscreenClickListener(YoutubeCardViewHolder vConfigCardVideo, YTVideo v) {

        owner = vConfigCardVideo;
        video = v;
    }

    @Override
    public void onClick(View view) {

        EventLogger.logYtVideoCardClick(video,owner.getAdapterPosition(), "FULLSCREEN",owner.listener.getMyTags());

        // The player stays null until inline playback hands one to the holder. If the player
        // throws IllegalStateException, the tap has no effect.
        if (owner.youtubePlayer != null) {
            try {
                // set full screen to on
                owner.youtubePlayer.setFullscreen(true);
            } catch (IllegalStateException e) {
            }
        }
    }
}
