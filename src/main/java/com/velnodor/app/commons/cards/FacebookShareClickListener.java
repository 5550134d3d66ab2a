/*
 * Opens a Facebook post when the card's icon is tapped. It logs the click first, then prefers the
 * installed Facebook app and falls back to a plain view intent on the post's link.
 */
package com.velnodor.app.commons.cards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppUtils;

class FacebookShareClickListener implements View.OnClickListener {

    final FBPost post;
    final VideoCardViewHolder owner;

    FacebookShareClickListener(VideoCardViewHolder owner, FBPost post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public void onClick(View v) {

        EventLogger.logFbVideoCardClick(post, owner.getAdapterPosition(), "FACEBOOK_ICON", owner.listener.getMyTags());

        // When the post has no link, the permalink is used instead. This url is used only by the
        // fallback intent.
        String url = post.getLink();
        if (url == null)
            url = post.getPermalink_url();

        try {
            // getPackageInfo throws when this package is not installed, which sends control to the
            // catch block so the link opens there instead.
            owner.context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://facewebmodal/f?href=" + post.getPermalink_url()));
            facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            AppUtils.getActivity().startActivity(facebookIntent);
        } catch (Exception e) {
            AppUtils.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
