/*
 * Starts or toggles playback of a post's video on tap. Before that, it logs the click as "PLAY"
 * and increments the session counter kept by AppConfig.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppConfig;

class PlayClickListener implements View.OnClickListener {

    final VideoCardViewHolder owner;
    final FBPost post;

    PlayClickListener(VideoCardViewHolder owner, FBPost post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logFbVideoCardClick(post, owner.getAdapterPosition(), "PLAY", owner.listener.getMyTags());
        AppConfig.incrementSessionCount();
        // playVideo attaches the shared player on the first tap and toggles between play and pause
        // on later taps.
        owner.playVideo(post);
    }
}
