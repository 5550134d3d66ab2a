/*
 * Handles a tap on a YouTube card's thumbnail. If the card has a list listener, it logs the click,
 * counts a session, switches the card to its player layout and asks the listener to start inline
 * playback in the card. Without a listener, it opens the watch URL through an ACTION_VIEW intent.
 */
package com.velnodor.app.commons.cards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

class YoutubePlayClickListener implements View.OnClickListener {

    final YTVideo video;
    final YoutubeCardViewHolder owner;

    YoutubePlayClickListener(YoutubeCardViewHolder vConfigCardVideo, YTVideo v) {

        owner = vConfigCardVideo;
        video = v;
    }

    @Override
    public void onClick(View view) {

        if (owner.listener != null) {
            EventLogger.logYtVideoCardClick(video,owner.getAdapterPosition(), "PLAY",owner.listener.getMyTags());
            // inline playback by CardViewOnItemClickListener
            AppConfig.incrementSessionCount();
            owner.showPlayerLayout();
            // A new id from AppUtils.nextRequestCode is set before the listener runs, so the
            // listener and later getViewId calls see the id for this play.
            owner.fragmentContainer.setId(AppUtils.nextRequestCode());
            owner.listener.OnYoutubeCardClick(video, owner);
        } else {
            // direct play video in Youtube App/Browser
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video.getId()));
            owner.context.startActivity(i);
        }
    }
}
