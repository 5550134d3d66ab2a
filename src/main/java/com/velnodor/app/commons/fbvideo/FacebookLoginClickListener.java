/*
 * Starts a Facebook login that asks only for the public_profile read permission. The fragment is
 * passed as host, so the login result comes back through that fragment's onActivityResult.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.View;

import com.app.data.sheets.DebugLog;
import com.facebook.login.LoginManager;

import java.util.Arrays;

class FacebookLoginClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    FacebookLoginClickListener(PlaylistFragment playlistFragment) {
        fragment = playlistFragment;
    }

    public void onClick(View view) {
        DebugLog.log("FB::onClickLogin");

        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList(new String[]{"public_profile"}));
    }
}
