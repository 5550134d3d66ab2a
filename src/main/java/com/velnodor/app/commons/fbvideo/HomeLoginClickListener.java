/*
 * Click handler that starts a Facebook login from HomeFragment, asking only for the public_profile
 * read permission. Because the fragment is passed in, the result comes back through its
 * onActivityResult.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.View;

import com.app.data.sheets.DebugLog;
import com.facebook.login.LoginManager;

import java.util.Arrays;

/**
 * Handler that starts the Facebook login.
 */
final class HomeLoginClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeLoginClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        DebugLog.log("FB::onClickLogin");
        // The login result is delivered to HomeFragment.onActivityResult and from there to its
        // callback manager and HomeLoginCallback.
        LoginManager.getInstance().logInWithReadPermissions(fragment,
                    Arrays.asList(new String[]{"public_profile"}));

    }
}
