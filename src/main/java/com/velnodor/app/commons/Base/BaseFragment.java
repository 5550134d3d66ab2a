package com.velnodor.app.commons.Base;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.resources.ViewIds;

import com.facebook.AccessTokenTracker;
import com.velnodor.app.commons.entity.IBViewHolder;

/**
 * Base of the app's list pages.
 */
public class BaseFragment extends Fragment {

    /**
     * Set by a page's first token check; it listens until the page is destroyed.
     */
    protected AccessTokenTracker tokenTracker;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tokenTracker != null) {
            tokenTracker.stopTracking();
            tokenTracker = null;
        }
    }

    /**
     * Pauses the player of every card in this page's list that has one on. Pages without a list,
     * or not yet created, have nothing to pause.
     */
    public void pauseVideos() {
        View rootView = getView();
        RecyclerView recyclerView = rootView == null ? null : (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (holder instanceof IBViewHolder && ((IBViewHolder) holder).isPlayerOn()) {
                    ((IBViewHolder) holder).pauseVideoPlayer();
                }
            }
        }
    }
}
