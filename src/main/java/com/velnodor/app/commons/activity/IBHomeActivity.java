/*
 * Hosts the main screen: a drawer, a toolbar, a tab pager, and two overlay containers (a
 * tag-filtered home view and a my-likes view), plus Google sign-in and Facebook share, invite and
 * like actions. Tag and category lists come in through the TagsCategoriesView callbacks, which
 * rebuild the pager via updateTabs, start ads, hide the progress overlay and schedule the delayed
 * promotion, upgrade and hide tasks. Notification intents from onCreate and onNewIntent select a
 * tab right away or store it in pendingTabIndex until updateTabs runs. Back handling works in
 * layers: open drawer, then the visible overlay, then a fullscreen player, then a double-press
 * exit. The helper classes in this package read the package-private fields drawerLayout,
 * exitPressCount and upgradePresenter.
 */
package com.velnodor.app.commons.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.app.data.internal.MyCategory;
import com.app.data.internal.MyTags;
import com.app.data.model.AdType;
import com.app.data.sheets.DebugLog;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalrizo.graph.GraphClient;
import com.velnodor.app.commons.Base.BaseActivity;
import com.velnodor.app.commons.ads.AdController;
import com.velnodor.app.commons.adapter.TagPagerAdapter;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.callbacks.TagsCategoriesView;
import com.velnodor.app.commons.constants.RequestCodes;
import com.velnodor.app.commons.customviews.IBSlidingTabLayout;
import com.velnodor.app.commons.dialogs.BannerBuilder;
import com.velnodor.app.commons.entity.CardViewOnItemClickListener;
import com.velnodor.app.commons.entity.ExploreOnItemClickListener;
import com.velnodor.app.commons.entity.IBViewHolder;
import com.velnodor.app.commons.fbvideo.HomeFragment;
import com.velnodor.app.commons.fbvideo.MyLikesFragment;
import com.velnodor.app.commons.fbvideo.PlaylistFragment;
import com.velnodor.app.commons.fbvideo.YouTubePlayerFragment;
import com.velnodor.app.commons.presenters.IBUpgradePresenter;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

import java.util.ArrayList;

/**
 * The activity is its own listener for navigation, page changes, Google connection failures and
 * card clicks; the page-change and connection-failure callbacks are empty.
 */
