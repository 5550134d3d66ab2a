/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * IBHomeActivity, with the message's data pairs as extras. The title and body come first from the
 * notification part, then from the data keys TITLE and MSG, then from fixed defaults. Each
 * notification gets a fresh id from AppConfig, which serves as the notification id and as the
 * request code of both pending intents, so earlier notifications keep their own intents. The
 * optional data keys IMAGE_LINK and BIG_LINK add a large icon and an expanded picture, downloaded
 * synchronously with Picasso. A delete intent tells NotificationDismissedReceiver when the user
 * swipes the notification away.
 */
package com.velnodor.app.commons.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat.BigPictureStyle;
import android.support.v4.app.NotificationCompat.Builder;
import android.view.View;
import android.widget.RemoteViews;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.squareup.picasso.Picasso;
import com.app.data.sheets.DebugLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velnodor.app.commons.activity.IBHomeActivity;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import java.util.Map;

public class FirebaseService extends FirebaseMessagingService {
    @Override
    public void onCreate() {
        super.onCreate();
        // A push may start the process with no activity, so the preferences get their context here.
        AppUtils.setContext(getApplicationContext());
    }

    private void showNotification(RemoteMessage remoteMessage) {
        String title = resolveTitle(remoteMessage);
        String text = resolveBody(remoteMessage);
        int nextNotificationId;
        Intent intent;
        Bundle bundle;
        PendingIntent pendingIntent;
        Builder builder;

        // RECEIVED and DISMISSED events are both logged under this id as a string.
        nextNotificationId = AppConfig.nextNotificationId();
        DebugLog.log("FIREBASE", "Not_ID : " + nextNotificationId);
        EventLogger.logNotification("" + nextNotificationId, title, "RECEIVED");

        Map<String, String> dataMap = remoteMessage.getData();

        intent = new Intent(this, IBHomeActivity.class);
        // SINGLE_TOP together with CLEAR_TOP brings an existing IBHomeActivity to the front and
        // delivers the extras through onNewIntent rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        bundle = new Bundle();

        // Every data pair is copied as a string extra; NOT_ID and TITLE are put afterwards, so
        // they overwrite data keys with the same names.
        if (dataMap.size() > 0) {
            for (String key : dataMap.keySet()) {
                String value = dataMap.get(key);
                DebugLog.log("FIREBASE ::Key: " + key + "  Value: " + value);
                bundle.putString(key, value);
            }
        }

        bundle.putInt("NOT_ID", nextNotificationId);
        bundle.putString("TITLE", title);

        intent.putExtras(bundle);


        // Using the notification id as request code gives each notification its own PendingIntent;
        // with one shared code, FLAG_UPDATE_CURRENT would replace the extras of earlier
        // notifications.
        pendingIntent = PendingIntent.getActivity(this, nextNotificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new Builder(getApplicationContext())
                .setSmallIcon(DrawableIds.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(createDismissIntent(nextNotificationId, title));

        if (remoteMessage.getNotification() != null) {
            DebugLog.log("FIREBASE", "Sound : " + remoteMessage.getNotification().getSound());

            // Sound plays only when the notification part names "default" in any letter case; any
            // other sound value is ignored.
            if (remoteMessage.getNotification().getSound() != null
                    && remoteMessage.getNotification().getSound().equalsIgnoreCase("default"))
                builder.setSound(RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        if (dataMap.get("IMAGE_LINK") != null) {

            // A failed download is caught, and the notification goes out without the large icon.
            try {
                builder.setLargeIcon(Picasso.with(this)
                        .load(dataMap.get("IMAGE_LINK")).get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Built here so the custom expanded view can be attached to the Notification object; the
        // BigPictureStyle path builds it again.
        Notification notification = builder.build();


        if (dataMap.get("BIG_LINK") != null) {
            boolean styleSet = false;
            // On API 16 and above, a custom expanded layout is tried through bigContentView.
            if (Build.VERSION.SDK_INT >= 16) {
                // Try a custom expanded layout first
                try {
                    RemoteViews expandedView = new RemoteViews(
                            getApplicationContext().getPackageName(),
                            LayoutIds.big_notification_layout);

                    String bigUrl = dataMap
                            .get("BIG_LINK");
                    DebugLog.log("FIREBASE", "RemoteViews - BigUrl : "
                            + bigUrl);
                    // A failure in the download or in the view setup leaves styleSet false, so the
                    // BigPictureStyle fallback below runs.
                    expandedView
                            .setImageViewBitmap(
                                    ViewIds.big_image,
                                    Picasso.with(this)
                                            .load(bigUrl)
                                            .get());

                    // The play icon is hidden only when TYPE is "image", ignoring case; other or
                    // missing types keep it.
                    if (dataMap.get("TYPE") != null) {
                        if (dataMap.get("TYPE")
                                .equalsIgnoreCase("image")) {
                            expandedView.setViewVisibility(ViewIds.play_icon,
                                    View.GONE);
                        }
                    }

                    expandedView.setTextViewText(ViewIds.big_title,
                            "#" + title);
                    notification.bigContentView = expandedView;
                    styleSet = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Also the only path below API 16.
            if (!styleSet) {
                BigPictureStyle bigPictureStyle = new BigPictureStyle();
                try {
                    String bigUrl = dataMap
                            .get("BIG_LINK");
                    DebugLog.log("FIREBASE", "BigPictureStyle - BigUrl : "
                            + bigUrl);

                    // If this download fails, the style is still set, just without a picture.
                    bigPictureStyle
                            .bigPicture(Picasso.with(this)
                                    .load(bigUrl)
                                    .get());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                builder.setStyle(bigPictureStyle);
                notification = builder.build();
            }

        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(nextNotificationId /* ID of notification */, notification);
    }

    private String resolveBody(RemoteMessage remoteMessage) {
        String body = null;

        // Order: the notification body, then the data key MSG, then a fixed text; a null at each
        // step moves on to the next.
        if(remoteMessage.getNotification() != null) {
            body = remoteMessage.getNotification().getBody();
        }
        if(body == null && remoteMessage.getData().size() > 0) {
            body = remoteMessage.getData().get("MSG");
        }
        if(body == null) {
            body = "Your companion for fun time";
        }
        return body;
    }

    private String resolveTitle(RemoteMessage remoteMessage) {
        String title = null;
        if(remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
        }
        // Same order as resolveBody, with the data key TITLE, and a default built from the app's
        // full name.
        if(title == null && remoteMessage.getData().size() > 0) {
            title = remoteMessage.getData().get("TITLE");
        }
        if(title == null) {
            title = com.app.data.config.AppConfig.getInstance().getAppFullName() + " - Funny Video";
        }
        return title;
    }

    private PendingIntent createDismissIntent(int notificationId, String title) {
        Intent intent = new Intent(this, NotificationDismissedReceiver.class);
        // Stored as a string, unlike the int in the open intent, because
        // NotificationDismissedReceiver reads it with getString.
        intent.putExtra("NOT_ID", ""+notificationId);
        intent.putExtra("TITLE", title);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(getApplicationContext(), notificationId, intent, 0);
        return pendingIntent;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        DebugLog.log("FIREBASE", "Message Received From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            DebugLog.log("FIREBASE", "Message data payload: " + remoteMessage.getData());
        } else if (remoteMessage.getNotification() != null) {
            DebugLog.log("FIREBASE", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Every message is shown, whether it carries data, a notification part or neither; the
        // checks above only choose what is logged.
        showNotification(remoteMessage);

    }
}
