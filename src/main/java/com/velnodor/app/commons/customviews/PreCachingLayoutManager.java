package com.velnodor.app.commons.customviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Lays out the given extra space beyond the visible area, so the cards below are bound and their
 * images requested before they scroll in.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    /**
     * 0 until set, which keeps the default extra space.
     */
    private int extraLayoutSpace;

    public PreCachingLayoutManager(Context context) {
        super(context);
    }

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return extraLayoutSpace > 0 ? extraLayoutSpace : super.getExtraLayoutSpace(state);
    }
}
