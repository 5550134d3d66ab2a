/*
 * Pauses the feed's YouTube player when scrolling settles and no fully visible card reports a
 * playing player. It reads HomeFragment's layoutManager, recyclerView and adapter fields directly,
 * so it must only get events after onCreateView has set them.
 */
package com.velnodor.app.commons.fbvideo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;

import com.velnodor.app.commons.entity.IBViewHolder;

/**
 * Scroll listener that pauses the player when no visible card is playing.
 */
final class HomeScrollListener extends OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The flag becomes true if at least one fully visible card has its player on.
        boolean flag = false;
        // 0: scroll is idle
        if (newState == 0) {

            fragment.layoutManager.findFirstVisibleItemPosition();
            int startVideo = fragment.layoutManager.findFirstCompletelyVisibleItemPosition();

            fragment.layoutManager.findLastVisibleItemPosition();
            int endVideo = fragment.layoutManager.findLastCompletelyVisibleItemPosition();

            // Only cards that are completely visible are checked. For example, if cards 3 to 5 are
            // fully visible and card 4 plays, the flag becomes true and nothing is paused.
            for (int i = startVideo; i <= endVideo; i++) {
                // Every view holder the adapter creates must implement IBViewHolder, or this cast
                // throws.
                IBViewHolder holder = (IBViewHolder) fragment.recyclerView.findViewHolderForLayoutPosition(i);
                flag = (holder != null && holder.isPlayerOn()) ? true : flag;
            }

            if (!flag) {
                // Runs only when no fully visible card plays, for example after the playing card
                // has been scrolled partly out of view.
                fragment.adapter.pauseYoutubePlayer();
            }

        }

        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
    }

}
