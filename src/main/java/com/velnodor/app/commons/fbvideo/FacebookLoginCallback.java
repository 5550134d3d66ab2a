/*
 * Receives the result of the Facebook login started from the playlist fragment. On success it
 * removes the sign-in overlay and asks the presenter for the playlist; cancel and error are only
 * logged and leave the overlay shown.
 */
package com.velnodor.app.commons.fbvideo;

import com.app.data.sheets.DebugLog;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements com.facebook.FacebookCallback<LoginResult> {

    final PlaylistFragment fragment;

    FacebookLoginCallback(PlaylistFragment playlistFragment) {
        fragment = playlistFragment;
    }


    public void onSuccess(LoginResult result) {
        DebugLog.log("FB::Appcode::onSuccess");
        this.fragment.hideSignInLayout();
        this.fragment.presenter.requestPlaylist();
    }

    public void onCancel() {
        DebugLog.log("FB::Login::onCancel");
    }

    public void onError(com.facebook.FacebookException error) {
        DebugLog.log("FB::Login::onError");
    }
}
