/*
 * Pins rules of the YouTube feed: a page asked for twice shows once, a next page is requested only
 * after a first page and not while one is loading, a tab stopped mid-request loads when started
 * again, and the tab pages follow their tag types. The Feed class records what IBYoutubePresenter
 * calls on its view, so the presenter can be driven directly through onStart, its requests and
 * onStop, outside a fragment.
 */
package com.velnodor.app.youtube;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import app.resources.ViewIds;

import com.facebook.AccessToken;
import com.velnodor.app.commons.adapter.TagPagerAdapter;
import com.velnodor.app.commons.callbacks.VideoFeedView;
import com.velnodor.app.commons.entity.IBMyTagFragment;
import com.velnodor.app.commons.fbvideo.ExploreFragment;
import com.velnodor.app.commons.fbvideo.FbVideoListFragment;
import com.velnodor.app.commons.fbvideo.PlaylistFragment;
import com.velnodor.app.commons.presenters.IBYoutubePresenter;

import org.junit.Test;

import torvetor.ytengine.models.YTPlaylistResponse;
import torvetor.ytengine.models.YTVideo;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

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

    /** Counts what the presenter asks of its feed. */
    static class Feed implements VideoFeedView {
        /**
         * nextPageLoading counts showEmpty calls and pages counts showVideos calls; nextPage keeps
         * the token of the last page shown.
         */
        int nextPageLoading, pages;
        String nextPage;

        public void showLoading() { }
        public void hideLoading() { }
        public void showEmpty() { nextPageLoading++; }
        public void showError() { }
        public void showPlaylistResponse(YTPlaylistResponse response) { }
        public void showVideos(List<YTVideo> videos, String nextPage) { pages++; this.nextPage = nextPage; }
    }

    @Test
    public void aNextPageIsAskedForOnlyAfterAFirstPageAndNotWhileOneLoads() {
        startHome();
        Feed feed = new Feed();
        // The same Feed fills both view arguments, and the tags come from the current tab.
        IBYoutubePresenter presenter = new IBYoutubePresenter(feed, ((IBMyTagFragment) currentPage()).getMyTags(), feed);
        presenter.onStart();
        // A next-page request before any first page is expected to do nothing, so showEmpty is not
        // called.
        presenter.requestNextPlaylist("a-page-token");
        assertEquals(0, feed.nextPageLoading);
        presenter.requestPlaylist();
        waitFor(() -> feed.pages == 1);
        // Two requests with the same token in a row give only one showEmpty, because the second
        // comes while the first is still loading.
        presenter.requestNextPlaylist(feed.nextPage);
        presenter.requestNextPlaylist(feed.nextPage);
        assertEquals(1, feed.nextPageLoading);
        waitFor(() -> feed.pages == 2);
        presenter.onStop();
    }

    @Test
    public void aTabStoppedBeforeItsAnswerCameLoadsWhenStartedAgain() throws Exception {
        startHome();
        Fragment desi = currentPage();
        RecyclerView list = list(desi);
        waitFor(() -> titles(list).size() > 0);
        pullToRefresh(desi.getView());
        // Stopping right after the refresh leaves its answer undelivered to the tab; on start the
        // tab is expected to ask again and fill the list.
        controller.pause().stop();
        settle(500);
        controller.start().resume();
        waitFor(() -> list.isShown() && titles(list).size() > 0);
        assertEquals("#Office chair race", titles(list).get(0));
    }

    @Test
    public void tabPagesFollowTheTagTypeAndTheLastTabIsExplore() {
        startHome();
        TagPagerAdapter tabs = (TagPagerAdapter) ((ViewPager) home.findViewById(ViewIds.view_pager)).getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        // getItem is called for each position to read the page class each tab uses.
        for (int i = 0; i < tabs.getCount(); i++) pages.add(tabs.getItem(i).getClass());
        // #desi, #trending, #fbvideos, #fbposts, #pranks, #Explore
        assertEquals(asList(PlaylistFragment.class, PlaylistFragment.class, FbVideoListFragment.class,
                FbVideoListFragment.class, PlaylistFragment.class, ExploreFragment.class), pages);
    }
}
