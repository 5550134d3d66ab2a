/*
 * Feeds a paged list of liked items into a RecyclerView, each carrying a YT video or an FB video,
 * followed by one footer row. addItems appends a page and stores the next-page token, and binding
 * the last item asks loadMoreListener for more. getItemViewType picks FB_VIDEO or YT_VIDEO per
 * item, and onCreateViewHolder inflates item_fb_video_card or item_yt_video_card to match. The
 * footer holder is kept so the footer methods can change its state. addItems and clear do not
 * notify the RecyclerView; the caller does.
 */
package com.velnodor.app.commons.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;

import com.velnodor.app.commons.cards.MoveToTopViewHolder;
import com.velnodor.app.commons.cards.PlaceholderViewHolder;
import com.velnodor.app.commons.cards.VideoCardViewHolder;
import com.velnodor.app.commons.cards.YoutubeCardViewHolder;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.FooterMoveTopListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.entity.LastItemReachedListener;
import com.velnodor.app.commons.internal.MyLikeItem;
import com.velnodor.app.commons.internal.ViewType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<MyLikeItem> items = new ArrayList<>();
    private static final DecimalFormat COUNT_FORMAT = new DecimalFormat("#,###,###");
    private final LastItemReachedListener loadMoreListener;
    private final CardViewOnItemClickListener cardClickListener;
    private MoveToTopViewHolder footerHolder;
    private FooterMoveTopListener footerMoveTopListener;
    /**
     * Null or empty means no further page is requested.
     */
    private String nextPageToken = null;

    public MyLikeAdapter(LastItemReachedListener loadMoreListener, CardViewOnItemClickListener cardClickListener, FooterMoveTopListener footerMoveTopListener) {
        this.loadMoreListener = loadMoreListener;
        this.cardClickListener = cardClickListener;
        this.footerMoveTopListener = footerMoveTopListener;
    }

    private boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    @Override
    public int getItemCount() {
        // Items plus one footer row, which is always the last position: 3 items give a count of 4.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // While the list is empty nothing is bound and no page is requested.
        if (items.size() != 0){
            if (position < items.size()) {
                // The YT video is bound when present, otherwise the FB video; an item with neither
                // is left unbound.
                if (items.get(position).getYTVideo() != null){
                    ((IBViewHolder) holder).onBindUIUpdate(items.get(position).getYTVideo());
                }else if (items.get(position).getFBVideo() != null){
                    ((IBViewHolder) holder).onBindUIUpdate(items.get(position).getFBVideo());
                }
            }
            // Paging fires on the last real item: with 4 items, binding position 3 calls
            // requestMoreVideos(3, token) if the token is non-empty.
            if (loadMoreListener != null && !isEmpty(nextPageToken) && position == items.size() - 1) {
                loadMoreListener.requestMoreVideos(position, nextPageToken);
            }
        }
    }

    /**
     * Appends after the existing items and replaces the token, so a null or empty token ends
     * paging.
     */
    public void addItems(List<MyLikeItem> list, String nextPageToken) {
        items.addAll(list);
        this.nextPageToken = nextPageToken;
    }

    @Override
    public int getItemViewType(int position) {
        // Footer at the last position; otherwise any item with an FB video gets FB_VIDEO and every
        // other item gets YT_VIDEO.
        return position == getItemCount() - 1 ? ViewType.FOOTER.getValue() : (items.get(position).getFBVideo() != null ? ViewType.FB_VIDEO.getValue() : ViewType.YT_VIDEO.getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ViewType.FOOTER.getValue()) { /*** Footer view ***/
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.footer_view, parent, false);
            // Kept for pauseFooter, startFooter and stopFooter, which do nothing until this runs.
            footerHolder = new MoveToTopViewHolder(view, footerMoveTopListener);
            holder = footerHolder;
        }else if (viewType == ViewType.FB_VIDEO.getValue()) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_fb_video_card, parent, false);
            return new VideoCardViewHolder(view, cardClickListener);
        }else if (viewType == ViewType.YT_VIDEO.getValue()) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_yt_video_card, parent, false);
            return new YoutubeCardViewHolder(view, cardClickListener);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_dummy_card, parent, false);
            holder = new PlaceholderViewHolder(view);
        }
        return holder;
    }

    /**
     * Removes items only; nextPageToken and footerHolder keep their values.
     */
    public void clear() {
        items.clear();
    }

    public void pauseFooter() {
        if (footerHolder != null) {
            footerHolder.showNoMoreVideos();
        }
    }

    public void startFooter() {
        if (footerHolder != null) {
            footerHolder.hide();
        }
    }

    public void stopFooter() {
        if (footerHolder != null) {
            footerHolder.showLoading();
        }
    }
}
