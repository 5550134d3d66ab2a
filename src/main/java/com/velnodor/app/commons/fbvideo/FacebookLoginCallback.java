package com.velnodor.app.commons.fbvideo;

import com.app.data.sheets.DebugLog;
import com.facebook.login.ah;

/**
 * On success it removes the overlay and loads the playlist. Cancel and error only log, so the
 * overlay stays visible.
 */
class FacebookLoginCallback implements com.facebook.v<ah> {

    final PlaylistFragment fragment;

    FacebookLoginCallback(PlaylistFragment playlistFragment) {
        fragment = playlistFragment;
    }


    public void a(ah result) {
        DebugLog.log("FB::Appcode::onSuccess");
        this.fragment.hideSignInLayout();
        this.fragment.presenter.requestPlaylist();
    }

    public void a() {
        DebugLog.log("FB::Login::onCancel");
    }

    public void a(com.facebook.x error) {
        DebugLog.log("FB::Login::onError");
    }
}
