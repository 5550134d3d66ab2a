package com.velnodor.app.facebook;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ViewIds;

import com.velnodor.app.AppTest;
import com.velnodor.app.commons.entity.IBMyTagFragment;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by the Facebook tests: tabs of the IN sheet, sign-in, reading a feed's cards. */
abstract class FacebookCase extends AppTest {

    static final int FB_VIDEOS = 2, FB_POSTS = 3, PRANKS = 4;

    /** Selects a tab and returns its page once the pager has made it current. */
    View openTab(final int index) {
        final ViewPager pager = (ViewPager) home.findViewById(ViewIds.view_pager);
        pager.setCurrentItem(index);
        waitFor(() -> currentPage() instanceof IBMyTagFragment && currentPage().getView() != null
                && pager.getAdapter().getPageTitle(index).toString().trim().equals("#" + ((IBMyTagFragment) currentPage()).getMyTags().getName()));
        settle(100);
        return currentPage().getView();
    }

    /** Taps the overlay's Facebook button and waits for the first page of cards. */
    RecyclerView signIn(View page) {
        page.findViewById(ViewIds.login_button).performClick();
        return cards(page);
    }

    RecyclerView cards(View page) {
        final RecyclerView list = (RecyclerView) page.findViewById(ViewIds.recycler_view);
        waitFor(() -> list.isShown() && list.getChildCount() > 0);
        return list;
    }

    /** A view of the page itself, not of a card or the footer in its list (they share some ids). */
    static View part(View page, int id) {
        for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
            if (((ViewGroup) page).getChildAt(i).getId() == id) return ((ViewGroup) page).getChildAt(i);
        }
        throw new AssertionError("no part " + id);
    }

    /** The card view at an adapter position, scrolled into sight and laid out at once (answers wait). */
    static View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first post card with that title. */
    static View cardTitled(RecyclerView list, String title) {
        for (int p = 0; p < list.getAdapter().getItemCount() - 1; p++) {
            TextView text = (TextView) card(list, p).findViewById(ViewIds.video_title);
            if (text != null && text.getText().toString().equals(title)) return card(list, p);
        }
        throw new AssertionError("no card " + title);
    }

    /** The footer row after the cards. */
    static View footer(RecyclerView list) {
        return card(list, list.getAdapter().getItemCount() - 1);
    }

    /** Scrolls through the feed to its end, pages included, and gives the titles of the post cards. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount() - 1; p++) {
            TextView title = (TextView) card(list, p).findViewById(ViewIds.video_title);
            if (title != null) titles.add(title.getText().toString());
            if (p == list.getAdapter().getItemCount() - 2) {
                final int count = list.getAdapter().getItemCount();
                waitFor(() -> list.getAdapter().getItemCount() > count
                        || footer(list).findViewById(ViewIds.no_more_videos_layout).isShown());
            }
        }
        return titles;
    }
}
