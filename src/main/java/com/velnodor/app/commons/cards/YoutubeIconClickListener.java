/*
 * Handles a tap on the YouTube logo of a card. After logging the click, it shows a toast saying
 * whether the YouTube app is installed. If the app is installed and the video has an id, it opens
 * the video in that app.
 */
package com.velnodor.app.commons.cards;

import android.content.Intent;
import android.view.View;

import app.resources.StringIds;
import com.google.android.youtube.player.YouTubeIntents;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

class YoutubeIconClickListener implements View.OnClickListener {

    final YTVideo video;
    final YoutubeCardViewHolder owner;

    YoutubeIconClickListener(YoutubeCardViewHolder vConfigCardVideo, YTVideo v) {

        owner = vConfigCardVideo;
        video = v;
    }

    @Override
    public void onClick(View view) {

        EventLogger.logYtVideoCardClick(video,owner.getAdapterPosition(), "YOUTUBE_ICON",owner.listener.getMyTags());

        // The YouTube API helper returns null when the app is absent, and that case ends with only
        // the not-installed toast.
        String installedVersion = YouTubeIntents.getInstalledYouTubeVersionName(owner.context);
        if (installedVersion == null)
            owner.showToast(owner.context.getString(StringIds.youtube_not_installed));
        else {
            // The installed version name fills the placeholder of the localized message shown in
            // the toast.
            installedVersion = String.format(owner.context.getString(StringIds.youtube_currently_installed), installedVersion);
            owner.showToast(installedVersion);

            // Nothing is launched when the video has no id, but the toast above
            // still shows.
            if (AppUtils.getVideoId(video) != null) {
                // Neither forced fullscreen nor finishing when the video ends is requested.
                Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(owner.context, AppUtils.getVideoId(video), false, false);
                // NO_HISTORY keeps the player out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                owner.context.startActivity(intent);
            }
        }
    }
}
