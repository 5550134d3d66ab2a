/*
 * Receives the Facebook login result for HomeFragment. On success it hides the sign-in overlay and
 * requests the playlist. On cancel or error it only logs, so the overlay stays up.
 */
package com.velnodor.app.commons.fbvideo;

import com.app.data.sheets.DebugLog;
import com.facebook.login.LoginResult;

/**
 * Callback for Facebook login results.
 */
final class HomeLoginCallback implements com.facebook.FacebookCallback<LoginResult> {
    final HomeFragment fragment;

    HomeLoginCallback(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        DebugLog.log("FB::Login::onCancel");
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        DebugLog.log("FB::Appcode::onSuccess");
        fragment.hideSignInLayout();
        // This reads the fragment's presenter field directly, so it needs onCreateView to have
        // run.
        fragment.presenter.requestPlaylist();
    }

    @Override
    public void onError(final com.facebook.FacebookException exception) {
        DebugLog.log("FB::Login::onError");
    }
}
