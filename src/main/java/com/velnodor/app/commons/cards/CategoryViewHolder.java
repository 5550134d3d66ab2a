/*
 * Binds one category row in a RecyclerView. It shows the category name with a leading "#", fills a
 * HashtagView with the category's tags and starts the row collapsed. Tapping the row header
 * toggles the tag panel through CategoryToggleClickListener, which reaches the package-visible
 * hashParent and expandImage fields. Tapping a tag comes back through onItemClicked, which
 * forwards it to the ExploreOnItemClickListener along with the row's adapter position.
 */
package com.velnodor.app.commons.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ViewIds;

import com.app.data.internal.MyCategory;
import com.app.data.internal.MyTags;
import com.greenfrvr.hashtagview.HashtagView;
import com.velnodor.app.commons.entity.ExploreOnItemClickListener;
import com.velnodor.app.commons.utils.HashtagStyles;

public class CategoryViewHolder extends ViewHolder implements HashtagView.TagsClickListener {

    private final TextView categoryName;
    private final RelativeLayout exploreItemParent;
    private final HashtagView hashtags;
    private final View view;
    private final Context context;
    private final ExploreOnItemClickListener exploreListener;
    /**
     * Package-visible so CategoryToggleClickListener can show, hide and rotate these two views.
     */
    final LinearLayout hashParent;
    final ImageView expandImage;

    public CategoryViewHolder(View v, ExploreOnItemClickListener exploreListener) {
        super(v);

        this.context = v.getContext();
        this.view = v;
        this.exploreListener = exploreListener;

        categoryName = (TextView) v.findViewById(ViewIds.category_name);
        expandImage = (ImageView) v.findViewById(ViewIds.expand_image);
        hashParent = (LinearLayout) v.findViewById(ViewIds.hash_parent);
        exploreItemParent = (RelativeLayout) v.findViewById(ViewIds.explore_item_parent);
        hashtags = (HashtagView) v.findViewById(ViewIds.hashtags);
    }

    /**
     * The collapse state is reset on every bind because a recycled holder keeps the visibility and
     * rotation left by its previous category.
     */
    public void bindCategory(MyCategory myCategory) {
        categoryName.setText("#" + myCategory.getCtName());
        expandImage.setRotation(0);
        hashParent.setVisibility(View.GONE);

        hashtags.setData(myCategory.getMyTagsList(), HashtagStyles.hashTagRenderer);
        hashtags.addOnTagClickListener(this);

        exploreItemParent.setOnClickListener(new CategoryToggleClickListener(this));
    }

    @Override
    public void onItemClicked(Object object) {
        if (exploreListener != null) {
            exploreListener.OnExploreItemClick((MyTags) object, getAdapterPosition());
        }
    }
}
