/*
 * Robolectric tests of the home activity's own work, started through the AppTest base and driven
 * on the main looper with settle and waitFor. Small helpers find a showing dialog by a view inside
 * it, count every dialog shown with a given view, read tab titles from the pager, step the looper
 * while the drawer slides, play the first YouTube card and pop the next started activity. Several
 * tests end a launch with pause, stop and destroy and then call startHome again, so state kept
 * across launches, such as launch counts, promotions and the rating banner, is seen as a later
 * launch would see it.
 */
package com.velnodor.app.home;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import com.app.data.model.AdType;
import com.velnodor.app.AppTest;
import com.velnodor.app.commons.cards.YoutubeCardViewHolder;
import com.velnodor.app.commons.dialogs.PromoDialogManager;
import com.velnodor.app.commons.fbvideo.YouTubePlayerFragment;
import com.velnodor.app.commons.utils.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's own jobs: start paths, drawer, upgrade, promotions, back and exit, banner. */
public class HomeJobsTest extends AppTest {

    /**
     * Store link that rate, send, the forced upgrade button and the banner's rate button are all
     * checked to open.
     */
    private static final String STORE = "market://details?id=com.velnodor.app";

    /**
     * Tests write keys into this preferences file before startHome, so the launch reads them.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog dialogWith(int viewId) {
        // Goes over every dialog recorded as shown and keeps only one that is still showing, so a
        // dismissed dialog with the same view is passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    private int count(int viewId) {
        int n = 0;
        // Dismissed dialogs are counted too, so this gives how many times a dialog of that kind
        // was shown during the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(viewId) != null) n++;
        return n;
    }

    private String tab(int i) {
        return ((ViewPager) home.findViewById(ViewIds.view_pager)).getAdapter().getPageTitle(i).toString().trim();
    }

    /** Draws the frames of the drawer's slide, as the host would. */
    private static void frames(View view) {
        // Forty 20 ms steps move the clock by 800 ms; the computeScroll after each step advances
        // the drawer's scroller the way a drawn frame would.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            view.computeScroll();
        }
    }

    /** Plays the first card of the current tab inline and gives its view. */
    private View playFirstCard() {
        RecyclerView list = (RecyclerView) currentPage().getView().findViewById(ViewIds.recycler_view);
        // Waits for a first child whose holder is a YouTube card, because the tab fills its list
        // asynchronously.
        waitFor(() -> list.getChildCount() > 0 && list.getChildViewHolder(list.getChildAt(0)) instanceof YoutubeCardViewHolder);
        View card = list.getChildAt(0);
        card.findViewById(ViewIds.video_thumbnail).performClick();
        // Returns only once the holder reports its player on, so callers can use the player's
        // controls.
        waitFor(((YoutubeCardViewHolder) list.getChildViewHolder(card))::isPlayerOn);
        return card;
    }

    private Intent next() {
        // Gives the oldest activity start still queued on the home activity, or null when none is
        // left.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void storedLocaleLoadsItsOwnSheetWithoutAskingTheIpLocale() {
        // commit writes synchronously, so the locale is stored before the activity starts.
        prefs().edit().putString("KEY_LOCALE", "US").commit();
        startHome();
        // The US row names its sheet by a full URL; its version and ad type are kept for US.
        waitFor(() -> AppConfig.getVersion("US") == 2);
        assertEquals(AdType.FBAD, AppConfig.getAdType());
        assertEquals("US", AppConfig.getLocale(false));
        assertEquals("#funny", tab(0));
    }

    @Test
    public void cachedSheetVersionKeepsTheBundledTabs() {
        prefs().edit().putString("KEY_LOCALE", "IN").putInt("KEY_VERSIONIN", 3).putInt("KEY_APP_LAUNCHES", 1).commit();
        startHome();
        // Gives any fetch three seconds to land before the tabs are read.
        settle(3000);
        // The version sheet still says 3 for IN, so the tags sheet is not fetched again.
        assertEquals("#funny", tab(0));
        assertEquals(AdType.NONE, AppConfig.getAdType());
    }

    @Test
    public void drawerItemsStartTheirActions() {
        startHome();
        NavigationView nav = (NavigationView) home.findViewById(ViewIds.nav_view);
        // performIdentifierAction runs the item's menu handling as a tap would.
        nav.getMenu().performIdentifierAction(ViewIds.nav_rate, 0);
        assertEquals(STORE, next().getDataString());
        nav.getMenu().performIdentifierAction(ViewIds.nav_send, 0);
        assertEquals(STORE, next().getDataString());

        nav.getMenu().performIdentifierAction(ViewIds.nav_share, 0);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text holds the http store page address rather than the market link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://play.google.com/store/apps/details?id=com.velnodor.app"));

        // Without the Facebook app the page opens on the web.
        nav.getMenu().performIdentifierAction(ViewIds.nav_like_us, 0);
        assertEquals("https://www.facebook.com/1048576001", next().getDataString());

        // The invite dialog can't show here, so a plain-text share with the store link goes out.
        nav.getMenu().performIdentifierAction(ViewIds.nav_invite, 0);
        Intent invite = next();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals("text/plain", invite.getType());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.velnodor.app"));
        // Five items popped five starts and nothing is left, so each item started exactly one
        // activity.
        assertNull(next());
    }

    @Test
    public void thirdLaunchShowsTheUpgradeOfTheSheetAboveThisVersion() throws Exception {
        // Version 4 installed: the sheet's next version, 5, forces the update.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.velnodor.app").versionCode = 4;
        // Three launches in one process, each left with back, the upgrade sheet read each time.
        for (int launch = 1; launch < 3; launch++) {
            // The loop runs for launch 1 and 2 only, leaving the third launch to the startHome
            // after it.
            startHome();
            settle(3000);
            assertNull(dialogWith(ViewIds.btn_app_upgrade));
            // Tearing down the controller ends this launch, so the next startHome counts as a new
            // one.
            controller.pause().stop().destroy();
        }
        startHome();
        waitFor(() -> dialogWith(ViewIds.btn_app_upgrade) != null);
        Dialog dialog = dialogWith(ViewIds.btn_app_upgrade);
        // The dialog is built on the home activity itself, which is the base context of its
        // wrapper.
        assertSame(home, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals("This version stops working soon", ((TextView) dialog.findViewById(ViewIds.text_dialog)).getText().toString());
        // A forced upgrade hides Later, unlike the unforced notice in ConfigRulesTest.
        assertEquals(View.GONE, dialog.findViewById(ViewIds.btn_later).getVisibility());
        dialog.findViewById(ViewIds.btn_app_upgrade).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE, next().getDataString());
    }

    @Test
    public void promotionOfAnAppNotInstalledShowsOnTheNextTabLoadAndOpensItsUrl() {
        // Installs one package with its application info set; the promo expected below is for a
        // different package, which stays uninstalled.
        PackageInfo tunes = new PackageInfo();
        tunes.packageName = "com.velnodor.tunes";
        tunes.applicationInfo = new ApplicationInfo();
        tunes.applicationInfo.packageName = tunes.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tunes);
        // A first launch reads the promotions and is left with back; a later launch shows one.
        startHome();
        // The first launch only needs its promotions loaded; no dialog is checked on it.
        waitFor(() -> PromoDialogManager.getInstance().hasPromos());
        controller.pause().stop().destroy();
        startHome();
        // Ends once promotions are loaded or once a promo dialog is already showing.
        waitFor(() -> PromoDialogManager.getInstance().hasPromos() || dialogWith(ViewIds.promo_image) != null);
        if (dialogWith(ViewIds.promo_image) == null) {
            // After a video is played, a tab loading for the first time is where the interstitial
            // pacing shows a promo.
            playFirstCard();
            ((ViewPager) home.findViewById(ViewIds.view_pager)).setCurrentItem(2);
            waitFor(() -> dialogWith(ViewIds.promo_image) != null);
        }
        Dialog dialog = dialogWith(ViewIds.promo_image);
        assertSame(home, ((ContextWrapper) dialog.getContext()).getBaseContext());
        // Exactly one promo dialog was shown over both launches.
        assertEquals(1, count(ViewIds.promo_image));
        assertEquals("Velnodor News", ((TextView) dialog.findViewById(ViewIds.text_title)).getText().toString());
        dialog.findViewById(ViewIds.promo_image).performClick();
        assertFalse(dialog.isShowing());
        // Tapping the image dismisses the dialog and opens the market link of the promoted
        // package.
        assertEquals("market://details?id=com.velnodor.news", next().getDataString());
    }

    @Test
    public void backClosesDrawerOverlaysAndFullscreenThenExitsOnASecondPressWithin3s() {
        startHome();
        // Keys other than back, such as volume, are left to the default handling.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        DrawerLayout drawer = (DrawerLayout) home.findViewById(ViewIds.drawer_layout);
        // The app icon opens the drawer, and frames plays its slide before the open check.
        home.findViewById(ViewIds.app_icon).performClick();
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(8388611));
        home.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(8388611));

        View pager = home.findViewById(ViewIds.view_pager);
        ((NavigationView) home.findViewById(ViewIds.nav_view)).getMenu().performIdentifierAction(ViewIds.nav_mylikes, 0);
        // My likes hides the pager, and back brings it back.
        assertEquals(View.GONE, pager.getVisibility());
        home.onBackPressed();
        assertEquals(View.VISIBLE, pager.getVisibility());

        playFirstCard().findViewById(ViewIds.yt_fullscreen_layout).performClick();
        YouTubePlayerFragment player = (YouTubePlayerFragment) home.getSupportFragmentManager().findFragmentByTag("YT_FRAGMENT");
        assertTrue(player.isFullscreen());
        home.onBackPressed();
        assertFalse(player.isFullscreen());
        // None of these presses showed the exit toast, because each one had something to close.
        assertNull(ShadowToast.getLatestToast());

        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // 3.1 s is past the 3 s window, so the next back counts as a first press again; only the
        // press right after it finishes the activity.
        settle(3100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void startBannerRatesOnceOrComesBackOnTheNextLaunch() {
        startHome();
        Dialog banner = dialogWith(ViewIds.ratingBar);
        assertNotNull(banner);
        // Rate later dismisses the banner and starts nothing.
        banner.findViewById(ViewIds.btn_rate_later).performClick();
        assertFalse(banner.isShowing());
        assertNull(next());

        controller.pause().stop().destroy();
        startHome();
        // The banner shows again on the next launch, since it was not rated.
        banner = dialogWith(ViewIds.ratingBar);
        banner.findViewById(ViewIds.btn_rate_me).performClick();
        assertFalse(banner.isShowing());
        assertEquals(STORE, next().getDataString());

        controller.pause().stop().destroy();
        startHome();
        // After rating, the third launch adds no banner: the count of banners ever shown stays at
        // two.
        assertEquals(2, count(ViewIds.ratingBar));
    }
}
