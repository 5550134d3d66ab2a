/*
 * Drives a paged Facebook feed for one fragment. requestPlaylist and requestNextPlaylist ask
 * GraphClient for page posts or video posts, depending on the tag type, and the results return as
 * FBPostResponse events on the data store's shared bus. onStart must register the presenter before
 * replies can reach receiveResponse, and onStop unregisters it. isRequestInProgress and the last
 * accepted response together gate new requests: a first load needs no stored response, a next-page
 * load needs one with paging, and resetPlaylist clears both.
 */
package com.velnodor.app.commons.presenters;

import com.squareup.otto.Subscribe;
import com.app.data.store.DataStore;
import com.app.data.internal.MyTags;
import com.app.data.internal.TagType;
import com.jalrizo.graph.GraphClient;
import com.jalrizo.models.FBPost;
import com.jalrizo.models.FBPostResponse;
import com.velnodor.app.commons.ads.AdController;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.callbacks.FeedView;

import java.util.List;

public class IBFacebookPresenter {

    /**
     * Passed to every GraphClient call and matched by reference against incoming responses, since
     * a response posted on the bus reaches every registered presenter.
     */
    private Object fragmentObject;
    private MyTags myTags;
    private FeedView mCardView;
    private boolean isRequestInProgress;
    private FBPostResponse mLastFBResponse;
    /**
     * Counts accepted responses for analytics. The first page counts too, and resetPlaylist does
     * not reset it.
     */
    private int nextPageLoadedCount = 0;

    public IBFacebookPresenter(Object fragmentObject, MyTags myTags, FeedView cardView) {
        this.fragmentObject = fragmentObject;
        this.myTags = myTags;
        this.mCardView = cardView;
    }

    /**
     * Filters the list in place. For FB_POST tags it drops posts whose type is "link" in any case;
     * otherwise it drops posts that are not embeddable. A null list is returned unchanged.
     */
    private List<FBPost> clearAnyPrivateVideos(List<FBPost> posts) {
        if (posts != null) {
            if (myTags.getType() == TagType.FB_POST) {
                for (int i = 0; i < posts.size(); i++) {
                    FBPost post = posts.get(i);
                    if (post.getType() != null && post.getType().equalsIgnoreCase("link")) {
                        posts.remove(post);
                        // Steps back after a removal so the element shifted into slot i is checked
                        // too. For example, with link posts at 2 and 3, the second moves to 2 and
                        // would otherwise be skipped.
                        i--;
                    }
                }
            } else {
                for (int i = 0; i < posts.size(); i++) {
                    FBPost post = posts.get(i);
                    if (!post.getEmbeddable()) {
                        posts.remove(post);
                        i--;
                    }
                }
            }
        }
        return posts;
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
    public void receiveResponse(FBPostResponse playlistResponse) {
        if (playlistResponse != null && playlistResponse.getFragmentObject() == fragmentObject) {
            isRequestInProgress = false;
            mCardView.showError();
            // An error response goes to the view without becoming the last response, so the paging
            // state stays as it was.
            if (playlistResponse.getFBError() != null) {
                mCardView.showPostResponse(playlistResponse);
            // ignore a response whose next page equals the one already received
            } else if (playlistResponse.getFBPaging() == null || playlistResponse.getFBPaging().getNext() == null || mLastFBResponse == null || mLastFBResponse.getFBPaging() == null || mLastFBResponse.getFBPaging().getNext() == null || !mLastFBResponse.getFBPaging().getNext().equalsIgnoreCase(playlistResponse.getFBPaging().getNext())) {
                EventLogger.logNextPage(myTags, ++nextPageLoadedCount);
                mLastFBResponse = playlistResponse;
                String nextPageToken = null;
                if (mLastFBResponse.getFBPaging() != null && mLastFBResponse.getFBPaging().getNext() != null) {
                    nextPageToken = mLastFBResponse.getFBPaging().getNext();
                }
                List<FBPost> list = playlistResponse.getFBData();
                list = clearAnyPrivateVideos(list);
                // Filtering runs before ad injection, so injected ad entries are not subject to
                // it.
                list = AdController.getInstance().injectFacebookAds(list);
                mCardView.showPosts(list, nextPageToken);
            }
        }
    }

    public void requestNextPlaylist(String nextUrl) {
        // Ignored until a first page with paging has been accepted; nextUrl is passed to
        // GraphClient unchanged.
        if (!isRequestInProgress && mLastFBResponse != null && mLastFBResponse.getFBPaging() != null) {
            isRequestInProgress = true;
            mCardView.showEmpty();
            if (myTags.getType() == TagType.FB_POST) {
                GraphClient.getInstance().getNextPagePosts(myTags.getYTKey(), nextUrl, fragmentObject);
            } else {
                GraphClient.getInstance().getNextVideoPosts(myTags.getYTKey(), nextUrl, fragmentObject);
            }
        }
    }

    public void requestPlaylist() {
        // With no response yet, a first load always goes out, even if a request is marked in
        // progress; a feed that already shows pages is left alone.
        if (mLastFBResponse == null) {
            isRequestInProgress = false;
            mCardView.showLoading();
        }
        if (!isRequestInProgress && mLastFBResponse == null && myTags != null) {
            isRequestInProgress = true;
            if (myTags.getType() == TagType.FB_POST) {
                GraphClient.getInstance().getPagePosts(myTags.getYTKey(), fragmentObject);
            } else {
                GraphClient.getInstance().getVideoPosts(myTags.getYTKey(), fragmentObject);
            }
        }
    }

    public void resetPlaylist() {
        mCardView.hideLoading();
        isRequestInProgress = false;
        // Clearing the stored response lets the next requestPlaylist call send a fresh first-page
        // request.
        mLastFBResponse = null;
    }

    public void setMyTags(MyTags myTags) {
        this.myTags = myTags;
    }

    public void setRequestInProgress(boolean isRequestInProgress) {
        this.isRequestInProgress = isRequestInProgress;
    }
}
