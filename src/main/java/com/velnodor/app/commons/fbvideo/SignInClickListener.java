/*
 * Handles the hidden Google sign-in button by asking the fragment's home activity to start its
 * sign-in flow.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.View;

class SignInClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;

    SignInClickListener(PlaylistFragment playlistFragment) {
        fragment = playlistFragment;
    }

    public void onClick(View view) {
        this.fragment.homeActivity.startSignIn();
    }
}
