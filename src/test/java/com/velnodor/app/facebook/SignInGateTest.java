/*
 * Checks that a tab needing sign-in stays covered by an overlay until the base case's signIn
 * succeeds, and that one login uncovers every such tab.
 */
package com.velnodor.app.facebook;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import app.resources.ViewIds;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignInGateTest extends FacebookCase {

    @Test
    public void signInTabsStayCoveredUntilFacebookLoginSucceeds() {
        startHome();
        View posts = openTab(FB_POSTS);
        View overlay = posts.findViewById(ViewIds.parent_signin_layout);
        assertTrue(overlay.isShown());
        // The overlay takes every touch, and nothing is fetched behind it.
        long now = SystemClock.uptimeMillis();
        // dispatchTouchEvent returns true only when the overlay consumes the touch, so the tap
        // does not reach the list behind it.
        assertTrue(overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        settle(500);
        // After half a second the adapter still holds one item, against more than one once signed
        // in, which shows that no fetch ran.
        assertEquals(1, ((RecyclerView) posts.findViewById(ViewIds.recycler_view)).getAdapter().getItemCount());
        // PRANKS is a second gated tab and is covered as well before login.
        assertTrue(openTab(PRANKS).findViewById(ViewIds.parent_signin_layout).isShown());

        RecyclerView list = signIn(openTab(FB_POSTS));
        assertFalse(openTab(FB_POSTS).findViewById(ViewIds.parent_signin_layout).isShown());
        assertTrue(list.getAdapter().getItemCount() > 1);
        // The login counts for every tab that asks for it.
        assertFalse(openTab(PRANKS).findViewById(ViewIds.parent_signin_layout).isShown());
    }
}
