/*
 * Runs the home video feed. The feed is a RecyclerView filled by YtVideoAdapter, with data from
 * IBYoutubePresenter, which calls back through the VideoFeedView methods. Before the playlist is
 * requested, Facebook sign-in is checked. A missing or empty access token shows a sign-in overlay
 * that blocks touches. A valid token, or a successful login through LoginButton, hides the overlay
 * and asks the presenter for the playlist. applyMyTags, onRefresh, onResume, retry and the login
 * callback all lead into presenter.requestPlaylist. They assume onCreateView has already set the
 * presenter, adapter and views.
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

public class HomeFragment extends BaseFragment implements OnRefreshListener, FooterMoveTopListener, IBMyTagFragment, LastItemReachedListener, VideoFeedView {

    /**
     * Shared by getInstance; onDestroy clears it.
     */
    private static HomeFragment instance = null;
    PreCachingLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    YtVideoAdapter adapter;
    RecyclerView recyclerView;
    IBYoutubePresenter presenter;
    /**
     * Created with the field, so the same listener exists before the RecyclerView is built and is
     * added to it in onCreateView.
     */
    OnScrollListener scrollListener = new HomeScrollListener(this);
    IBHomeActivity activity;
    private MyTags myTags;
    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private TextView errorText;
    private Button retryButton;
    private LinearLayout signInLayout;
    private LoginButton loginButton;
    /**
     * Created in onCreate. It receives Facebook login results through onActivityResult and passes
     * them to the callback registered on loginButton.
     */
    private com.facebook.CallbackManager callbackManager;

    private void showSignInLayout() {

        // The overlay gets a touch listener that consumes touches and a click listener that does
        // nothing, so the feed underneath cannot be used until sign-in.
        this.signInLayout.setVisibility(View.VISIBLE);
        this.signInLayout.setOnTouchListener(new HomeConsumeTouchListener(this));
        this.signInLayout.setOnClickListener(new HomeNoOpClickListener(this));

    }

    /**
     * Decides between the feed and the sign-in overlay. It needs signInLayout and the presenter
     * from onCreateView, so calling it before the view exists fails on null.
     */
    private void checkFacebookToken() {
        DebugLog.log("FB::checkForFBAccessToken");
        // A tag whose sign-in type is NO skips the Facebook check completely. The overlay is
        // hidden here, but no playlist is requested, so the caller must do that.
        if (myTags != null && myTags.getSignInType() != null && myTags.getSignInType() == SignInType.NO) {
            hideSignInLayout();
            return;
        }
        // One tracker a fragment, stopped by BaseFragment.onDestroy; its token callback is empty.
        if (tokenTracker == null)
            tokenTracker = new HomeTokenTracker(this);
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A non-null token whose getToken() is empty is treated the same as a missing token.
        if (accessToken != null && accessToken.getToken().length() > 0) {
            DebugLog.log("FB::accessToken::onSuccess");
            this.hideSignInLayout();
            presenter.requestPlaylist();
        } else {
            DebugLog.log("FB::accessToken::NULL");
            showSignInLayout();

        }

    }

    /**
     * Creates the shared fragment on the first call; later calls return the same one until it is
     * destroyed.
     */
    public static HomeFragment getInstance() {
        if (instance == null)
            instance = new HomeFragment();

        return instance;
    }


    /**
     * Removing both listeners undoes showSignInLayout, and touches reach the feed again.
     */
    public void hideSignInLayout() {
        this.signInLayout.setVisibility(View.GONE);
        this.signInLayout.setOnTouchListener(null);
        this.signInLayout.setOnClickListener(null);
    }

    @Override
    public void showLoading() {
        // The swipe spinner is stopped so that only the central progress bar shows while the list
        // and error layouts are hidden.
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // The adapter is emptied and attached again, so the RecyclerView drops its cached views
        // and lays out from an empty list.
        adapter.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showEmpty() {
        // Both showEmpty and showError work only through the adapter's footer, not through the
        // full-screen error layout.
        adapter.stopFooter();
    }

    @Override
    public void showError() {
        adapter.startFooter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must be an IBHomeActivity; the same object is cast to CardViewOnItemClickListener
        // below.
        activity = (IBHomeActivity) getActivity();
        View rootView = inflater.inflate(LayoutIds.fragment_home_list, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressbar);
        errorLayout = (LinearLayout) rootView.findViewById(ViewIds.error_layout);
        errorText = (TextView) rootView.findViewById(ViewIds.error_textview);
        retryButton = (Button) rootView.findViewById(ViewIds.retry_button);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipe_refresh_news_container);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        // The feed is laid out in a PreCachingLayoutManager, which HomeScrollListener also reads
        // to find the fully visible cards.
        layoutManager = new PreCachingLayoutManager(getActivity());
        // 1: vertical orientation
        layoutManager.setOrientation(1);
        layoutManager.setExtraLayoutSpace(AppUtils.getScreenHeight());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new YtVideoAdapter(this, (CardViewOnItemClickListener) getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // myTags is still null here unless it was set earlier; applyMyTags later passes the real
        // tag to the presenter.
        presenter = new IBYoutubePresenter(this, myTags, this);
        retryButton.setOnClickListener(new HomeRetryClickListener(this));
        signInLayout = (LinearLayout) rootView.findViewById(ViewIds.parent_signin_layout);
        SignInButton signInButton = (SignInButton) rootView.findViewById(ViewIds.btn_google_sign_in);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setScopes(activity.getSignInOptions().getScopeArray());
        signInButton.setOnClickListener(new HomeSignInClickListener(this));
        // The Google sign-in button is set up but hidden; only the Facebook LoginButton is shown.
        signInButton.setVisibility(View.GONE);

        loginButton = (LoginButton) rootView.findViewById(ViewIds.login_button);
        loginButton.setVisibility(View.VISIBLE);
        // With the fragment set, the login result comes back through this fragment's
        // onActivityResult, which passes it on to callbackManager.
        loginButton.setFragment(this);
        // callbackManager is assigned in onCreate; if that has not run yet, null is registered
        // here.
        loginButton.registerCallback(callbackManager, new HomeLoginCallback(this));
        loginButton.setOnClickListener(new HomeLoginClickListener(this));

        return rootView;
    }

    @Override
    public void onRefresh() {
        // The reset comes first, so the request starts a fresh playlist instead of continuing the
        // previous one.
        presenter.resetPlaylist();
        presenter.requestPlaylist();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the Facebook callback manager, which acts on the
        // results that belong to it.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = com.facebook.CallbackManager.Factory.create();
    }


    /**
     * The presenter is reset before the tag changes, so no old pages mix with the new tag's feed.
     * When a token is present, checkFacebookToken requests the playlist again after the request
     * made here.
     */
    public void applyMyTags(MyTags myTags) {
        presenter.resetPlaylist();
        this.myTags = myTags;
        presenter.setMyTags(myTags);
        presenter.requestPlaylist();
        checkFacebookToken();
        AppConfig.incrementInterstitialCount();

    }

    @Override
    public void showPlaylistResponse(YTPlaylistResponse playlistResponse) {

        // With at most one item in the adapter, the full-screen error layout takes the place of
        // the list. For example, a failed first load shows the error layout, while a failed next
        // page only sets the footer message.
        if (adapter.getItemCount() <= 1) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            // The error text is replaced only when the network is up and an error exists;
            // otherwise it keeps whatever it showed before.
            if (AppUtils.isNetworkAvailable() && playlistResponse.getVolleyError() != null) {
                errorText.setText(playlistResponse.getVolleyError().getMessage());
            }


        } else {
            // A null footer message is passed when the response has no error.
            if (playlistResponse.getVolleyError() != null)
                adapter.setFooterMessage(playlistResponse.getVolleyError().getMessage());
            else
                adapter.setFooterMessage(null);

        }
    }

    @Override
    public void showVideos(List<YTVideo> videos, String nextPageToken) {
        // A null list changes nothing on screen. An empty but non-null list still hides the error
        // and progress views and may pause the footer.
        if (videos != null) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A null or empty token means there is no further page, so the footer stops asking for
            // more.
            if (nextPageToken == null || nextPageToken.length() == 0)
                adapter.pauseFooter();
            if (videos.size() > 0) {
                // The size before adding is the start passed to notifyItemRangeInserted, e.g. 11
                // before and 21 after adding ten videos.
                int initialSize = adapter.getItemCount();
                adapter.addVideos(videos, nextPageToken);
                adapter.notifyItemRangeInserted(initialSize, adapter.getItemCount());
            }
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public MyTags getMyTags() {
        return myTags;
    }

    @Override
    public void moveToTop() {
        // This jumps straight to the first item, without a smooth scroll.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void requestMoreVideos(int totalItemsCount, String nextPageToken) {
        // The item count is ignored; only the page token selects the next page.
        presenter.requestNextPlaylist(nextPageToken);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every call to onResume(), so the sign-in state is checked again and the playlist may be
        // requested again, unless the feed already shows pages.
        this.checkFacebookToken();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next screen gets a fragment of its own, and this one no longer holds the old screen.
        instance = null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
