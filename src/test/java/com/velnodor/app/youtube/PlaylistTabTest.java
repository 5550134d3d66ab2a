/*
 * Drives the first tab of the home screen through one playlist feed. It waits for the first page
 * and its first thumbnail, scrolls to load the next page, stops and restarts the activity, and
 * then pulls to refresh. After each step it checks the card titles and the adapter's item count.
 */
package com.velnodor.app.youtube;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.resources.ViewIds;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlaylistTabTest extends YoutubeFeeds {

    @Test
    public void playlistTabShowsCardsLoadsTheNextPageAndRefreshes() throws Exception {
        startHome();
        Fragment desi = currentPage();
        RecyclerView list = list(desi);
        waitFor(() -> titles(list).size() > 1);
        assertEquals(asList("#Office chair race", "#Wedding dance fail"), titles(list).subList(0, 2));
        ImageView thumbnail = (ImageView) list.getChildAt(0).findViewById(ViewIds.video_thumbnail);
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 16);
        // PLvelnodorDesi001 holds 12 videos, 10 a page; each page gets its ads at 3, 7 and 11.
        assertEquals(10 + 3 + 1, list.getAdapter().getItemCount());

        scrollToEnd(list);
        // 16 items: the second page brings the last 2 of the 12 videos and no ad, because a 2-card
        // page never reaches an ad slot.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 3 + 2 + 1);
        scrollToEnd(list);
        assertEquals(asList("#Kite festival fails"), titles(list));
        // Left and come back to (stopped, then started), the feed keeps each card once.
        controller.pause().stop();
        controller.start().resume();
        // Leaves time for any reload started by the restart to land before the count is checked,
        // so a duplicated page would show up as a larger count.
        settle(500);
        assertEquals(10 + 3 + 2 + 1, list.getAdapter().getItemCount());

        pullToRefresh(desi.getView());
        // A refresh must drop the second page and go back to page one's 14 items with the list
        // visible again. An appended reload would give a larger count instead.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 3 + 1 && list.getVisibility() == View.VISIBLE);
        settle(100);
        assertEquals("#Office chair race", titles(list).get(0));
    }
}
