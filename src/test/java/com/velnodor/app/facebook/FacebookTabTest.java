/*
 * Checks the Facebook tabs against the pages the replacement server gives. It covers which posts
 * each tab keeps, that a tab shown again asks nothing more, that a next page asked twice is taken
 * once, and where Graph errors show. Two helper classes reach below the screen. Feed records the
 * post ids an IBFacebookPresenter passes on. Pages subscribes to the data store's bus and counts
 * FBPostResponse pages; getFragmentObject tells which fragment each page was meant for.
 */
package com.velnodor.app.facebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import com.app.data.internal.MyTags;
import com.app.data.internal.SignInType;
import com.app.data.internal.TagType;
import com.app.data.store.DataStore;
import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.jalrizo.models.FBPost;
import com.jalrizo.models.FBPostResponse;
import com.squareup.otto.Subscribe;
import com.velnodor.app.commons.callbacks.FeedView;
import com.velnodor.app.commons.fbvideo.FbVideoListFragment;
import com.velnodor.app.commons.presenters.IBFacebookPresenter;
import com.velnodor.app.commons.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The tab indexes and the helpers for reading cards come from FacebookCase.
 */
public class FacebookTabTest extends FacebookCase {

    @Test
    public void videoTabShowsTheGraphPagesWithoutPrivateVideos() {
        startHome();
        RecyclerView list = signIn(openTab(FB_VIDEOS));
        List<String> titles = titles(list);
        // 13 page videos in pages of 10; one is not embeddable.
        assertEquals(12, titles.size());
        assertEquals("#Monkey steals a selfie stick", titles.get(0));
        // Index 11 is the last of the 12 titles, taken after the second page arrived.
        assertEquals("#Holi colour cannon", titles.get(11));
        assertFalse(titles.contains("#Private rehearsal clip"));
    }

    @Test
    public void postTabPagesWithoutLinkPosts() {
        // The post tab drops link posts; 10 titles remain across its pages.
        startHome();
        List<String> titles = titles(signIn(openTab(FB_POSTS)));
        assertEquals(10, titles.size());
        assertFalse(titles.contains("#Read: the story behind the goat video"));
        assertFalse(titles.contains("#Vote for the funniest clip"));
    }

    /** A feed that keeps the posts it is given. */
    static class Feed implements FeedView {
        /**
         * Ids are kept in the order showPosts passed them on.
         */
        final List<String> ids = new ArrayList<>();

        /**
         * Only showPosts records anything; the other callbacks leave the feed as it is.
         */
        public void showPosts(List<FBPost> posts, String nextPage) {
            for (FBPost post : posts) ids.add(post.getId());
        }

        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void showEmpty() {
        }

        public void showError() {
        }

        public void showPostResponse(FBPostResponse response) {
        }
    }

    @Test
    public void theFilterDropsLinkPostsOrNonEmbeddableVideosEvenSideBySide() {
        // No activity is started in this test, so AppUtils gets the application as its context
        // before the presenter runs.
        AppUtils.setContext(RuntimeEnvironment.getApplication());
        // Gson parses this unquoted form leniently, and the numeric ids are read into string ids.
        // Link posts 1 and 2 stand next to each other, as do non-embeddable videos 3 and 4,
        // followed by a photo.
        String page = "{data: [{id: 1, type: link}, {id: 2, type: link}, {id: 3, type: video, embeddable: false},"
                + " {id: 4, type: video, embeddable: false}, {id: 5, type: photo}]}";
        Feed posts = new Feed(), videos = new Feed();
        for (Feed feed : new Feed[]{posts, videos}) {
            // Each feed gets its own freshly parsed page, so filtering for one feed can't change
            // the page the other sees.
            FBPostResponse response = new Gson().fromJson(page, FBPostResponse.class);
            // The fragment object names the feed the presenter hands the kept posts to.
            response.setFragmentObject(feed);
            // Only the tag type differs between the two runs: FB_POST for the posts feed and
            // FB_VIDEO for the videos feed.
            new IBFacebookPresenter(feed, new MyTags("", "fb", "1048576001", feed == posts ? TagType.FB_POST : TagType.FB_VIDEO,
                    SignInType.NO), feed).receiveResponse(response);
        }
        // Tracing the page: the posts filter drops ids 1 and 2 (links) and keeps 3, 4 and 5, while
        // the videos filter drops 3 and 4 (not embeddable) and keeps 1, 2 and 5.
        assertEquals(Arrays.asList("3", "4", "5"), posts.ids);
        assertEquals(Arrays.asList("1", "2", "5"), videos.ids);
    }

