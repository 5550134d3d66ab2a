/*
 * Receives the result of the Facebook app invite dialog through the activity's callback manager,
 * which onActivityResult feeds. It logs cancel, error or success as a single FB_POST line.
 */
package com.velnodor.app.commons.activity;

import com.app.data.sheets.DebugLog;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.AppInviteDialog;

class ShareDialogCallback implements FacebookCallback<AppInviteDialog.Result> {

    final IBHomeActivity activity;

    ShareDialogCallback(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        DebugLog.log("FB_POST", "Share dialog - onCancel");
    }

    @Override
    public void onError(FacebookException error) {
        DebugLog.log("FB_POST", "Share dialog - onError");
    }

    /**
     * The Result object is not read; success is only logged.
     */
    @Override
    public void onSuccess(AppInviteDialog.Result result) {
        DebugLog.log("FB_POST", "Share dialog - onSuccess");
    }
}
