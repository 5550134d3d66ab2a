package com.velnodor.app.youtube;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ViewIds;

import com.velnodor.app.AppTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Looks at the YouTube feeds the way a user sees them: tabs, cards, the feed's own views. */
abstract class YoutubeFeeds extends AppTest {

    /** Taps a tab of the strip and gives its page once shown. */
    Fragment tab(int index) {
        ((ViewGroup) ((ViewGroup) home.findViewById(ViewIds.sliding_tabs)).getChildAt(0)).getChildAt(index).performClick();
        settle(100);
        return currentPage();
    }

    static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(ViewIds.recycler_view);
    }

    /** A view of the feed itself, not of a card or the footer (they reuse the ids). */
    static View own(View feed, int id) {
        for (int i = 0; i < ((ViewGroup) feed).getChildCount(); i++)
            if (((ViewGroup) feed).getChildAt(i).getId() == id) return ((ViewGroup) feed).getChildAt(i);
        return null;
    }

    /** Titles of the video cards laid out now, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(ViewIds.video_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The footer row, once laid out. */
    static View footer(RecyclerView list) {
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return last != null && last.findViewById(ViewIds.no_more_videos_layout) != null ? last : null;
    }

    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
    }

    /** Scrolls to the end and lays the list out at once, before any answer is handed over. */
    static void scrollToEndNow(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** A pull to refresh, as the refresh layout reports it to its listener. */
    static void pullToRefresh(View feed) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.findViewById(ViewIds.swipe_refresh_news_container))).onRefresh();
    }
}
