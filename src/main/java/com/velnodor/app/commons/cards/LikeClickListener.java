/*
 * Toggles a post's liked state on tap. It stores the flag under "Like" plus the post id, mirrors
 * the change in the MyLikes list and then recolours the card.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.internal.MyLikes;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.utils.PreferenceStore;

class LikeClickListener implements View.OnClickListener {

    final FBPost post;
    final VideoCardViewHolder owner;

    LikeClickListener(VideoCardViewHolder owner, FBPost post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logFbVideoCardClick(post, owner.getAdapterPosition(), "LIKE", owner.listener.getMyTags());

        // Example: a stored false becomes true, is written back, and the post is added to the
        // front of MyLikes.
        boolean isLiked = !PreferenceStore.getBoolean("Like" + AppUtils.getPostId(post));
        PreferenceStore.putBoolean("Like" + AppUtils.getPostId(post), isLiked);

        if (isLiked) {
            MyLikes.getInstance().addToMyLikes(post);
        } else {
            MyLikes.getInstance().removeFromMyLikes(post);
        }

        // This must run after the write above, because updateLikeState reads the same preference
        // key to choose its colours.
        owner.updateLikeState(post);
    }
}
