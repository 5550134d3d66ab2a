/*
 * Receives Firebase registration-token refreshes and hands the new token to the Facebook SDK as
 * its push notification registration id.
 */
package com.velnodor.app.commons.firebase;

import android.util.Log;

import com.app.data.sheets.DebugLog;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        DebugLog.log("FIREBASE", "onTokenRefresh");

        sendTokenToServer(refreshedToken);

    }

    private void sendTokenToServer(String token) {
        // Any exception from the SDK is logged under the tag "test" and dropped; the token is not
        // sent again.
        try {
            // Synchronizing on the service instance keeps calls from overlapping.
            synchronized (this) {
                AppEventsLogger.setPushNotificationsRegistrationId(token);
            }
            return;
        } catch (Exception e) {
            Log.e("test", "Failed to complete token refresh", e);
            return;
        }


    }
}
