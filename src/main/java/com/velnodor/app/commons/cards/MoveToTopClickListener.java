/*
 * Passes a tap on the footer's move-to-top button to the holder's footer listener, and does
 * nothing when the holder has no listener.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

class MoveToTopClickListener implements View.OnClickListener {

    final MoveToTopViewHolder holder;

    MoveToTopClickListener(MoveToTopViewHolder v) {

        holder = v;
    }

    @Override
    public void onClick(View view) {

        if (holder.listener != null) holder.listener.moveToTop();
    }
}
