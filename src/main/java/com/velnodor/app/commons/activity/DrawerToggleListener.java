/*
 * Opens the navigation drawer from the start edge when the toolbar's app icon is clicked, and does
 * nothing while the activity's drawerLayout is still null.
 */
package com.velnodor.app.commons.activity;

import android.support.v4.view.GravityCompat;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener {

    final IBHomeActivity activity;

    DrawerToggleListener(IBHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.drawerLayout != null) {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
