/*
 * A click listener whose body is empty. Setting it on the sign-in overlay makes the overlay take
 * clicks without doing anything.
 */
package com.velnodor.app.commons.fbvideo;

import android.view.View;

/**
 * Handler for handling no-op clicks.
 */
final class HomeNoOpClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeNoOpClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
    }
}
