package com.velnodor.app.commons.fbvideo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.fc;

import com.velnodor.app.commons.entity.IBViewHolder;

/**
 * Scroll listener that pauses the player when no visible card is playing.
 */
final class PlaylistScrollListener extends fc {
    final PlaylistFragment fragment;

    PlaylistScrollListener(final PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        boolean flag = false;
        // 0: scroll is idle
        if (newState == 0) {

            fragment.layoutManager.l();
            int startVideo = fragment.layoutManager.m();

            fragment.layoutManager.n();
            int endVideo = fragment.layoutManager.o();

            // The range includes endVideo. A null holder counts as not playing.
            for (int i = startVideo; i <= endVideo; i++) {
                IBViewHolder holder = (IBViewHolder) fragment.recyclerView.c(i);
                flag = (holder != null && holder.isPlayerOn()) ? true : flag;
            }

            // Pauses only when no card in the visible range reports a running player.
            if (!flag) {
                fragment.adapter.pauseYoutubePlayer();
            }

        }

        // The parent call runs for every state, not just idle.
        super.a(recyclerView, newState);
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {

        super.a(recyclerView, dx, dy);
    }

}
