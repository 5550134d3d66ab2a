package com.velnodor.app.youtube;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import app.resources.ViewIds;

import com.app.data.network.RequestQueueManager;
import com.facebook.AccessToken;
import com.velnodor.app.commons.adapter.TagPagerAdapter;
import com.velnodor.app.commons.fbvideo.ExploreFragment;
import com.velnodor.app.commons.fbvideo.FbVideoListFragment;
import com.velnodor.app.commons.fbvideo.PlaylistFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedRulesTest extends YoutubeFeeds {

    @Test
    public void aPageAskedForTwiceIsShownOnce() {
        // Signed in, the #pranks tab asks for its only page on start and again for the token.
        AccessToken.setCurrentAccessToken(new AccessToken("token-of-a-signed-in-user"));
        startHome();
        RecyclerView list = list(tab(4));
        waitFor(() -> titles(list).size() > 0);
        settle(1000);
        // PLvelnodorPranks1 holds 5 videos: one page, an ad at 3 and the footer.
        assertEquals(5 + 1 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void theEndReachedAgainWhileTheNextPageLoadsAsksOnce() {
        startHome();
        RecyclerView list = list(currentPage());
        waitFor(() -> titles(list).size() > 0);
        List<String> asked = new CopyOnWriteArrayList<>();
        RequestQueueManager.getInstance().getRequestQueue().addRequestFinishedListener(request -> {
            if (request.getUrl().contains("/playlistItems?")) asked.add(request.getUrl());
        });
        scrollToEndNow(list);
        // The last video is bound again before the answer comes.
        list.getAdapter().notifyItemChanged(12);
        scrollToEndNow(list);
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 3 + 2 + 1);
        settle(500);
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).contains("&pageToken="));
    }

    @Test
    public void tabPagesFollowTheTagTypeAndTheLastTabIsExplore() {
        startHome();
        TagPagerAdapter tabs = (TagPagerAdapter) ((ViewPager) home.findViewById(ViewIds.view_pager)).getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < tabs.getCount(); i++) pages.add(tabs.getItem(i).getClass());
        // #desi, #trending, #fbvideos, #fbposts, #pranks, #Explore
        assertEquals(asList(PlaylistFragment.class, PlaylistFragment.class, FbVideoListFragment.class,
                FbVideoListFragment.class, PlaylistFragment.class, ExploreFragment.class), pages);
    }
}
