/*
 * Checks how a YouTube playlist tab shows failures: a first-page error that replaces the list, a
 * reply that cannot be parsed, and a later-page error shown in the list footer. Failures come from
 * swapping the fetcher's API key or from planting a cached reply under the request URL, and
 * recovery from restoring the developer key held by AppConfig. Pull to refresh, scrolling to the
 * end and the retry and move-to-top buttons each trigger a new request.
 */
package com.velnodor.app.youtube;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import com.android.volley.Cache;
import com.app.data.config.AppConfig;
import com.app.data.network.RequestQueueManager;

import org.junit.Test;

import torvetor.ytengine.fetch.YTPlaylistFetcher;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedErrorsTest extends YoutubeFeeds {

    private void useKey(String key) {
        // Sets the key on the shared fetcher instance, which the tab's next request uses.
        YTPlaylistFetcher.getInstance().setApiKey(home, key);
    }

    @Test
    public void firstPageErrorReplacesTheListAndRetryLoadsIt() throws Exception {
        startHome();
        Fragment desi = currentPage();
        RecyclerView list = list(desi);
        waitFor(() -> titles(list).size() > 0);
        useKey("not-a-key");
        pullToRefresh(desi.getView());
        View error = own(desi.getView(), ViewIds.error_layout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // The spinner is hidden as well, leaving only the error layout in view.
        assertEquals(View.GONE, own(desi.getView(), ViewIds.progressbar).getVisibility());

        useKey(AppConfig.getInstance().getDeveloperKey());
        error.findViewById(ViewIds.retry_button).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && titles(list).size() > 0);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("#Office chair race", titles(list).get(0));
    }

    @Test
    public void aReplyThatIsNotThePlaylistShowsAnError() throws Exception {
        startHome();
        Fragment desi = currentPage();
        RecyclerView list = list(desi);
        waitFor(() -> titles(list).size() > 0);
        // A network's sign-in page came back in place of the first page, and the cache keeps it.
        Field base = YTPlaylistFetcher.class.getDeclaredField("playlistItemsUrl");
        base.setAccessible(true);
        Cache.Entry page = new Cache.Entry();
        page.data = "<html>Sign in to the network</html>".getBytes("UTF-8");
        // Long.MAX_VALUE for both ttl and softTtl keeps Volley from treating the entry as expired
        // or in need of a refresh.
        page.ttl = page.softTtl = Long.MAX_VALUE;
        RequestQueueManager.getInstance().getRequestQueue().getCache()
                .put(base.get(null) + "PLvelnodorDesi001&key=" + AppConfig.getInstance().getDeveloperKey(), page);
        pullToRefresh(desi.getView());
        View error = own(desi.getView(), ViewIds.error_layout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Error: Parsing failed", ((TextView) error.findViewById(ViewIds.error_textview)).getText().toString());
    }

    @Test
    public void footerShowsLoadingThenTheLaterPageErrorThenNoMoreVideos() {
        startHome();
        RecyclerView list = list(currentPage());
        waitFor(() -> titles(list).size() > 0);
        useKey("not-a-key");
        // Reading the footer right away catches it while its spinner is still showing.
        scrollToEndNow(list);
        View footer = footer(list);
        assertTrue(footer.isShown());
        assertEquals(View.VISIBLE, footer.findViewById(ViewIds.progressbar).getVisibility());

        // The key is refused: the error goes under the cards already shown.
        waitFor(() -> footer.findViewById(ViewIds.error_layout).isShown());
        assertEquals(View.GONE, footer.findViewById(ViewIds.progressbar).getVisibility());
        // The first page stays: 10 videos, 3 cards and the footer make 14 rows.
        assertEquals(10 + 3 + 1, list.getAdapter().getItemCount());

        // Scrolling back and down to the end again asks once more; the last page ends the list.
        useKey(AppConfig.getInstance().getDeveloperKey());
        for (int position : new int[]{0, 6}) {
            list.scrollToPosition(position);
            settle(100);
        }
        scrollToEnd(list);
        // The last page adds 2 videos and no card: 10 + 3 + 2 + 1 = 16.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 3 + 2 + 1);
        scrollToEnd(list);
        View last = footer(list);
        assertTrue(last.findViewById(ViewIds.no_more_videos_layout).isShown());
        assertEquals(View.GONE, last.findViewById(ViewIds.error_layout).getVisibility());

        last.findViewById(ViewIds.move_to_top).performClick();
        settle(100);
        // After move to top the first row is again the first video of the first page.
        assertEquals("#Office chair race", titles(list).get(0));
    }
}
