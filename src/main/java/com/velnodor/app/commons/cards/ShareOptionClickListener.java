/*
 * Logs a tap on a card's share button as "SHARE_OPTION". It then has the holder reveal its share
 * panel and wire each share target to this post.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.analytics.EventLogger;

class ShareOptionClickListener implements View.OnClickListener {

    final FBPost post;
    final VideoCardViewHolder owner;

    ShareOptionClickListener(VideoCardViewHolder owner, FBPost post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logFbVideoCardClick(post, owner.getAdapterPosition(), "SHARE_OPTION", owner.listener.getMyTags());
        owner.showShareOptions(post);
    }
}
