/*
 * Tells the user that a tapped card is a photo and not a video.
 */
package com.velnodor.app.commons.cards;

import android.view.View;
import android.widget.Toast;

class PhotoClickListener implements View.OnClickListener {

    final VideoCardViewHolder holder;

    PhotoClickListener(VideoCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The counter is static and post-incremented. The toast therefore shows for counts 0, 1
        // and 2, which is at most three times per process across all cards.
        if (VideoCardViewHolder.photoToastCount++ < 3)
            Toast.makeText(holder.context, "This is just a Image/Photo", Toast.LENGTH_SHORT).show();
    }
}
