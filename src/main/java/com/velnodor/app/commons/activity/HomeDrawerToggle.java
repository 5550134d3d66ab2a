/*
 * Keeps the standard toolbar hamburger behaviour and accessibility texts, and also rebuilds the
 * Facebook like button and the welcome text in the drawer header each time the drawer finishes
 * opening.
 */
package com.velnodor.app.commons.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class HomeDrawerToggle extends ActionBarDrawerToggle {

    final IBHomeActivity activity;

    HomeDrawerToggle(IBHomeActivity activity, Activity hostActivity, DrawerLayout drawerlayout, Toolbar toolbar, int openDescriptionRes, int closeDescriptionRes) {
        super(hostActivity, drawerlayout, toolbar, openDescriptionRes, closeDescriptionRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View view) {
        // The super call keeps the icon animation and the default open handling; without it the
        // toggle would not track the drawer state.
        super.onDrawerOpened(view);
        activity.setupLikeView();
    }
}
