/*
 * Click handler that starts Google sign-in through the fragment's IBHomeActivity. That reference
 * is set in onCreateView.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.View;

class HomeSignInClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeSignInClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.startSignIn();
    }
}
