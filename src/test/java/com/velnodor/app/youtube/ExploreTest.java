/*
 * Walks the Explore tab from a category row to a tag feed and back. Clicking a category's row
 * toggles its hashtag list open and shut; clicking a hashtag opens that tag's feed in an overlay
 * that hides the tab pager and retitles the screen. The overlay is looked up with own() inside the
 * parent layout, and back is expected to close it and show the categories again.
 */
package com.velnodor.app.youtube;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ViewIds;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExploreTest extends YoutubeFeeds {

    @Test
    public void aCategoryOpensAndClosesAndItsHashtagOpensTheTagFeedUntilBack() {
        startHome();
        RecyclerView categories = list(tab(5));
        // Three category rows are expected once the categories have loaded.
        waitFor(() -> categories.getChildCount() == 3);
        View sports = categories.getChildAt(1);
        assertEquals("#Sports", ((TextView) sports.findViewById(ViewIds.category_name)).getText().toString());
        View hashtags = sports.findViewById(ViewIds.hash_parent);
        assertFalse(hashtags.isShown());
        sports.findViewById(ViewIds.explore_item_parent).performClick();
        assertTrue(hashtags.isShown());
        sports.findViewById(ViewIds.explore_item_parent).performClick();
        assertFalse(hashtags.isShown());
        // The third click opens the list again so its first hashtag can be clicked.
        sports.findViewById(ViewIds.explore_item_parent).performClick();

        // #cricket: the most popular of category 17 in the region.
        ((ViewGroup) sports.findViewById(ViewIds.hashtags)).getChildAt(0).performClick();
        assertEquals("#cricket", ((TextView) home.findViewById(ViewIds.framgment_title)).getText().toString());
        // The overlay, not a card's player container of the same id.
        View overlay = own(home.findViewById(ViewIds.parent_layout), ViewIds.fragment_container);
        assertTrue(overlay.isShown());
        assertFalse(home.findViewById(ViewIds.view_pager).isShown());
        RecyclerView feed = (RecyclerView) overlay.findViewById(ViewIds.recycler_view);
        waitFor(() -> titles(feed).size() > 0);
        assertEquals(asList("#Cricket catch of the year", "#Last ball six"), titles(feed));
        // The tag feed is expected to keep its sign-in panel hidden.
        assertFalse(overlay.findViewById(ViewIds.parent_signin_layout).isShown());

        home.onBackPressed();
        assertFalse(overlay.isShown());
        assertTrue(categories.isShown());
    }
}
