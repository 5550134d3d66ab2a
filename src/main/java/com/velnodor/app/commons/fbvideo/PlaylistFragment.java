/*
 * Displays one tab's paged video list and relays the user's actions to an IBYoutubePresenter,
 * which calls back through the VideoFeedView methods to show loading, pages, errors and the end of
 * the list. onCreate must run before onCreateView, because the presenter and the login button both
 * take values that onCreate assigns. Loading starts from onStart or when the tab becomes visible,
 * guarded by playlistRequested, and each of these points also rechecks the Facebook token to
 * decide whether the sign-in overlay is shown. Pull to refresh resets the presenter's pages and
 * asks again, and the adapter asks for further pages through requestMoreVideos.
 */
package com.velnodor.app.commons.fbvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.app.data.internal.MyTags;
import com.app.data.internal.SignInType;
import com.app.data.sheets.DebugLog;
import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.velnodor.app.commons.Base.BaseFragment;
import com.velnodor.app.commons.activity.IBHomeActivity;
import com.velnodor.app.commons.adapter.YtVideoAdapter;
import com.velnodor.app.commons.ads.AdController;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.callbacks.VideoFeedView;
import com.velnodor.app.commons.customviews.PreCachingLayoutManager;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.FooterMoveTopListener;
import com.velnodor.app.commons.entity.IBMyTagFragment;
import com.velnodor.app.commons.entity.LastItemReachedListener;
import com.velnodor.app.commons.presenters.IBYoutubePresenter;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTPlaylistResponse;
import torvetor.ytengine.models.YTVideo;

import java.util.List;

/**
 * Shows one tab's video playlist. The tab's MyTags and position come from the arguments read in
 * onCreate. A sign-in overlay covers the list until a Facebook access token exists, unless the
 * tag's sign-in type is NO.
 */
