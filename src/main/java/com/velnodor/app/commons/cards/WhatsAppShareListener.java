/*
 * Handles a tap on the WhatsApp share option of a Facebook video card. After logging the click, it
 * sends a plain-text message with the post description, permalink, app name and store link
 * directly to WhatsApp. If the app is missing or the launch throws, it shows a toast and falls
 * back to the holder's general shareVideo. The share panel is hidden in every case.
 */
package com.velnodor.app.commons.cards;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.data.config.AppConfig;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppUtils;

class WhatsAppShareListener implements View.OnClickListener {

    final FBPost post;
    final VideoCardViewHolder owner;

    WhatsAppShareListener(VideoCardViewHolder vConfigCardVideo, FBPost v) {

        owner = vConfigCardVideo;
        post = v;
    }

    @Override
    public void onClick(View view) {

        EventLogger.logFbVideoCardClick(post,owner.getAdapterPosition(), "WHATSAPP_SHARE",owner.listener.getMyTags());

        boolean isFailed = false;
        // No intent is built when the app is missing; isFailed stays false, and the check below
        // relies on isAppInstalled alone.
        boolean isAppInstalled = AppUtils.isWhatsAppInstalled();
        if (isAppInstalled) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String subject = "Watch \"" + post.getDescription() + "\" on Facebook";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            String descr = post.getDescription();
            // A null description is replaced by a fixed phrase in the message body.
            if (descr == null)
                descr = "funny videos & meme's ";
            // For a description "Cat jumps", the body reads Watch "Cat jumps", then the permalink,
            // then "via" with the app name, then a store link built from this app's package name,
            // each on its own line.
            String messageBody = "Watch \"" + descr + "\" \n" + post.getPermalink_url() + "\n" + "via " + AppConfig.getInstance().getAppFullName() + "\nhttp://play.google.com/store/apps/details?id=" + AppUtils.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Setting the package sends the intent directly to WhatsApp with no chooser. If no
            // activity matches, startActivity throws and the fallback below runs.
            sendIntent.setPackage("com.whatsapp");
            try {
                AppUtils.getActivity().startActivity(sendIntent);
                isFailed = false;
            } catch (Exception e) {
                isFailed = true;
            }
        }
        // A missing app and a failed launch both end in the general share path, so the user can
        // still share the post another way.
        if (isFailed || !isAppInstalled) {
            Toast.makeText(owner.context, "WhatsApp not Installed or failed to launch", Toast.LENGTH_SHORT).show();
            owner.shareVideo(post);
        }
        owner.shareParentLayout.setVisibility(View.GONE);
    }
}
