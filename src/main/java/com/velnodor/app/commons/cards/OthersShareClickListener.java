/*
 * Handles the generic share choice on a YouTube card. It logs the click as "OTHERS_SHARE", hands
 * the video to the holder's share method, then hides the share panel so it closes once a choice is
 * made.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.velnodor.app.commons.analytics.EventLogger;

import torvetor.ytengine.models.YTVideo;

class OthersShareClickListener implements View.OnClickListener {

    final YTVideo video;
    final YoutubeCardViewHolder owner;

    OthersShareClickListener(YoutubeCardViewHolder owner, YTVideo video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View v) {

        EventLogger.logYtVideoCardClick(video, owner.getAdapterPosition(), "OTHERS_SHARE", owner.listener.getMyTags());

        owner.shareVideo(video);
        owner.shareParentLayout.setVisibility(View.GONE);
    }
}