    /** Graph pages as the bus hands them to the presenters. */
    public static class Pages {
        /**
         * Pages are kept in the order the bus posted them, so got.get(0) is the first page asked
         * for.
         */
        final List<FBPostResponse> got = new ArrayList<>();

        @Subscribe
        public void page(FBPostResponse page) {
            got.add(page);
        }
    }

    @Test
    public void aTabShownAgainKeepsItsPagesAndANextPageAskedTwiceIsTakenOnce() {
        startHome();
        Pages pages = new Pages();
        // Registered before sign-in, so the first page is counted too.
        DataStore.getInstance().getBus().register(pages);
        RecyclerView list = signIn(openTab(FB_VIDEOS));
        FbVideoListFragment videos = (FbVideoListFragment) currentPage();
        // The item count includes the footer row after the cards.
        assertEquals(12, list.getAdapter().getItemCount());
        // Shown again, the tab keeps the page it shows: no second request, no card twice.
        openTab(FB_POSTS);
        openTab(FB_VIDEOS);
        // Lets any second request arrive before counting, so a repeat ask would show up in
        // pages.got.
        settle(500);
        // Counts only pages routed to this fragment; other tabs' pages are left out.
        assertEquals(1, pages.got.stream().filter(p -> p.getFragmentObject() == videos).count());
        assertEquals(12, list.getAdapter().getItemCount());

        // At the end of the list the app asks for the next page; asked again meanwhile, it waits.
        assertTrue(footer(list).findViewById(ViewIds.progressbar).isShown());
        // Asks for the same next page the end of the list already asked for, while that request is
        // pending.
        videos.requestMoreVideos(11, pages.got.get(0).getFBPaging().getNext());
        // The footer's no-more-videos layout means the last page has been shown.
        waitFor(() -> footer(list).findViewById(ViewIds.no_more_videos_layout).isShown());
        settle(500);
        // Two pages for this fragment means the repeated ask added no third.
        assertEquals(2, pages.got.stream().filter(p -> p.getFragmentObject() == videos).count());
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void graphErrorsShowInTheFooterOrInPlaceOfTheList() {
        startHome();
        Pages pages = new Pages();
        DataStore.getInstance().getBus().register(pages);
        View page = openTab(FB_VIDEOS);
        RecyclerView list = signIn(page);
        FbVideoListFragment videos = (FbVideoListFragment) currentPage();
        // A later page the server refuses (asked before the end is reached, so the end asks nothing
        // more): the posts stay and the footer tells it.
        videos.requestMoreVideos(11, pages.got.get(0).getFBPaging().getNext().replaceAll("after=[^&]*", "after=x"));
        waitFor(() -> footer(list).findViewById(ViewIds.error_layout).isShown());
        assertEquals(12, list.getAdapter().getItemCount());

        // Signed out, a refresh goes without access_token and the Graph's error replaces the list.
        AccessToken.setCurrentAccessToken(null);
        videos.onRefresh();
        // part() picks the page's own error layout, not the footer's, which has the same id.
        View error = part(page, ViewIds.error_layout);
        waitFor(error::isShown);
        assertFalse(list.isShown());
        // The text shown is the Graph error's message from the server.
        assertEquals("An access token is required to request this resource.",
                ((TextView) error.findViewById(ViewIds.error_textview)).getText().toString());
    }
}
