/*
 * Handles a tap on the Facebook share option of a video card. It logs the click with the card's
 * adapter position and tags, builds link share content from the post, and opens the Facebook share
 * dialog on the current activity. It then hides the card's share panel.
 */
package com.velnodor.app.commons.cards;

import android.net.Uri;
import android.view.View;

import com.app.data.config.AppConfig;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppUtils;

class FacebookShareListener implements View.OnClickListener {

    final FBPost post;
    final VideoCardViewHolder owner;

    FacebookShareListener(VideoCardViewHolder vConfigCardVideo, FBPost v) {

        owner = vConfigCardVideo;
        post = v;
    }

    @Override
    public void onClick(View view) {

        EventLogger.logFbVideoCardClick(post,owner.getAdapterPosition(), "FACEBOOK_SHARE",owner.listener.getMyTags());

        String linkUrl = post.getLink();
        // A post without an external link is shared through its permalink instead.
        if (linkUrl == null)
            linkUrl = post.getPermalink_url();

        ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
        // The hashtag text joins the configured app name with two fixed tags; for example, an app
        // name "Foo" gives "Foo #FunnyVideos #AndroidApp".
        hashtagBuilder.setHashtag(AppConfig.getInstance().getAppFullName() + " #FunnyVideos #AndroidApp");
        ShareLinkContent myParams = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(linkUrl))
                .setContentDescription(post.getDescription())
                .setQuote("shared via - " + AppConfig.getInstance().getFBAppLink())
                .setShareHashtag(hashtagBuilder.build())
                .build();

        ShareDialog fbShareDialog = new ShareDialog(AppUtils.getActivity());
        fbShareDialog.show(myParams);

        // The panel closes as soon as the dialog is shown, whether or not the user finishes the
        // share.
        owner.shareParentLayout.setVisibility(View.GONE);
    }
}
