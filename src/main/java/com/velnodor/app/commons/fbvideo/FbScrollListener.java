/*
 * When the list stops scrolling, pauses the shared NativeVideoPlayer unless a view holder in a
 * fully visible row reports its player on. It reads the owning fragment's layoutManager and
 * recyclerView fields directly, and the fragment adds it only after onCreateView has set both.
 */
package com.velnodor.app.commons.fbvideo;

import android.support.v7.widget.RecyclerView;

import com.velnodor.app.commons.customviews.NativeVideoPlayer;
import com.velnodor.app.commons.entity.IBViewHolder;

class FbScrollListener extends RecyclerView.OnScrollListener {
        final FbVideoListFragment fragment;

        FbScrollListener(FbVideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Pause the video player when no completely visible item is playing
                boolean isAnyVideoPlayerOn = false;
                // If no row is fully visible, both positions are RecyclerView.NO_POSITION, no
                // holder counts as playing, and the player is paused.
                int firstIndex = fragment.layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastIndex = fragment.layoutManager.findLastCompletelyVisibleItemPosition();
                for (int i = firstIndex; i <= lastIndex; i++) {
                    IBViewHolder holder = (IBViewHolder) fragment.recyclerView.findViewHolderForLayoutPosition(i);
                    if (holder != null && holder.isPlayerOn()) {
                        isAnyVideoPlayerOn = true;
                    }
                }
                if (!isAnyVideoPlayerOn) {
                    NativeVideoPlayer.getInstance().pause();
                }
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }
