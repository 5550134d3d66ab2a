/*
 * Logs a DISMISSED notification event with the id and title that FirebaseService puts in each
 * notification's delete intent.
 */
package com.velnodor.app.commons.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnodor.app.commons.analytics.EventLogger;

public class NotificationDismissedReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        try {
            // If the intent has no extras, getExtras() returns null; the exception is swallowed
            // and nothing is logged.
            EventLogger.logNotification(intent.getExtras().getString("NOT_ID"),
                    intent.getExtras().getString("TITLE"), "DISMISSED");
        } catch (Exception e) {

        }
    }
}
