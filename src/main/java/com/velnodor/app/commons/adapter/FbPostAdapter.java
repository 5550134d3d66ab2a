/*
 * Feeds a paged list of posts into a RecyclerView, followed by one extra footer row. Callers
 * append each page with addPosts, which also stores the next-page token, and binding the last post
 * asks loadMoreListener for that page. getItemViewType picks a footer, ad or post type for each
 * position, and onCreateViewHolder inflates the matching card. The footer holder is kept so the
 * footer methods can switch its state later. addPosts and clear do not notify the RecyclerView, so
 * the caller does that after changing data.
 */
package com.velnodor.app.commons.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;

import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.cards.AdExpressViewHolder;
import com.velnodor.app.commons.cards.MoveToTopViewHolder;
import com.velnodor.app.commons.cards.NativeAdViewHolder;
import com.velnodor.app.commons.cards.PlaceholderViewHolder;
import com.velnodor.app.commons.cards.VideoCardViewHolder;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.FooterMoveTopListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.entity.LastItemReachedListener;
import com.velnodor.app.commons.internal.AdCardFacebook;
import com.velnodor.app.commons.internal.ViewType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FbPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final DecimalFormat COUNT_FORMAT = new DecimalFormat("#,###,###");
    private final ArrayList<FBPost> posts = new ArrayList<>();
    private final LastItemReachedListener loadMoreListener;
    private final CardViewOnItemClickListener cardClickListener;
    /**
     * Set when the footer row is first created; until then setFooterMessage and the footer state
     * methods do nothing.
     */
    private MoveToTopViewHolder footerHolder;
    private FooterMoveTopListener footerMoveTopListener;
    /**
     * Token for the next page; null or empty means binding will not request more.
     */
    private String nextPageToken = null;

    public FbPostAdapter(LastItemReachedListener loadMoreListener, CardViewOnItemClickListener cardClickListener, FooterMoveTopListener footerMoveTopListener) {
        this.loadMoreListener = loadMoreListener;
        this.cardClickListener = cardClickListener;
        this.footerMoveTopListener = footerMoveTopListener;
    }

    private boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    @Override
    public int getItemCount() {
        // One row more than there are posts, for the footer: with 10 posts the count is 11 and the
        // footer sits at position 10.
        return posts.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no posts nothing is bound, not even the footer, and no page is requested.
        if (posts.size() != 0) {
            if (position < posts.size()) {
                ((IBViewHolder) holder).onBindUIUpdate(posts.get(position));
            }
            // Only the last real post triggers paging: with 10 posts, binding position 9 calls
            // requestMoreVideos(9, token), and this repeats whenever that row is bound while the
            // token is non-empty.
            if (loadMoreListener != null && !isEmpty(nextPageToken) && position == posts.size() - 1) {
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
     * Appends after the existing posts and replaces the token, so passing a null or empty token
     * stops further requests.
     */
    public void addPosts(List<FBPost> list, String nextPageToken) {
        posts.addAll(list);
        this.nextPageToken = nextPageToken;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; posts that are AdCardFacebook use their own ad view
        // type, and all other posts use YT_VIDEO.
        return position == getItemCount() - 1 ? ViewType.FOOTER.getValue() :
                posts.get(position) instanceof AdCardFacebook ? ((AdCardFacebook) posts.get(position)).getAdViewType().getValue() : ViewType.YT_VIDEO.getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ViewType.FOOTER.getValue()) { /*** Footer view ***/
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.footer_view, parent, false);
            // Kept so the footer methods can reach it; a later footer creation replaces it.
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
                    .inflate(LayoutIds.item_fb_video_card, parent, false);
            return new VideoCardViewHolder(view, cardClickListener);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_dummy_card, parent, false);
            holder = new PlaceholderViewHolder(view);
        }
        return holder;
    }

    /**
     * Removes the posts only; nextPageToken and footerHolder stay until addPosts or a new footer
     * replaces them.
     */
    public void clear() {
        posts.clear();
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
