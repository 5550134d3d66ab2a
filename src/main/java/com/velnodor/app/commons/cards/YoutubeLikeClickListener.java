/*
 * Toggles a YouTube video's like state when its card's like button is tapped. It flips the stored
 * per-video flag, adds the video to or removes it from MyLikes to match, and has the holder
 * recolour its like icon.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.internal.MyLikes;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.utils.PreferenceStore;

import torvetor.ytengine.models.YTVideo;

class YoutubeLikeClickListener implements View.OnClickListener {

    final YTVideo video;
    final YoutubeCardViewHolder owner;

    YoutubeLikeClickListener(YoutubeCardViewHolder vConfigCardVideo, YTVideo v) {

        owner = vConfigCardVideo;
        video = v;
    }

    @Override
    public void onClick(View view) {

        EventLogger.logYtVideoCardClick(video,owner.getAdapterPosition(), "LIKE",owner.listener.getMyTags());

        boolean isLiked = PreferenceStore.getBoolean("Like" + AppUtils.getVideoId(video));
        boolean flag = false;
        // flag holds the new state, the inverse of the stored one; for example, a stored true
        // writes false and removes the video from MyLikes.
        if (!isLiked)
            flag = true;
        PreferenceStore.putBoolean("Like" + AppUtils.getVideoId(video), flag);
        if (flag) {

            MyLikes.getInstance().addToMyLikes(video);
        } else {

            MyLikes.getInstance().removeFromMyLikes(video);
        }
        // The holder reads back the preference just written, so the tint follows the stored value.
        owner.updateLikeState(video);
    }
}
