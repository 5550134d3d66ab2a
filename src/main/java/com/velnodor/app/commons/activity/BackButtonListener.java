/*
 * Routes clicks on the title bar's back arrow to the activity's onBackPressed, so the arrow closes
 * overlays or exits just like the hardware back key.
 */
package com.velnodor.app.commons.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final IBHomeActivity activity;

    BackButtonListener(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
