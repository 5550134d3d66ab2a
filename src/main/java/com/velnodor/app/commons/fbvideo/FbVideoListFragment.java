/*
 * Shows a feed of Facebook posts in a RecyclerView and keeps it behind a Facebook login overlay
 * until a token exists. IBFacebookPresenter fetches pages and answers through the FeedView
 * methods, which switch between the progress bar, the list and the error layout and drive the
 * adapter's footer. onStart, and becoming visible, check the current access token: without one the
 * overlay blocks touches, and with one the playlist is requested. Login results reach the
 * CallbackManager made in onCreate through onActivityResult, and FbLoginCallback then hides the
 * overlay and requests posts. Pausing, stopping or hiding the fragment pauses the shared
 * NativeVideoPlayer.
 */
package com.velnodor.app.commons.fbvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.app.data.internal.MyTags;
import com.app.data.sheets.DebugLog;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.jalrizo.models.FBPost;
import com.jalrizo.models.FBPostResponse;
import com.google.android.gms.common.SignInButton;
import com.velnodor.app.commons.Base.BaseFragment;
import com.velnodor.app.commons.ads.AdController;
import com.velnodor.app.commons.activity.IBHomeActivity;
import com.velnodor.app.commons.adapter.FbPostAdapter;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.callbacks.FeedView;
import com.velnodor.app.commons.customviews.NativeVideoPlayer;
import com.velnodor.app.commons.customviews.PreCachingLayoutManager;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.FooterMoveTopListener;
import com.velnodor.app.commons.entity.IBMyTagFragment;
import com.velnodor.app.commons.entity.LastItemReachedListener;
import com.velnodor.app.commons.presenters.IBFacebookPresenter;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

public class FbVideoListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FooterMoveTopListener, IBMyTagFragment, LastItemReachedListener, FeedView {
    /**
     * Package-private so FbScrollListener can read it. Set in onCreateView.
     */
    RecyclerView recyclerView;
    /**
     * Package-private for FbScrollListener, which asks it for the fully visible range.
     */
    PreCachingLayoutManager layoutManager;
    private FbPostAdapter adapter;
    private ProgressBar progressBar;
    private TextView errorTextView;
    private LinearLayout errorLayout;
    private Button retryButton;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * True once loadVideos has run for the current start. Cleared in onStop() so that the next onStart() or
     * visible call logs the tab load and counts an interstitial again.
     */
    private boolean playlistLoaded;
    private IBHomeActivity homeActivity;

    /**
     * Read from the arguments in onCreate. It stays null when there are no arguments, and is
     * passed as is to the presenter and to every event log.
     */
    MyTags myTags;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int myTagsPosition = 0;
    /**
     * Package-private so the nested listeners can call it. A new one is built in each
     * onCreateView.
     */
    IBFacebookPresenter presenter;

