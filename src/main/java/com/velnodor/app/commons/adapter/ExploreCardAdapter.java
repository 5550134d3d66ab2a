/*
 * Shows categories as cards in a RecyclerView, one card per category and all of one view type. The
 * owner passes the list in through setCategories. Each created CategoryViewHolder gets the
 * constructor's click listener, and binding hands the category at that position to its holder.
 */
package com.velnodor.app.commons.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;

import com.app.data.internal.MyCategory;
import com.velnodor.app.commons.cards.CategoryViewHolder;
import com.velnodor.app.commons.entity.ExploreOnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter for the explore category cards.
 */
public class ExploreCardAdapter extends RecyclerView.Adapter {

    /**
     * Starts null, so setCategories must run before RecyclerView asks for the item count. The list
     * is held by reference, not copied.
     */
    private List<MyCategory> categories;
    private final Context context;
    private ExploreOnItemClickListener listener;

    public ExploreCardAdapter(final Context context, ExploreOnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Every position uses the same card layout, so viewType is accepted but not used.
     */
    public CategoryViewHolder createCardViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_explore_card, parent, false);
        return new CategoryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindCard((CategoryViewHolder) holder, position);
    }

    public void bindCard(final CategoryViewHolder holder, int position) {
        holder.bindCategory(categories.get(position));
    }

    /**
     * Only stores the reference; the RecyclerView picks up the new list once the caller notifies
     * it.
     */
    public void setCategories(List<MyCategory> items){
        categories = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createCardViewHolder(parent, viewType);
    }
}
