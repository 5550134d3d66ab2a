/*
 * Click handler for a card's share button. It logs the tap with the card's adapter position and
 * the listener's tags, then has the card bind and show its share options for this video.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.velnodor.app.commons.analytics.EventLogger;

import torvetor.ytengine.models.YTVideo;

class YoutubeShareOptionClickListener implements View.OnClickListener {

    final YTVideo video;
    final YoutubeCardViewHolder owner;

    YoutubeShareOptionClickListener(YoutubeCardViewHolder vConfigCardVideo, YTVideo v) {

        owner = vConfigCardVideo;
        video = v;
    }

    @Override
    public void onClick(View view) {

        EventLogger.logYtVideoCardClick(video,owner.getAdapterPosition(), "SHARE_OPTION",owner.listener.getMyTags());

        // Opens the share panel with all three share options bound to this video.
        owner.bindShareOptions(video);
    }
}
