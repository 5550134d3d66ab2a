/*
 * Handles a tap on the general share option of a Facebook video card. It logs the click, passes
 * the post to the owning holder's shareVideo, and then hides the share panel.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.analytics.EventLogger;

class OthersShareListener implements View.OnClickListener {

    final FBPost post;
    final VideoCardViewHolder owner;

    OthersShareListener(VideoCardViewHolder vConfigCardVideo, FBPost v) {

        owner = vConfigCardVideo;
        post = v;
    }

    @Override
    public void onClick(View view) {

        EventLogger.logFbVideoCardClick(post,owner.getAdapterPosition(), "OTHERS_SHARE",owner.listener.getMyTags());

        owner.shareVideo(post);
        owner.shareParentLayout.setVisibility(View.GONE);
    }
}