    private LoginButton loginButton;
    /**
     * Made in onCreate and fed every activity result, so FbLoginCallback receives the login
     * outcome.
     */
    private CallbackManager callbackManager;
    private LinearLayout signInLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_fb_video_list, container, false);

        // Whatever getActivity() returns must be an IBHomeActivity and, below, a
        // CardViewOnItemClickListener. Any other host fails with ClassCastException.
        homeActivity = (IBHomeActivity) getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressbar);
        errorTextView = (TextView) rootView.findViewById(ViewIds.error_textview);
        errorLayout = (LinearLayout) rootView.findViewById(ViewIds.error_layout);
        retryButton = (Button) rootView.findViewById(ViewIds.retry_button);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipe_refresh_news_container);
        swipeRefresh.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new PreCachingLayoutManager(getActivity());
        // vertical orientation
        layoutManager.setOrientation(1);
        layoutManager.setExtraLayoutSpace(AppUtils.getScreenHeight());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FbPostAdapter(this, (CardViewOnItemClickListener) getActivity(), this);
        recyclerView.setAdapter(adapter);

        // scrollListener is a field initialiser, so it already exists when the view is built.
        recyclerView.addOnScrollListener(scrollListener);
        // myTags was already read in onCreate, so the presenter gets the tag from the arguments.
        this.presenter = new IBFacebookPresenter(this, this.myTags, this);

        retryButton.setOnClickListener(new RetryClickListener(this));
        signInLayout = (LinearLayout) rootView.findViewById(ViewIds.parent_signin_layout);
        SignInButton btnFbSignIn = (SignInButton) rootView.findViewById(ViewIds.btn_google_sign_in);
        // The sign-in layout holds a Google button as well. It is hidden here, and only the
        // Facebook LoginButton is shown.
        btnFbSignIn.setVisibility(View.GONE);
        loginButton = (LoginButton) rootView.findViewById(ViewIds.login_button);
        loginButton.setVisibility(View.VISIBLE);
        // Login is started from this fragment, so its result comes back through this fragment's
        // onActivityResult.
        loginButton.setFragment(this);
        // callbackManager must already exist. It is created in onCreate, and no null check is
        // made here.
        loginButton.registerCallback(this.callbackManager, new FbLoginCallback(this));
        // LoginClickListener logs the click and starts a public_profile login.
        loginButton.setOnClickListener(new LoginClickListener(this));
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The presenter's playlist is reset before the new request is made. The spinner started by
        // the pull is stopped later, in showLoading.
        presenter.resetPlaylist();
        presenter.requestPlaylist();
    }

    @Override
    public void showPostResponse(FBPostResponse response) {
        // With at most one adapter item, the whole list is swapped for the error layout. Otherwise
        // the list stays, any error message goes to the footer, and a null error clears the footer
        // message.
        if (adapter.getItemCount() <= 1) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);

            // The error text changes only when the network is up and the response carries an
            // error. Otherwise the layout keeps the text it already had.
            if (AppUtils.isNetworkAvailable() && response.getFBError() != null) {
                errorTextView.setText(response.getFBError().getMessage());
            }
        } else {
            if (response.getFBError() != null) {
                adapter.setFooterMessage(response.getFBError().getMessage());
            } else {
                adapter.setFooterMessage(null);
            }
        }
    }

    @Override
    public void showLoading() {
        // The progress bar takes over from the pull-to-refresh spinner.
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideLoading() {
        // Empties the adapter and redraws it. The progress bar and the list keep their current
        // visibility.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPosts(List<FBPost> posts, String nextPageToken) {
        if (posts != null) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A null or empty token marks the last page, so the footer is paused even when this
            // batch adds posts.
            if (nextPageToken == null || nextPageToken.length() == 0) {
                adapter.pauseFooter();
            }
            if (posts.size() > 0) {
                // The count is taken before addPosts. With 10 items before and 5 posts added, the
                // call is (10, 15): the old end as the start, and the adapter's new total as the
                // second argument.
                int previousItemCount = adapter.getItemCount();
                adapter.addPosts(posts, nextPageToken);
                adapter.notifyItemRangeInserted(previousItemCount, adapter.getItemCount());
            }
        }
    }

    @Override
    public void showEmpty() {
        // Empty and error results change only the adapter's footer. The posts already shown stay.
        adapter.stopFooter();
    }

    @Override
    public void showError() {
        adapter.startFooter();
    }

    //Facebook Auth Method
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // FbLoginCallback, registered on the LoginButton, is reached through this call.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives null for myTags and 0 for the position.
            this.myTags = (MyTags) bundle.getSerializable("KEY_BUNDLE_MYTAGS");
            this.myTagsPosition = bundle.getInt("KEY_BUNDLE_MYTAGS_POSITION");
        }
        // Made before onCreateView, which registers the login callback with it.
        this.callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Public so FbLoginCallback can call it. Dropping the listeners stops the hidden overlay from
     * taking touches.
     */
    public void hideSignInButton() {
        signInLayout.setVisibility(View.GONE);
        signInLayout.setOnTouchListener(null);
        signInLayout.setOnClickListener(null);
    }

    private void showSignInButton() {
        this.signInLayout.setVisibility(View.VISIBLE);
        // TouchBlockListener consumes every touch. The empty click listener makes the overlay
        // clickable, so nothing under it can be reached before sign-in.
        this.signInLayout.setOnTouchListener(new TouchBlockListener(this));
        this.signInLayout.setOnClickListener(new NoOpClickListener(this));
    }

    private void loadVideos() {
        // Set first, so a visible call made during this start does not run the logging and ad
        // steps again.
        playlistLoaded = true;
        // Each load logs the tab, counts one more interstitial and then asks AdController to try
        // showing one.
        EventLogger.logTabLoad(myTags, myTagsPosition);
        AppConfig.incrementInterstitialCount();
        AdController.getInstance().tryShowInterstitial();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is started before checkFbAccessToken can ask it for the playlist.
        presenter.onStart();
        if (!playlistLoaded) {
            loadVideos();
        }
        // Runs on every call; with a valid token the playlist is asked for, and the presenter
        // leaves a feed that already shows pages alone.
        this.checkFbAccessToken();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
        playlistLoaded = false;
        // The player is shared, so leaving this screen pauses it for every feed.
        NativeVideoPlayer.getInstance().pause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        // The hint can arrive before onCreateView. Then the views and presenter are still null, so
        // nothing is done here and onStart does the work later.
        if (getView() == null) {
            return;
        }

        // Becoming visible repeats what onStart() does. Becoming hidden only pauses the shared player.
        if (isVisible) {
            if (!playlistLoaded) {
                loadVideos();
            }
            this.checkFbAccessToken();
        } else if (!isVisible) {
            NativeVideoPlayer.getInstance().pause();
        }
    }

    @Override
    public MyTags getMyTags() {
        return this.myTags;
    }

    @Override
    public void moveToTop() {
        // Jumps straight to the first row without smooth scrolling.
        layoutManager.scrollToPosition(0);
    }


    /********************************************************************************************************************************
     * Video Scroll Listener
     ********************************************************************************************************************************/
    RecyclerView.OnScrollListener scrollListener = new FbScrollListener(this);

    @Override
    public void requestMoreVideos(int totalItemCount, String nextPageToken) {
        // Asks the presenter for the page named by nextPageToken.
        presenter.requestNextPlaylist(nextPageToken);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback also stops while the fragment is only paused, not just stopped.
        NativeVideoPlayer.getInstance().pause();
    }

    /********************************************************************************************************************************
     * Facebook Session Management method
     ********************************************************************************************************************************/

    private void checkFbAccessToken() {
        DebugLog.log("FB::checkForFBAccessToken");

        // Only one tracker is made per fragment. Its change callback is empty, so a token change
        // shows only at the next check.
        if (tokenTracker == null)
            tokenTracker = new AccessTokenChangeTracker(this);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // A null token, or one whose getToken() is empty, counts as signed out. The overlay then
        // stays up and nothing is requested.
        if (accessToken == null || accessToken.getToken().length() <= 0) {
            DebugLog.log("FB::accessToken::NULL");
            this.showSignInButton();
        } else {
            DebugLog.log("FB::accessToken::onSuccess");
            this.hideSignInButton();
            presenter.requestPlaylist();

            // The profile may still be null, and its names are only written to the debug log.
            Profile userProfile = Profile.getCurrentProfile();
            if (userProfile != null) {
                DebugLog.log("FB::UserFirstName::" + userProfile.getFirstName());
                DebugLog.log("FB::UserLastName::" + userProfile.getLastName());
                DebugLog.log("FB::UserName::" + userProfile.getName());
            }
        }
    }

    /********************************************************************************************************************************
     * Callback classes
     ********************************************************************************************************************************/

    static class AccessTokenChangeTracker extends AccessTokenTracker {

        /**
         * Kept in the tracker but never used, because the change callback does nothing.
         */
        final FbVideoListFragment fragment;

        AccessTokenChangeTracker(FbVideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        }
    }

    /********************************************************************************************************************************
     * Some Event Listeners
     ********************************************************************************************************************************/

    static class FbLoginCallback implements FacebookCallback<LoginResult> {

        /**
         * Lets the callback hide the overlay, reach the presenter and tag the sign-in events.
         */
        final FbVideoListFragment fragment;

        FbLoginCallback(FbVideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            DebugLog.log("FB::Appcode::onSuccess");
            EventLogger.logFacebookSignIn("LOGIN_SUCCESS", fragment.myTags);

            // Follows the signed-in branch of checkFbAccessToken: the overlay is hidden, then
            // posts are requested.
            fragment.hideSignInButton();

            fragment.presenter.requestPlaylist();

            // Right after login the profile may not be loaded yet, so null is logged and the names
            // are skipped.
            Profile userProfile = Profile.getCurrentProfile();
            DebugLog.log("FB::UserProfile::" + userProfile);
            if (userProfile != null) {
                DebugLog.log("FB::UserFirstName::" + userProfile.getFirstName());
                DebugLog.log("FB::UserLastName::" + userProfile.getLastName());
                DebugLog.log("FB::UserName::" + userProfile.getName());
            }
        }

        @Override
        public void onCancel() {
            // Cancel and error only log. The overlay stays up, so the user can try again.
            DebugLog.log("FB::Login::onCancel");
            EventLogger.logFacebookSignIn("LOGIN_CANCEL", fragment.myTags);
        }

        @Override
        public void onError(FacebookException exception) {
            DebugLog.log("FB::Login::onError");
            EventLogger.logFacebookSignIn("LOGIN_ERROR", fragment.myTags);
        }
    }

    static class LoginClickListener implements View.OnClickListener {

        final FbVideoListFragment fragment;

        LoginClickListener(FbVideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            DebugLog.log("FB::onClickLogin");
            EventLogger.logFacebookSignIn("LOGIN_CLICK", fragment.myTags);
            // Only public_profile read permission is asked for. Passing the fragment sends the
            // result to its onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList(new String[]{"public_profile"}));
        }
    }

    static class TouchBlockListener implements View.OnTouchListener {

        final FbVideoListFragment fragment;

        TouchBlockListener(FbVideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so it never reaches the views below the overlay.
            return true;
        }
    }

    static class NoOpClickListener implements View.OnClickListener {

        final FbVideoListFragment fragment;

        NoOpClickListener(FbVideoListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Does nothing. It is set only so the overlay counts as clickable.
         */
        @Override
        public void onClick(View v) {
        }
    }

    static class RetryClickListener implements View.OnClickListener {

        final FbVideoListFragment fragment;

        RetryClickListener(FbVideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Reload the playlist.
            fragment.presenter.requestPlaylist();
        }
    }
}