public class IBHomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener,
        GoogleApiClient.OnConnectionFailedListener, CardViewOnItemClickListener,
        ExploreOnItemClickListener, TagsCategoriesView {


    /**
     * Package-private so PromotionRequestTask and UpgradeRequestTask can reach it; it is created
     * in onCreate, so onStart and those tasks depend on onCreate having run first.
     */
    IBUpgradePresenter upgradePresenter;
    /**
     * A tab index asked for by a notification before the pager could take it; updateTabs applies
     * it only when it is above 0 and below the new tab count, and it is never reset afterwards.
     */
    private int pendingTabIndex = 0;
    private LinearLayout progressLayout;
    private CoordinatorLayout parentLayout;
    /**
     * Package-private because DrawerToggleListener reads it to open the drawer.
     */
    DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ViewPager viewPager;
    private ImageView appIconView;
    private IBSlidingTabLayout slidingTabs;
    private TagPagerAdapter tabAdapter;
    /**
     * Makes initAds run at most once per visible period; onStop clears it, so the next tag
     * delivery after a return calls initAds again.
     */
    private boolean adShown = false;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private FrameLayout fragmentContainer;
    private FrameLayout myLikesContainer;
    private TextView fragmentTitle;
    private RelativeLayout fragmentTitleBar;
    private HomeFragment homeFragment;
    private MyLikesFragment myLikesFragment;
    private ImageView backArrow;
    private GoogleApiClient googleApiClient;
    private GoogleSignInOptions signInOptions;
    private YouTubePlayerFragment youtubeFragment;
    /**
     * The holder of the most recently clicked card, which pauseYoutubePlayer and
     * releaseYoutubePlayer act on.
     */
    private IBViewHolder youtubeHolder;
    /**
     * Stays null until an invite goes through AppInviteDialog; each such invite replaces it with a
     * new manager.
     */
    private CallbackManager callbackManager;

    /**
     * Counts back presses waiting for exit confirmation. Example: a back press at 0 s sets it to 1
     * and shows a toast; a second press at 2 s finishes the activity; a press at 4 s instead finds
     * it reset to 0 by the 3000 ms task and shows the toast again.
     */
    int exitPressCount;

    /**
     * Called from onActivityResult and from the cached silent sign-in in onStart; a null or failed
     * result records the user as signed out.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        if (result != null && result.isSuccess()) {
            DebugLog.log("Google handleSignInResult:" + result.isSuccess());
            // The account is read without a null check, so a successful result is expected to
            // carry one.
            GoogleSignInAccount acct = result.getSignInAccount();
            DebugLog.log("Google handleSignInResult - Name :" + acct.getDisplayName());
            DebugLog.log("Google handleSignInResult - Email :" + acct.getEmail());
            DebugLog.log("Google handleSignInResult - Token :" + (acct.getIdToken() != null ? "received" : "null"));
            AppConfig.setUserSignedIn(true);
            // Only PlaylistFragment and HomeFragment tabs have a sign-in prompt to hide; other tab
            // types are left as they are.
            if (tabAdapter.getCurrentFragment() instanceof PlaylistFragment) {
                ((PlaylistFragment) tabAdapter.getCurrentFragment()).hideSignInLayout();
            } else if (tabAdapter.getCurrentFragment() instanceof HomeFragment) {
                ((HomeFragment) tabAdapter.getCurrentFragment()).hideSignInLayout();
            }
        } else {
            DebugLog.log("Google handleSignInResult: NULL");
            AppConfig.setUserSignedIn(false);
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only intents with a NOT_ID extra are handled. TAB_INDEX picks the tab; if it is missing or
     * not a number, the tab stays 0, and a negative value is clamped to 0. Example: TAB_INDEX "3"
     * with 5 tabs loaded selects tab 3 at once, while with 2 tabs loaded it goes into
     * pendingTabIndex.
     */
    private void readNotificationIntent(Intent intent) {
        try {
            DebugLog.log("FIREBASE", "readNotificationIfAny - onTokenRefresh :: " + FirebaseInstanceId.getInstance().getToken());
            final Bundle extras = intent.getExtras();
            if (extras != null && extras.get("NOT_ID") != null) {
                DebugLog.log("FIREBASE :: extras :: " + extras.toString());
                int notTab = 0;
                // Logging errors are ignored, for example a missing TITLE extra that makes
                // toString throw, so the tab choice below still runs.
                try {
                    EventLogger.logRawEvent(extras);
                    EventLogger.logNotification(extras.get("NOT_ID").toString(), extras.get("TITLE").toString(), "OPEN");
                } catch (Exception e) {
                }
                try {
                    notTab = Integer.parseInt(extras.get("TAB_INDEX").toString());
                } catch (Exception e) {
                }
                DebugLog.log("FIREBASE :: NOT_TAB_INDEX :: " + notTab);
                if (notTab < 0) {
                    notTab = 0;
                }
                // When the index is at or past the current tab count, it is kept for a later,
                // longer tab list rather than dropped.
                if (viewPager != null && tabAdapter != null && notTab < tabAdapter.getCount()) {
                    viewPager.setCurrentItem(notTab);
                } else {
                    pendingTabIndex = notTab;
                }
            }
        } catch (Exception e) {
            // Any other failure, including one from the token lookup, is only printed, and the
            // intent then has no effect.
            e.printStackTrace();
        }

    }

    /**
     * Runs in onCreate and on each drawer open. Header view 0 must exist, or the lookup fails. The
     * welcome text is set only when the header contains a LikeView and a Facebook profile is
     * cached.
     */
    final void setupLikeView() {
        View headerView = navigationView.getHeaderView(0);
        LikeView likeView = (LikeView) headerView.findViewById(ViewIds.fb_likeView);
        if (likeView != null) {
            likeView.setLikeViewStyle(LikeView.Style.STANDARD);
            likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
            likeView.setHorizontalAlignment(LikeView.HorizontalAlignment.CENTER);
            // -1 as an ARGB colour int is opaque white.
            likeView.setForegroundColor(-1);
            likeView.setObjectIdAndType(com.app.data.config.AppConfig.getInstance().getFacebookPageLink(), LikeView.ObjectType.PAGE);
            // If the like button fails, likeFacebookPage opens the page instead.
            likeView.setOnErrorListener(new LikeErrorListener(this));

            Profile profileFB = Profile.getCurrentProfile();
            if (profileFB != null) {
                TextView welcomeView = (TextView) headerView.findViewById(ViewIds.user_welcome);
                welcomeView.setText("Hey, " + profileFB.getName() + " !");
            }
        }

    }

    /**
     * Does something only when a Facebook profile is already cached: it shows a welcome toast with
     * the name and logs the name parts.
     */
    private void logFacebookProfile() {
        Profile profileFB = Profile.getCurrentProfile();
        if (profileFB != null) {
            AppUtils.showWelcomeToast(profileFB.getName());
            DebugLog.log("FB::UserFirstName::" + profileFB.getFirstName());
            DebugLog.log("FB::UserLastName::" + profileFB.getLastName());
            DebugLog.log("FB::UserName::" + profileFB.getName());
        }
    }

    /**
     * Checks adShown first, so a second tag delivery in the same visible period does not run
     * initAds again.
     */
    private void showAd() {
        if (!adShown) {
            adShown = true;
            AdController.getInstance().initAds();
        }
    }

    private void clearAdFlag() {
        if (adShown) {
            adShown = false;
        }
    }

    /**
     * The Handler binds to the calling thread's looper, which is the main thread here. It posts
     * the promotion request at 500 ms, the upgrade request at 2000 ms and a fallback progress hide
     * at 15000 ms. Each call posts a new set of tasks, so repeated deliveries queue repeated
     * requests.
     */
    private void scheduleDelayedTasks() {
        Handler handler = new Handler();
        handler.postDelayed(new PromotionRequestTask(this), 500);
        handler.postDelayed(new UpgradeRequestTask(this), 2000);
        handler.postDelayed(new HideProgressTask(this), 15000);
    }

    /**
     * Order matters here: views exist only after setContentView; the pager needs its adapter
     * before the tabs bind to it; setupLikeView needs navigationView; onStart needs
     * upgradePresenter and googleApiClient.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_main_drawer);
        // viewPager is still null at this point, so a notification tab from the launch intent
        // always goes into pendingTabIndex.
        readNotificationIntent(getIntent());
        EventLogger.initialize(IBHomeActivity.this);

        BannerBuilder bannerBuilder = new BannerBuilder(IBHomeActivity.this);
        bannerBuilder.setStyle(5);
        bannerBuilder.setPosition(0);
        bannerBuilder.setPadding(20);
        bannerBuilder.setSpacing(10);
        bannerBuilder.show();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(DrawableIds.ic_launcher);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("    " + getString(StringIds.app_name));


        progressLayout = (LinearLayout) findViewById(ViewIds.progressbar_layout);
        parentLayout = (CoordinatorLayout) findViewById(ViewIds.parent_layout);
        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);

        HomeDrawerToggle drawerToggle = new HomeDrawerToggle(this, IBHomeActivity.this, drawerLayout, toolbar, StringIds.navigation_drawer_open, StringIds.navigation_drawer_close);
        // The toggle gets drawer events, which re-runs setupLikeView on each open; syncState
        // matches the hamburger icon to the drawer's current open state.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        navigationView = (NavigationView) findViewById(ViewIds.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        tabAdapter = new TagPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setOnPageChangeListener(this);
        // The adapter starts with no tab list; the pager is filled later by updateTabs.
        viewPager.setAdapter(tabAdapter);

        appBarLayout = (AppBarLayout) findViewById(ViewIds.appBar);
        slidingTabs = (IBSlidingTabLayout) findViewById(ViewIds.sliding_tabs);

        slidingTabs.setTabTextColors(getResources().getColor(ColorIds.sliding_tab_selected_text_color), getResources().getColor(ColorIds.sliding_tab_normal_text_color));
        slidingTabs.setDrawBottomLine(false);
        slidingTabs.setViewPager(viewPager);

        fragmentContainer = (FrameLayout) findViewById(ViewIds.fragment_container);
        myLikesContainer = (FrameLayout) findViewById(ViewIds.fragment_mylikes_container);
        fragmentTitleBar = (RelativeLayout) findViewById(ViewIds.fragment_title_bar);
        fragmentTitle = (TextView) findViewById(ViewIds.framgment_title);
        backArrow = (ImageView) findViewById(ViewIds.back_arrow);

        backArrow.setOnClickListener(new BackButtonListener(this));

        appIconView = (ImageView) findViewById(ViewIds.app_icon);

        appIconView.setOnClickListener(new DrawerToggleListener(this));

        setupLikeView();

        homeFragment = HomeFragment.getInstance();

        // Both fragments are added in one transaction committed at the end; the visibility of
        // their containers decides which one the user sees.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.fragment_container, homeFragment);
        myLikesFragment = MyLikesFragment.getInstance();
        transaction.add(ViewIds.fragment_mylikes_container, myLikesFragment).commit();

        // A null version name means the YouTube app is not installed; the user only gets a toast,
        // and setup continues.
        if (YouTubeIntents.getInstalledYouTubeVersionName(this) == null) {
            showToast(getString(StringIds.youtube_not_installed));
        }

        upgradePresenter = new IBUpgradePresenter(this);

        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(StringIds.server_client_id))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                .requestEmail()
                .build();

        // enableAutoManage connects and disconnects the client with the activity's lifecycle and
        // sends failures to the empty onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();

        String keyHash = AppUtils.getKeyHash(this);
        System.out.println("HASHKEY : " + keyHash);

        logFacebookProfile();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed; other keys, such as volume, get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shares the app's store page through a Facebook share dialog, with a hashtag made from the
     * app's full name followed by fixed tags.
     */
    private void shareApp() {
        String contentUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
        ShareHashtag.Builder builder = new ShareHashtag.Builder();
        builder.setHashtag(com.app.data.config.AppConfig.getInstance().getAppFullName() + " #FunnyVideos #AndroidApp");
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(contentUrl))
                .setContentDescription("Your best companion to fun time, daily updated funny videos")
                .setShareHashtag(builder.build())
                .setImageUrl(Uri.parse(com.app.data.config.AppConfig.getInstance().getFBAppPromoImageLink())).build();
        ShareDialog shareDialog = new ShareDialog(AppUtils.getActivity());
        shareDialog.show(content);
    }

    /**
     * Switches to the my-likes overlay by showing the title bar and the likes container and hiding
     * the home container, pager and tabs; onBackPressed undoes this.
     */
    private void showMyLikes() {
        fragmentTitle.setText("#MyLikes");
        fragmentTitleBar.setVisibility(View.VISIBLE);
        myLikesContainer.setVisibility(View.VISIBLE);
        myLikesFragment.showMyLikes();
        fragmentContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        slidingTabs.setVisibility(View.GONE);
    }

    /**
     * Uses Facebook's invite dialog when it can show; otherwise it falls back to a plain-text
     * ACTION_SEND intent with the store link.
     */
    private void inviteFriends() {
        String appLinkUrl = com.app.data.config.AppConfig.getInstance().getFBAppLink();
        String previewImageUrl = com.app.data.config.AppConfig.getInstance().getFBAppPromoImageLink();
        if (AppInviteDialog.canShow()) {
            AppInviteContent appInviteContent = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            AppInviteDialog appInviteDialog = new AppInviteDialog(IBHomeActivity.this);
            // Invite outcomes are only logged by ShareDialogCallback, reached through
            // onActivityResult.
            callbackManager = CallbackManager.Factory.create();
            appInviteDialog.registerCallback(callbackManager, new ShareDialogCallback(this));
            appInviteDialog.show(appInviteContent);
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch \"Funny, Trendy, Viral videos\" via " + com.app.data.config.AppConfig.getInstance().getAppFullName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Your best companion to fun time, daily updated funny videos\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }
    }

    /**
     * Tries the market: URI first, and if no app handles it, opens the web store page. The flags
     * launch the store as a separate task that is not kept in history.
     */
    private void openStoreRating() {
        final Uri uri = Uri.parse("market://details?id=" + getPackageName());
        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }

    }

    /**
     * Reached from the drawer's like item and from LikeErrorListener. It opens the page by its ID
     * in the Facebook app when that app is installed, and otherwise opens the page's web link.
     */
    final void likeFacebookPage() {
        GraphClient.getInstance().likePost("YOUR_FACEBOOK_OBJECT_ID");
        try {
            // Throws when the Facebook app is not installed, falling back to the web page
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.facebook.katana", 0);
            int versionCode = packageInfo.versionCode;
            String pageUri = "fb://page/" + com.app.data.config.AppConfig.getInstance().getFacebookPageID();
            Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUri));
            fbIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            AppUtils.getActivity().startActivity(fbIntent);
        } catch (Exception exception) {
            AppUtils.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(com.app.data.config.AppConfig.getInstance().getFacebookPageLink())));
        }
    }


    /**
     * A null tag is ignored. Otherwise it filters homeFragment by the tag and shows its container
     * as an overlay titled "#" plus the tag name, hiding the likes, pager and tabs.
     */
    @Override
    public void OnExploreItemClick(MyTags tags, int position) {
        if (tags != null) {
            EventLogger.logExploreItemClick(tags, position);
            homeFragment.applyMyTags(tags);
            fragmentTitle.setText("#" + tags.getName());
            fragmentTitleBar.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.VISIBLE);
            myLikesContainer.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            slidingTabs.setVisibility(View.GONE);
        }
    }

    /**
     * Only one player fragment, tagged YT_FRAGMENT, exists at a time: the old one is removed and
     * the new one is added into the clicked card's view in the same transaction.
     */
    @Override
    public void OnYoutubeCardClick(YTVideo video, IBViewHolder holder) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("YT_FRAGMENT");
        if (fragment != null) {
            transaction.remove(fragment);
        }
        youtubeHolder = holder;
        youtubeFragment = YouTubePlayerFragment.newInstance(video, holder);
        transaction.add(holder.getViewId(), youtubeFragment, "YT_FRAGMENT").commit();
    }


    /**
     * Page changes need no handling here; the three page callbacks below are empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int state) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * A null list is only logged. The adapter is detached before its data is replaced, then
     * attached again and the tabs rebound, so the pager and tab strip rebuild from the new list.
     */
    public void updateTabs(ArrayList<MyTags> tabList, ArrayList<MyCategory> categoryList) {
        DebugLog.log("#TabLoad::updateTabAndCategoryList::tabList::" + tabList);
        if (tabList != null) {
            DebugLog.log("#TabLoad::updateTabAndCategoryList::tabList::" + tabList.size());
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            tabAdapter.setTabsAndCategories(tabList, categoryList);
            viewPager.setAdapter(tabAdapter);
            slidingTabs.setViewPager(viewPager);

            //Show particular tab if there is some intent or event
            if (pendingTabIndex > 0 && pendingTabIndex < tabList.size()) {
                viewPager.setCurrentItem(pendingTabIndex);
            }
            // Ad counters restart after every rebuild of the tabs.
            AdController.getInstance().resetCounters();
        }
    }

    /**
     * Each known item logs a label and then acts; the rate and feedback items both open the store
     * page. Unknown IDs still close the drawer, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == ViewIds.nav_mylikes) {
            EventLogger.logHamburgerClick("MY_LIKES");
            showMyLikes();
        } else if (id == ViewIds.nav_rate) {
            EventLogger.logHamburgerClick("RATE_5_STAR");
            openStoreRating();

        } else if (id == ViewIds.nav_share) {
            EventLogger.logHamburgerClick("SHARE_WITH_FRIEND");
            shareApp();

        } else if (id == ViewIds.nav_send) {
            EventLogger.logHamburgerClick("WRITE_FEEDBACK");
            openStoreRating();
        } else if (id == ViewIds.nav_like_us) {
            EventLogger.logHamburgerClick("LIKE_FACEBOOK_PAGE");
            likeFacebookPage();
        } else if (id == ViewIds.nav_invite) {
            EventLogger.logHamburgerClick("FRIENDS_INVITE");
            inviteFriends();
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * A null or empty list is only logged, so the progress overlay stays up. On a non-empty list
     * it shows ads unless the ad type is NONE, hides progress at once only after the first launch,
     * and schedules the delayed tasks every time.
     */
    @Override
    public void showTagsAndCategories(ArrayList<MyTags> tabPlaylist, ArrayList<MyCategory> categoryList) {
        if (tabPlaylist != null && tabPlaylist.size() != 0) {
            DebugLog.log("#TabLoad::updateCachedResult::tabPlaylist::" + tabPlaylist.size());
            updateTabs(tabPlaylist, categoryList);
            if (AppConfig.getAdType() != AdType.NONE) {
                showAd();
            }
            if (AppConfig.getAppLaunches() > 1) {
                hideProgress();
            }
            scheduleDelayedTasks();
        } else {
            DebugLog.log("#TabLoad::updateCachedResult::tabPlaylist::NULL");
        }
    }

    /**
     * Both lists must be non-null, since their sizes are logged first. Unlike
     * showTagsAndCategories, this always hides progress and schedules no delayed tasks.
     */
    @Override
    public void showFilteredTagsAndCategories(ArrayList<MyTags> tabPlaylist, ArrayList<MyCategory> categoryList) {
        DebugLog.log("#TabLoad::handleResult::" + tabPlaylist.size() + "::categoryList::" + categoryList.size());
        hideProgress();
        updateTabs(tabPlaylist, categoryList);
        if (AppConfig.getAdType() != AdType.NONE) {
            showAd();
        }
    }

    @Override
    public MyTags getMyTags() {
        // Returns the tags of the tab the adapter reports as current.
        return tabAdapter.getCurrentTags();
    }

    @Override
    public void clearTagsAndCategories() {
        // Only shows the progress overlay; the current tabs stay until new lists arrive.
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also called by HideProgressTask.
     */
    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    public GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }

    /**
     * The result returns to onActivityResult under RequestCodes.requestCode.
     */
    public void startSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RequestCodes.requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once an invite was sent, results also reach its callback manager, which keeps only its
        // own request code. Google sign-in has its own code below.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        // A failed or cancelled sign-in reaches handleSignInResult, which records the user as
        // signed out.
        if (requestCode == RequestCodes.requestCode) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Handles back in layers, and each press handles only one: close the drawer, close an overlay,
     * stop a fullscreen player, and finally ask for exit confirmation.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // An open overlay, whether tag or likes, closes and brings the pager and tabs back.
            if (fragmentContainer.isShown() || myLikesContainer.isShown()) {
                fragmentTitleBar.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.GONE);
                myLikesContainer.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                slidingTabs.setVisibility(View.VISIBLE);
            } else {
                // In fullscreen, back stops playback instead of moving toward exit.
                if (youtubeFragment != null && youtubeFragment.isFullscreen()) {
                    youtubeFragment.stopPlayback();
                } else {
                    if (exitPressCount == 1) {
                        finish();
                    } else {
                        // showInitialInterstitial runs on every first exit press; its result only
                        // decides which of two reset tasks is posted, and both set exitPressCount
                        // to 0 after 3000 ms.
                        if (AdController.getInstance().showInitialInterstitial()) {
                            exitPressCount++;
                            showToast(getString(StringIds.app_exit_message));
                            new Handler().postDelayed(new ExitCountResetTask(this), 3000);
                        } else {
                            exitPressCount++;
                            showToast(getString(StringIds.app_exit_message));
                            new Handler().postDelayed(new ExitCountResetDelayTask(this), 3000);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.log("FIREBASE", "onNewIntent");
        // Once the activity exists the pager is set up, so a notification tap can switch tabs
        // right away when the index fits the current tab count.
        readNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventLogger.deactivateApp(IBHomeActivity.this);
        // Pauses videos in the current tab, if there is one, when the screen leaves the
        // foreground.
        if (tabAdapter != null && tabAdapter.getCurrentFragment() != null) {
            tabAdapter.getCurrentFragment().pauseVideos();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.activateApp(IBHomeActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The upgrade check runs only until the presenter reports it done, so later starts skip
        // it.
        upgradePresenter.onStart();
        if (!upgradePresenter.isCheckDone()) {
            upgradePresenter.checkForUpgrade();
        }

        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
        DebugLog.log("Google opr.isDone() : " + opr.isDone());
        // Only a cached result is handled; when the silent sign-in is still pending, nothing here
        // waits for it.
        if (opr.isDone()) {
            DebugLog.log("Google cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        upgradePresenter.onStop();
        // Resets adShown so ads start again after the next tag delivery.
        clearAdFlag();
    }

    @Override
    public void pauseYoutubePlayer() {
        DebugLog.log("pauseYoutubePlayer");
        // Pauses the player only while the last clicked card reports its player as on.
        if (youtubeHolder != null && youtubeHolder.isPlayerOn()) {
            DebugLog.log("onPause");
            youtubeHolder.pauseVideoPlayer();
        }
    }

    @Override
    public void releaseYoutubePlayer() {
        DebugLog.log("releaseYoutubePlayer");
        if (youtubeHolder != null) {
            DebugLog.log("release");
            // Releases the last clicked card's player; youtubeHolder keeps pointing at that holder
            // afterwards.
            youtubeHolder.releasePlayer();
        }
    }
}
