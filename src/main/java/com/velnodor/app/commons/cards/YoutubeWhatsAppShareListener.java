/*
 * Handles a tap on a YouTube card's WhatsApp share button. It logs the click and, when WhatsApp is
 * installed, sends a plain-text message straight to the WhatsApp package: the video title, watch
 * URL, app name and Play Store link. If WhatsApp is missing or launching it throws, a toast
 * appears and the card holder's generic share takes over. The share panel is hidden in every case.
 */
package com.velnodor.app.commons.cards;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.data.config.AppConfig;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

class YoutubeWhatsAppShareListener implements View.OnClickListener{

    final YoutubeCardViewHolder cardHolder;
    final YTVideo video;
    YoutubeWhatsAppShareListener(YoutubeCardViewHolder cardHolder, YTVideo video){
        this.cardHolder = cardHolder;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logYtVideoCardClick(video, cardHolder.getPosition(), "WHATSAPP_SHARE", cardHolder.listener.getMyTags());
        boolean isAppInstalled = AppUtils.isWhatsAppInstalled();
        // Stays false unless startActivity returns normally, so a launch exception sends control
        // to the fallback below.
        boolean isSuccess = false;
        if (isAppInstalled) {
            String videoUrl = "https://www.youtube.com/watch?v=" + AppUtils.getVideoId(video);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch \"" + video.getSnippet().getTitle() + "\" \n" + videoUrl + "\nvia " + AppConfig.getInstance().getAppFullName() + "\n" + "http://play.google.com/store/apps/details?id=" + AppUtils.getPackageName());
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Pinning the package keeps Android from offering a chooser and delivers the intent
            // only to WhatsApp.
            sendIntent.setPackage("com.whatsapp");

            try {
                AppUtils.getActivity().startActivity(sendIntent);
                isSuccess = true;
            } catch (Exception e) {
            }
        }
        // fall back to the generic share when WhatsApp could not be used
        if (!isAppInstalled || !isSuccess) {
            Toast.makeText(cardHolder.context, "WhatsApp not Installed or failed to launch", Toast.LENGTH_SHORT).show();
            cardHolder.shareVideo(video);
        }
        cardHolder.shareParentLayout.setVisibility(View.GONE);
    }
}
