/*
 * Drives a video feed view from YouTube fetch results. requestPlaylist starts the first page and
 * requestNextPlaylist asks for later ones, using the category fetcher or the playlist fetcher
 * depending on the tag type. The answers come back as bus events to receiveResponse. Each request
 * carries fragmentObject, and responses carrying any other object are ignored, so several
 * presenters can share one bus. isRequestInProgress keeps one fetch in flight at a time, and
 * mLastYTResponse gates paging and duplicate detection; onStart must register with the bus before
 * any response can arrive.
 */
package com.velnodor.app.commons.presenters;

import com.squareup.otto.Subscribe;
import com.app.data.store.DataStore;
import com.app.data.internal.MyTags;
import com.app.data.internal.TagType;
import com.velnodor.app.commons.ads.AdController;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.callbacks.VideoFeedView;

import torvetor.ytengine.fetch.YTPlaylistFetcher;
import torvetor.ytengine.fetch.YTVideoFetcher;
import torvetor.ytengine.models.YTPlaylistResponse;
import torvetor.ytengine.models.YTVideo;

import java.util.List;

public class IBYoutubePresenter {

    /**
     * Identity token sent with every fetch and compared by reference against incoming responses;
     * the same object must be passed each time.
     */
    private Object fragmentObject;
    private VideoFeedView mCardView;
    private MyTags myTags;
    /**
     * Last page accepted by receiveResponse; null means no page is shown yet, which lets
     * requestPlaylist fetch and makes requestNextPlaylist do nothing.
     */
    private YTPlaylistResponse mLastYTResponse;
    private boolean isRequestInProgress;
    /**
     * Pages accepted so far, counted from 1 for the first page and passed to the event logger.
     */
    private int nextPageLoadedCount = 0;

    public IBYoutubePresenter(Object object, MyTags myTags, VideoFeedView mCardView) {
        this.fragmentObject = object;
        this.myTags = myTags;
        this.mCardView = mCardView;
    }

    /**
     * Drops, in place, videos whose snippet has no thumbnails; after a removal the index steps
     * back so the element that slid into slot i is checked too. A null list is returned as is.
     */
    private List<YTVideo> clearAnyDeletedVideos(List<YTVideo> listData) {
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                YTVideo video = listData.get(i);
                if (video.getSnippet().getThumbnails() == null) {
                    listData.remove(video);
                    i--;
                }
            }
        }
        return listData;
    }

    public boolean isRequestInProgress() {
        return isRequestInProgress;
    }

    public void onStart() {
        DataStore.getInstance().getBus().register(this);
    }

    public void onStop() {
        DataStore.getInstance().getBus().unregister(this);
    }

    @Subscribe
    public void receiveResponse(YTPlaylistResponse response) {
        // Every registered presenter sees every posted response, so anything not tagged with this
        // presenter's own token is left for its owner.
        if (response == null || response.getFragmentObject() != fragmentObject) {
            return;
        }

        isRequestInProgress = false;
        mCardView.showError();
        if (response.getVolleyError() != null) {
            mCardView.showPlaylistResponse(response);
        } else {
            // String.valueOf turns a null token into the text null, so a page with no next token
            // followed by another with none also counts as a repeat; tokens are compared ignoring
            // case.
            if (this.mLastYTResponse != null
                    && String.valueOf(this.mLastYTResponse.getNextPageToken()).equalsIgnoreCase(String.valueOf(response.getNextPageToken()))) {
                // Skip a page that was already delivered
                return;
            }
            // Pre-increment, so the first accepted page logs 1 and the next logs 2.
            EventLogger.logNextPage(myTags, ++nextPageLoadedCount);
            this.mLastYTResponse = response;
            List<YTVideo> videos = clearAnyDeletedVideos(response.getItems());
            List<YTVideo> ytVideos = AdController.getInstance().injectYoutubeAds(videos);
            mCardView.showVideos(ytVideos, response.getNextPageToken());
        }
    }

    public void requestNextPlaylist(String pageToken) {
        // Paging needs an accepted page whose next token is non-null, so a last page without a
        // token ends the feed; the token actually sent is the caller's pageToken, not the stored
        // one.
        if (!isRequestInProgress && mLastYTResponse != null && mLastYTResponse.getNextPageToken() != null) {
            isRequestInProgress = true;
            mCardView.showEmpty();

            if (myTags.getType() == TagType.YT_CATEGORYLIST)
                YTVideoFetcher.getInstance().fetchNextCategoryVideos(myTags.getRegion(), myTags.getCategoryId(), pageToken, fragmentObject);
            else
                YTPlaylistFetcher.getInstance().fetchNextPlaylistVideos(myTags.getYTKey(), pageToken, fragmentObject);
        }
    }

    public void requestPlaylist() {
        // With no page shown yet, a stale in-progress flag is cleared so the first request always
        // starts; a feed that already shows pages is left alone.
        if (mLastYTResponse == null) {
            isRequestInProgress = false;
            mCardView.showLoading();
        }
        // With null tags the loading state is still shown, but nothing is fetched until setMyTags
        // and another call.
        if (!isRequestInProgress && mLastYTResponse == null && myTags != null) {
            isRequestInProgress = true;
            if (myTags.getType() == TagType.YT_CATEGORYLIST)
                YTVideoFetcher.getInstance().fetchCategoryVideos(myTags.getRegion(), myTags.getCategoryId(), fragmentObject);
            else
                YTPlaylistFetcher.getInstance().fetchPlaylistVideos(myTags.getYTKey(), fragmentObject);
        }
    }

    /**
     * Forgets the shown page and clears the flag, so the next requestPlaylist fetches the first
     * page again.
     */
    public void resetPlaylist() {
        mCardView.hideLoading();
        isRequestInProgress = false;
        mLastYTResponse = null;
    }

    public void setMyTags(MyTags myTags) {
        this.myTags = myTags;
    }

    public void setRequestInProgress(boolean requestInProgress) {
        isRequestInProgress = requestInProgress;
    }

}
