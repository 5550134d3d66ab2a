/*
 * Holds a list row that shows a Facebook native ad taken from an ad card item. Either
 * onBindUIUpdate variant hides the row, checks that the item is an ad card and passes its native
 * ad to bindNativeAd. bindNativeAd shows the row only when an ad is present and fills the title,
 * body, social context, call-to-action, icon, media and ad choices views. It then registers the ad
 * on the row so that taps count as ad interactions. The player members of the shared holder
 * interface have no effect here.
 */
package com.velnodor.app.commons.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ViewIds;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.youtube.player.YouTubePlayer;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.internal.AdCardFacebook;
import com.velnodor.app.commons.internal.AdCardYoutube;
import com.velnodor.app.commons.internal.ViewType;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

/**
 * View Holder class for Facebook native ad cards
 */
public class NativeAdViewHolder extends ViewHolder implements IBViewHolder {

    private final Context context;
    private final View view;
    private final ViewType viewType;

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView bodyView;
    private final MediaView mediaView;
    private final TextView socialContextView;
    private final Button callToActionButton;
    private final LinearLayout adChoiceLayout;

    public NativeAdViewHolder(View itemView, ViewType type) {
        super(itemView);

        context = itemView.getContext();

        view = itemView;
        viewType = type;

        iconView = (ImageView) itemView.findViewById(ViewIds.native_ad_icon);
        titleView = (TextView) itemView.findViewById(ViewIds.native_ad_title);
        bodyView = (TextView) itemView.findViewById(ViewIds.native_ad_body);
        mediaView = (MediaView) itemView.findViewById(ViewIds.native_ad_media);
        socialContextView = (TextView) itemView.findViewById(ViewIds.native_ad_social_context);
        callToActionButton = (Button) itemView.findViewById(ViewIds.native_ad_call_to_action);
        adChoiceLayout = (LinearLayout) itemView.findViewById(ViewIds.fb_native_ad_choice_icon);
    }

    /**
     * Text fields are filled first, then the media view and the choices view; registration comes
     * last, once every child view holds this ad's content.
     */
    private void bindNativeAd(NativeAd nativeAd) {

        // A card without a loaded ad keeps the row collapsed instead of showing empty ad fields.
        if (nativeAd == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);

            socialContextView.setText(nativeAd.getAdSocialContext());
            callToActionButton.setText(nativeAd.getAdCallToAction());
            titleView.setText(nativeAd.getAdTitle());
            bodyView.setText(nativeAd.getAdBody());

            // The ad SDK's helper downloads the icon and sets it directly into the icon view.
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);

            // Any earlier registration of this ad, for example from a bind to another row, is
            // dropped before the ad is registered on this row below.
            nativeAd.unregisterView();
            mediaView.setNativeAd(nativeAd);

            // Each bind replaces the choices view with one for this ad, so a recycled holder shows
            // the current ad's choices and children never stack up.
            adChoiceLayout.removeAllViews();
            AdChoicesView mAdChoicesView = new AdChoicesView(AppUtils.getActivity(), nativeAd, true);
            adChoiceLayout.addView(mAdChoicesView);

            // The root view is registered, so the whole card, not just the call-to-action button,
            // reports ad interactions.
            nativeAd.registerViewForInteraction(view);
        }
    }

    @Override
    public void onBindUIUpdate(FBPost g) {

        // The row is hidden first, so a recycled row bound to a non-ad item, or to an ad card with
        // no ad, never shows the previous ad.
        view.setVisibility(View.GONE);
        AdCardFacebook adCard = null;
        if (g instanceof AdCardFacebook)
            adCard = (AdCardFacebook) g;
        if (adCard != null) {
            bindNativeAd(adCard.getFBNativeAd());
        }
    }

    @Override
    public void onBindUIUpdate(YTVideo v) {

        view.setVisibility(View.GONE);
        AdCardYoutube adCard = null;
        if (v instanceof AdCardYoutube)
            adCard = (AdCardYoutube) v;
        if (adCard != null) {
            bindNativeAd(adCard.getFBNativeAd());
        }
    }

    @Override
    public int getViewId() {

        return 0;
    }

    @Override
    public void pauseVideoPlayer() {

    }

    @Override
    public void showPlayerView() {

    }

    @Override
    public void hidePlayerView() {

    }

    @Override
    public View getBaseView() {
        return null;
    }

    @Override
    public View getFragmentContainer() {
        return null;
    }

    @Override
    public boolean isPlayerOn() {
        return false;
    }

    @Override
    public void releasePlayer() {

    }

    @Override
    public void requestViewFocus() {

    }

    @Override
    public void setYoutubePlayer(YouTubePlayer mYouTubePlayer) {

    }
}
