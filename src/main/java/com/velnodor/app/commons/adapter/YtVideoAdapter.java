/*
 * Feeds a paged list of videos into a RecyclerView, followed by one footer row. addVideos appends
 * a page and stores the next-page token, and binding the last video asks loadMoreListener for the
 * next page. getItemViewType marks the footer, ad entries and plain videos, and onCreateViewHolder
 * inflates the matching card. The footer holder is kept so setFooterMessage and the footer state
 * methods can change it later. addVideos and clear do not notify the RecyclerView, so the caller
 * does that after changing data.
 */
package com.velnodor.app.commons.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;

import com.velnodor.app.commons.cards.AdExpressViewHolder;
import com.velnodor.app.commons.cards.MoveToTopViewHolder;
import com.velnodor.app.commons.cards.NativeAdViewHolder;
import com.velnodor.app.commons.cards.PlaceholderViewHolder;
import com.velnodor.app.commons.cards.YoutubeCardViewHolder;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.FooterMoveTopListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.entity.LastItemReachedListener;
import com.velnodor.app.commons.internal.AdCardYoutube;
import com.velnodor.app.commons.internal.ViewType;

import torvetor.ytengine.models.YTVideo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YtVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May hold AdCardYoutube entries beside plain videos; getItemViewType gives those entries
     * their own ad view type.
     */
    private final ArrayList<YTVideo> videos = new ArrayList<>();
    private static final DecimalFormat COUNT_FORMAT = new DecimalFormat("#,###,###");
    private final LastItemReachedListener loadMoreListener;
    private final CardViewOnItemClickListener cardClickListener;
    /**
     * Assigned when the footer row is created; until then the footer methods are no-ops.
     */
    private MoveToTopViewHolder footerHolder;
    private FooterMoveTopListener footerMoveTopListener;
    /**
     * Null or empty means binding will not ask for another page.
     */
    private String nextPageToken = null;

    public YtVideoAdapter(LastItemReachedListener loadMoreListener, CardViewOnItemClickListener cardClickListener, FooterMoveTopListener footerMoveTopListener) {
        this.loadMoreListener = loadMoreListener;
        this.cardClickListener = cardClickListener;
        this.footerMoveTopListener = footerMoveTopListener;
    }

    private boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    @Override
    public int getItemCount() {
        // One row more than there are videos, for the footer: 20 videos give a count of 21 with
        // the footer at position 20.
        return videos.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no videos nothing is bound, not even the footer, and no page is requested.
        if (videos.size() != 0){
            if (position < videos.size()) {
                ((IBViewHolder) holder).onBindUIUpdate(videos.get(position));
            }
            // Binding the last real video requests the next page: with 20 videos, position 19
            // calls requestMoreVideos(19, token), repeated on every bind of that row while the
            // token is non-empty.
            if (loadMoreListener != null && !isEmpty(nextPageToken) && position == videos.size() - 1) {
                loadMoreListener.requestMoreVideos(position, nextPageToken);
            }
        }
    }

    public void setFooterMessage(String msg){
        if(footerHolder!=null){
            footerHolder.showError(msg);
        }
    }

    /**
     * Appends after the existing videos and replaces the token; a null or empty token stops
     * further requests.
     */
    public void addVideos(List<YTVideo> list, String nextPageToken) {
        videos.addAll(list);
        this.nextPageToken = nextPageToken;
    }

    @Override
    public int getItemViewType(int position) {
        // Footer at the last position; AdCardYoutube entries use their own ad view type, and
        // everything else is YT_VIDEO.
        return position == getItemCount() - 1 ? ViewType.FOOTER.getValue() :
                videos.get(position) instanceof AdCardYoutube ? ((AdCardYoutube) videos.get(position)).getAdViewType().getValue() : ViewType.YT_VIDEO.getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ViewType.FOOTER.getValue()) { /*** Footer view ***/
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.footer_view, parent, false);
            // Kept so the footer methods reach the current footer; a later footer creation
            // replaces it.
            footerHolder = new MoveToTopViewHolder(view, footerMoveTopListener);
            holder = footerHolder;
        } else if (viewType == ViewType.AD_FB_NATIVE.getValue()) { /*** Facebook ads ***/
            final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.fb_ad_native_unit, parent, false);
            holder = new NativeAdViewHolder(view, ViewType.getType(viewType));
        } else if (viewType == ViewType.AD_ADMOB_NATIVE.getValue() || viewType == ViewType.AD_ADMOB_NATIVE_EXPRESS.getValue()) { /*** Admob ads ***/
            final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.admob_ad_app_express, parent, false);
            return new AdExpressViewHolder(view, ViewType.getType(viewType));

        } else if (viewType == ViewType.YT_VIDEO.getValue()) {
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
     * Clears the videos only; nextPageToken and footerHolder keep their values.
     */
    public void clear() {
        videos.clear();
    }

    public void pauseYoutubePlayer(){
        // Passes straight to the card click listener, so that listener must be non-null here.
        cardClickListener.pauseYoutubePlayer();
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
