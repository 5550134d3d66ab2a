/*
 * Lists the videos held by the MyLikes singleton in a RecyclerView, with no paging and no refresh.
 * showMyLikes rebuilds the adapter's contents from that list, or shows the error layout when the
 * list is empty, and it works only after the view has been created. The fragment is a lazily made
 * singleton that is cleared in onDestroy. Three of the VideoFeedView callbacks are empty;
 * showLoading, showEmpty and showError only switch views or the adapter footer. When scrolling
 * settles, MyLikesScrollListener pauses players in rows just outside the fully visible range, and
 * the home button sends the host activity's back action.
 */
package com.velnodor.app.commons.fbvideo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.app.data.sheets.DebugLog;
import com.velnodor.app.commons.Base.BaseFragment;
import com.velnodor.app.commons.adapter.MyLikeAdapter;
import com.velnodor.app.commons.callbacks.VideoFeedView;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.FooterMoveTopListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.entity.LastItemReachedListener;
import com.velnodor.app.commons.internal.MyLikes;

import torvetor.ytengine.models.YTPlaylistResponse;
import torvetor.ytengine.models.YTVideo;

import java.util.List;

public class MyLikesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FooterMoveTopListener, LastItemReachedListener, VideoFeedView {

    /**
     * recyclerView, layoutManager and adapter are package-private so MyLikesScrollListener can
     * read them.
     */
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    MyLikeAdapter adapter;
    private ProgressBar progressBar;
    private TextView errorTextView;
    private LinearLayout errorLayout;
    SwipeRefreshLayout swipeRefresh;
    private Button homeButton;
    /**
     * One shared fragment object. Once created, getInstance returns it until it is destroyed.
     */
    private static MyLikesFragment instance;

    /**
     * instance is set only here, so a fragment the system recreates by itself is not the one
     * returned.
     */
    public static MyLikesFragment getInstance() {
        if (instance == null) {
            instance = new MyLikesFragment();
        }
        return instance;
    }

    /**
     * Only valid after onCreateView has assigned adapter, recyclerView and the views.
     * Before that, this throws NullPointerException.
     */
    public void showMyLikes() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        // Detaching and reattaching the adapter makes the RecyclerView drop its current views and
        // bind every row again.
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
        if (MyLikes.getInstance().getMyLikeList().size() > 0) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The likes list is passed with a fixed next-page token. requestMoreVideos never
            // fetches with it.
            adapter.addItems(MyLikes.getInstance().getMyLikeList(), "dummy_next_token");
            adapter.notifyDataSetChanged();
        } else {
            // The error text is left unchanged, and only the layout visibilities switch.
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlaylistResponse(YTPlaylistResponse response) {
    }

    @Override
    public void showVideos(final List<YTVideo> videoList, final String nextPageToken) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        adapter.stopFooter();
    }

    @Override
    public void showError() {
        adapter.startFooter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_mylikes_list, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressbar);
        errorTextView = (TextView) rootView.findViewById(ViewIds.error_textview);
        errorLayout = (LinearLayout) rootView.findViewById(ViewIds.error_layout);
        homeButton = (Button) rootView.findViewById(ViewIds.home_button);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipe_refresh_news_container);
        // Pull-to-refresh is turned off, which matches the empty onRefresh.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The host activity must implement CardViewOnItemClickListener, or this cast throws
        // ClassCastException.
        adapter = new MyLikeAdapter(this, (CardViewOnItemClickListener) getActivity(), this);
        recyclerView.setAdapter(adapter);
        // scrollListener is a field initialiser, so it is non-null by this point.
        recyclerView.addOnScrollListener(scrollListener);
        homeButton.setOnClickListener(new BackClickListener(this));
        return rootView;
    }

    @Override
    public void onRefresh() {

    }

    /********************************************************************************************************************************
     * Video Scroll Listener
     ********************************************************************************************************************************/

    @Override
    public void moveToTop() {
        layoutManager.scrollToPosition(0);
    }

    RecyclerView.OnScrollListener scrollListener = new MyLikesScrollListener(this);

    @Override
    public void requestMoreVideos(int totalItemCount, String nextPageToken) {
        // Only lists longer than 10 items pause the footer. For example, 11 items pause it, and 10
        // leave it as it is.
        if (adapter.getItemCount() > 10) {
            adapter.pauseFooter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next screen gets a fragment of its own, and this one no longer holds the old screen.
        instance = null;
    }

    static class MyLikesScrollListener extends RecyclerView.OnScrollListener {
        final MyLikesFragment fragment;

        MyLikesScrollListener(MyLikesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A visible row that is not fully visible is cut off at that edge. Each edge where
                // the positions differ is handled below.
                int linearLayoutFirstIndex = fragment.layoutManager.findFirstVisibleItemPosition();
                int linearLayoutFirstCompleteIndex = fragment.layoutManager.findFirstCompletelyVisibleItemPosition();
                int linearLayoutLastIndex = fragment.layoutManager.findLastVisibleItemPosition();
                int linearLayoutLastCompleteIndex = fragment.layoutManager.findLastCompletelyVisibleItemPosition();
                DebugLog.log("onScrollStateChanged newState : SCROLL_STATE_IDLE first : " + linearLayoutFirstIndex + " firstComplete : " + linearLayoutFirstCompleteIndex + " last : " + linearLayoutLastIndex + " lastComplete : " + linearLayoutLastCompleteIndex);
                if (linearLayoutFirstIndex != linearLayoutFirstCompleteIndex) {
                    // Walks up from the first visible row through at most two rows above it,
                    // stopping at 0. For example, first = 5 checks rows 5, 4 and 3. A null holder
                    // ends the walk.
                    for (int i = linearLayoutFirstIndex; i >= 0 && i >= linearLayoutFirstIndex - 2; i--) {
                        try {
                            IBViewHolder holder = (IBViewHolder) fragment.recyclerView.findViewHolderForLayoutPosition(i);
                            if (holder == null) {
                                break;
                            }
                            if (holder.isPlayerOn()) {
                                holder.pauseVideoPlayer();
                            }
                        } catch (Exception e) {
                            DebugLog.log("Exception - first != firstComplete e: " + e.toString());
                        }
                    }
                }
                if (linearLayoutLastIndex != linearLayoutLastCompleteIndex) {
                    // Walks down from the last visible row to the row after it, bounded by the
                    // adapter's count. For example, last = 8 with 20 items checks rows 8 and 9.
                    for (int i = linearLayoutLastIndex; i < fragment.adapter.getItemCount() && i < linearLayoutLastIndex + 2; i++) {
                        try {
                            IBViewHolder holder = (IBViewHolder) fragment.recyclerView.findViewHolderForLayoutPosition(i);
                            if (holder == null) {
                                break;
                            }
                            if (holder.isPlayerOn()) {
                                holder.pauseVideoPlayer();
                            }
                        } catch (Exception e) {
                            // Logged the same way as the upper edge, and the loop goes on.
                            DebugLog.log("Exception - last != lastComplete e :" + e.toString());
                        }
                    }
                }
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /********************************************************************************************************************************
     * Home Button Click Listener
     ********************************************************************************************************************************/

    static class BackClickListener implements View.OnClickListener {

    /**
     * Kept so the click can reach the fragment's host activity.
     */
    final MyLikesFragment fragment;

    BackClickListener(MyLikesFragment fragment) {
        this.fragment = fragment;
    }

        @Override
        public void onClick(View view) {
            // The back action goes through the host activity, and getActivity() must be non-null
            // when the click arrives.
            fragment.getActivity().onBackPressed();
        }
    }

}
