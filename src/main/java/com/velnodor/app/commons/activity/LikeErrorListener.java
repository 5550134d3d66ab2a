/*
 * When the drawer's Facebook like button reports an error, logs it under FB_POST and falls back to
 * likeFacebookPage, which opens the page in the Facebook app or the browser.
 */
package com.velnodor.app.commons.activity;

import com.app.data.sheets.DebugLog;
import com.facebook.FacebookException;
import com.facebook.share.widget.LikeView;

class LikeErrorListener implements LikeView.OnErrorListener {

    final IBHomeActivity activity;

    LikeErrorListener(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(FacebookException error) {
        DebugLog.log("FB_POST", "LIKE ERROR");
        activity.likeFacebookPage();
    }
}
