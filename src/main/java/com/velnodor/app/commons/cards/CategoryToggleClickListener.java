/*
 * Expands or collapses a category card's hashtag panel on tap, working directly on the views held
 * by the given CategoryViewHolder.
 */
package com.velnodor.app.commons.cards;

import android.view.View;

class CategoryToggleClickListener implements View.OnClickListener {

    final CategoryViewHolder holder;

    CategoryToggleClickListener(CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // isShown is true only when the panel and every ancestor are visible. The arrow turns to
        // 180 degrees while expanded and back to 0 when collapsed.
        if (holder.hashParent.isShown()) {
            holder.hashParent.setVisibility(View.GONE);
            holder.expandImage.setRotation(0);
        } else {
            holder.hashParent.setVisibility(View.VISIBLE);
            holder.expandImage.setRotation(180);
        }
    }
}
