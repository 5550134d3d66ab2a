/*
 * Handles a tap on a YouTube card's Facebook share button. It logs the click and builds a Facebook
 * link share for the video's watch URL, with a description, a quote linking the app and a hashtag
 * string. It shows that share in Facebook's ShareDialog over the current activity, then hides the
 * card's share panel.
 */
package com.velnodor.app.commons.cards;

import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.widget.ShareDialog;

import com.app.data.config.AppConfig;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

class YoutubeFacebookShareListener implements View.OnClickListener{
    final YoutubeCardViewHolder cardHolder;
    final YTVideo video;

    YoutubeFacebookShareListener(YoutubeCardViewHolder cardHolder, YTVideo video){
        this.cardHolder = cardHolder;
        this.video = video;
    }
    @Override
    public void onClick(View view) {
        EventLogger.logYtVideoCardClick(video, cardHolder.getPosition(), "FACEBOOK_SHARE", cardHolder.listener.getMyTags());
        ShareHashtag.Builder hashtag;
        // The watch URL is rebuilt from the video id, so the shared link is a standard youtube.com
        // watch page.
        String videoUrl = "https://www.youtube.com/watch?v=" + AppUtils.getVideoId(video);
        hashtag = new ShareHashtag.Builder();
        hashtag.setHashtag(AppConfig.getInstance().getAppFullName() + " #FunnyVideos #AndroidApp");
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(videoUrl)).setContentDescription("Watch " + video.getSnippet().getTitle()).setQuote("shared via - " + AppConfig.getInstance().getFBAppLink()).setShareHashtag(hashtag.build()).build();
        new ShareDialog(AppUtils.getActivity()).show(content);
        // The panel is hidden right after the dialog opens, without waiting for the share's
        // outcome.
        cardHolder.shareParentLayout.setVisibility(View.GONE);
    }

}
