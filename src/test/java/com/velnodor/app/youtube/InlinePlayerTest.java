/*
 * Follows one video card from inline play through fullscreen and back, then checks that another
 * card's YouTube icon starts an ACTION_VIEW intent for that video's watch URL. The player fragment
 * is found by its YT_FRAGMENT tag, and its private youTubePlayer field is read by reflection to
 * see which video it holds. Back is expected to leave fullscreen without finishing the home
 * activity.
 */
package com.velnodor.app.youtube;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.resources.ViewIds;

import com.velnodor.app.commons.fbvideo.YouTubePlayerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InlinePlayerTest extends YoutubeFeeds {

    @Test
    public void aCardPlaysInlineGoesFullscreenBackLeavesItAndTheIconOpensYoutube() throws Exception {
        startHome();
        RecyclerView list = list(currentPage());
        waitFor(() -> titles(list).size() > 1);
        View card = list.getChildAt(0);
        card.findViewById(ViewIds.video_thumbnail).performClick();
        settle(100);
        YouTubePlayerFragment player = (YouTubePlayerFragment) home.getSupportFragmentManager().findFragmentByTag("YT_FRAGMENT");
        // In this card's player container, which took an id of its own.
        assertSame(card.findViewById(ViewIds.fragment_parent), player.getView().getParent().getParent());
        assertTrue(card.findViewById(ViewIds.fragment_parent).isShown());
        // While the card plays, its YouTube icon is hidden.
        assertFalse(card.findViewById(ViewIds.youtube_logo_layout).isShown());
        Field youTubePlayer = YouTubePlayerFragment.class.getDeclaredField("youTubePlayer");
        youTubePlayer.setAccessible(true);
        // The player's string form starts with the video id, so this checks that the first card's
        // video was loaded.
        assertTrue(String.valueOf(youTubePlayer.get(player)).startsWith("player{GcFRl1SPnXN,"));

        card.findViewById(ViewIds.yt_fullscreen_layout).performClick();
        assertTrue(player.isFullscreen());
        home.onBackPressed();
        assertFalse(player.isFullscreen());
        assertFalse(home.isFinishing());

        View next = list.getChildAt(1);
        next.findViewById(ViewIds.youtube_logo_layout).performClick();
        // The next started activity is the one the icon click asked for.
        Intent watch = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=umfXfKm-r5k", watch.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1.0-stand-in"));
    }
}