public class PlaylistFragment extends BaseFragment implements OnRefreshListener, FooterMoveTopListener, IBMyTagFragment, LastItemReachedListener, VideoFeedView {
    /**
     * Package-visible so FacebookLoginCallback and PlaylistRetryClickListener can ask it for the
     * playlist.
     */
    IBYoutubePresenter presenter;
    IBHomeActivity homeActivity;
    YtVideoAdapter adapter;
    PreCachingLayoutManager layoutManager;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout errorLayout;
    private TextView errorTextView;
    private Button retryButton;
    /**
     * Tab index read from the arguments, 0 when none are given; it is used only for the tab-load
     * event.
     */
    private int myTagsPosition = 0;
    private MyTags myTags;
    /**
     * Created with the fragment itself and added to the RecyclerView in onCreateView.
     */
    OnScrollListener scrollListener = new PlaylistScrollListener(this);
    private LinearLayout signInLayout;
    /**
     * Created in onCreate; the same instance is registered on the login button and fed activity
     * results, so the two must stay one object.
     */
    private com.facebook.CallbackManager callbackManager;
    private LoginButton loginButton;
    /**
     * Keeps the playlist from being loaded twice in one started period. loadPlaylist sets it and
     * onStop() clears it, so the next onStart() asks again; the presenter keeps pages already shown.
     */
    private boolean playlistRequested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_home_list, container, false);

        // The cast throws ClassCastException if the host is not an IBHomeActivity; the adapter
        // below likewise needs the activity to be a CardViewOnItemClickListener.
        homeActivity = (IBHomeActivity) getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressbar);
        errorTextView = (TextView) rootView.findViewById(ViewIds.error_textview);
        errorLayout = (LinearLayout) rootView.findViewById(ViewIds.error_layout);
        retryButton = (Button) rootView.findViewById(ViewIds.retry_button);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipe_refresh_news_container);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new PreCachingLayoutManager(getActivity());
        // vertical orientation
        layoutManager.setOrientation(1);
        layoutManager.setExtraLayoutSpace(AppUtils.getScreenHeight());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new YtVideoAdapter(this, (CardViewOnItemClickListener) getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);

        // The presenter takes myTags as it is at this moment. myTags is assigned only in
        // onCreate.
        presenter = new IBYoutubePresenter(this, myTags, this);

        retryButton.setOnClickListener(new PlaylistRetryClickListener(this));

        /**
         * Sign-in layout
         */
        signInLayout = (LinearLayout) rootView.findViewById(ViewIds.parent_signin_layout);

        /**
         * Google sign-in button (hidden)
         */
        SignInButton signInButton = (SignInButton) rootView.findViewById(ViewIds.btn_google_sign_in);
        // The Google button gets the activity's sign-in scopes and click handler but is then
        // hidden, so only the Facebook button shows on the overlay.
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setScopes(homeActivity.getSignInOptions().getScopeArray());
        signInButton.setOnClickListener(new SignInClickListener(this));
        signInButton.setVisibility(View.GONE);

        /**
         * Facebook loginButton for signIn
         */
        loginButton = (LoginButton) rootView.findViewById(ViewIds.login_button);
        loginButton.setVisibility(View.VISIBLE);
        // Login started by the button runs from this fragment, so its result arrives in this
        // fragment's onActivityResult.
        loginButton.setFragment(this);
        // callbackManager is assigned in onCreate. The same instance is given activity results in
        // onActivityResult.
        loginButton.registerCallback(callbackManager, new FacebookLoginCallback(this));
        loginButton.setOnClickListener(new FacebookLoginClickListener(this));

        return rootView;
    }

    @Override
    public void onRefresh() {
        // resetPlaylist comes first so that the request after it starts from the first page
        // instead of being ignored because pages are already shown.
        presenter.resetPlaylist();
        presenter.requestPlaylist();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed on; the callback manager passes login results to
        // FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = this.getArguments();
        // Without arguments myTags stays null and the position stays 0; checkFacebookToken then
        // treats the tab as one that needs sign-in.
        if (b != null) {
            myTags = (MyTags) b.getSerializable("KEY_BUNDLE_MYTAGS");
            myTagsPosition = b.getInt("KEY_BUNDLE_MYTAGS_POSITION");
        }

        // Must exist before onCreateView registers it on the login button.
        callbackManager = com.facebook.CallbackManager.Factory.create();

    }

    @Override
    public void showPlaylistResponse(YTPlaylistResponse playlistResponse) {
        // A count of 0 or 1 is taken to mean no videos are shown yet, so the list is replaced by
        // the error panel; otherwise the error goes into the footer and the list stays.
        if (adapter.getItemCount() <= 1) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            // The error message is set only when the network is up and an error is present; in
            // every other case the text view keeps its earlier text.
            if (AppUtils.isNetworkAvailable()) {
                if (playlistResponse.getVolleyError() != null) {
                    errorTextView.setText(playlistResponse.getVolleyError().getMessage());
                }
            }
        } else {
            if (playlistResponse.getVolleyError() != null) {
                adapter.setFooterMessage(playlistResponse.getVolleyError().getMessage());
            } else {
                // A response without an error clears any footer message left from an earlier
                // failure.
                adapter.setFooterMessage(null);
            }

        }
    }

    @Override
    public void showVideos(List<YTVideo> videoList, String nextPageToken) {
        // A null list leaves every view as it was.
        if (videoList != null) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A null or empty token marks the last page. adapter.pauseFooter() runs before this page's
            // videos are added.
            if (nextPageToken == null || nextPageToken.length() == 0) {
                adapter.pauseFooter();
            }
            // An empty page changes only the visibility and, on a last page, the footer.
            if (videoList.size() > 0) {
                // Example: with 10 items shown, oldSize is 10, and the new page is announced
                // starting at position 10.
                int oldSize = adapter.getItemCount();
                adapter.addVideos(videoList, nextPageToken);
                adapter.notifyItemRangeInserted(oldSize, adapter.getItemCount());
            }
        }
    }

    @Override
    public void showLoading() {
        // Turns off the pull-to-refresh spinner because the progress bar takes over as the loading
        // indicator.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Empties the adapter and redraws the whole list.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showEmpty() {
        // Only the footer changes; the list and the error panel keep their visibility.
        adapter.stopFooter();
    }

    @Override
    public void showError() {
        adapter.startFooter();
    }

    /**
     * Public so FacebookLoginCallback can call it after login; dropping the listeners lets touches
     * reach the list again.
     */
    public void hideSignInLayout() {
        signInLayout.setVisibility(View.GONE);
        signInLayout.setOnTouchListener(null);
        signInLayout.setOnClickListener(null);
    }

    private void showSignInLayout() {
        signInLayout.setVisibility(View.VISIBLE);
        // Listeners are attached while the overlay is shown; hideSignInLayout removes them again.
        signInLayout.setOnTouchListener(new PlaylistConsumeTouchListener(this));
        signInLayout.setOnClickListener(new PlaylistNoOpClickListener(this));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with presenter.onStop in onStop.
        presenter.onStart();
        // Loads only once per start. onStop() resets the flag.
        if (!playlistRequested) {
            loadPlaylist();
        }
        // The token check runs on every start. When a token exists it asks for the playlist, which
        // the presenter leaves alone once pages are shown.
        checkFacebookToken();
    }

    /**
     * Tracking of First playlist Impression
     */
    private void loadPlaylist() {
        // Set first, so onStart and setUserVisibleHint skip this method until onStop clears the
        // flag.
        playlistRequested = true;
        // Each load logs a tab event with the tab's position, then counts one interstitial
        // opportunity before AdController may show an ad.
        EventLogger.logTabLoad(myTags, myTagsPosition);
        presenter.requestPlaylist();
        AppConfig.incrementInterstitialCount();
        AdController.getInstance().tryShowInterstitial();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, when the adapter and presenter are still
        // null; getView() guards against that.
        if (getView() != null) {
            if (isVisibleToUser) {
                if (!playlistRequested && presenter != null) {
                    loadPlaylist();
                }
                // Rechecked on every show, so a tab whose token has gone shows the overlay again.
                checkFacebookToken();
            } else if (!isVisibleToUser) {
                // Leaving the tab pauses any YouTube player that is playing in the list.
                adapter.pauseYoutubePlayer();
            }
        }


    }

    private void checkFacebookToken() {
        DebugLog.log("FB::checkForFBAccessToken");
        // Tabs whose sign-in type is NO never show the overlay and skip the token lookup; a null
        // myTags or a null sign-in type falls through to the token check.
        if (myTags != null && myTags.getSignInType() != null && myTags.getSignInType() == SignInType.NO) {
            hideSignInLayout();
        } else {
            if (tokenTracker == null)
                tokenTracker = new PlaylistTokenTracker(this);
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // A token whose getToken() is empty counts as signed out.
            if (accessToken != null && accessToken.getToken().length() > 0) {
                DebugLog.log("FB::accessToken::onSuccess");
                hideSignInLayout();
                // Runs on every check that finds a token, even right after loadPlaylist has
                // already asked.
                presenter.requestPlaylist();
            } else {
                DebugLog.log("FB::accessToken::NULL");

                showSignInLayout();
            }
        }
    }

    @Override
    public MyTags getMyTags() {
        return myTags;
    }

    @Override
    public void moveToTop() {
        // Jumps to the first item without animating the scroll.
        layoutManager.scrollToPosition(0);
    }


    @Override
    public void requestMoreVideos(int position, String nextPageToken) {
        // The position is not used; only the token from the last page selects the next page.
        presenter.requestNextPlaylist(nextPageToken);
    }


    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
        // Cleared so that the next onStart loads again.
        playlistRequested = false;

    }

}
