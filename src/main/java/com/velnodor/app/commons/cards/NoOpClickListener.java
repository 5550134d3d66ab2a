/*
 * A click handler that does nothing. Registering it still makes the target view clickable, so taps
 * on that view are consumed here.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final VideoCardViewHolder holder;

    NoOpClickListener(VideoCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

    }
}
