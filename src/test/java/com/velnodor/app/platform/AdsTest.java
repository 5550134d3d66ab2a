/*
 * Drives the home screen and the ad controller under Robolectric to check where ad cards land in a
 * video feed and when interstitials are shown. The end-to-end tests start the home screen, wait
 * for the current tab's list with feed(), and read view types and bound holders from its adapter.
 * The other tests set the context and ad type in AppConfig directly and call the AdController
 * singleton, so counts kept in AppConfig carry from one call to the next within a test. Shown
 * interstitials are counted as log lines under the tag "Ads", so ShadowLog is cleared before any
 * count that must start from zero.
 */
package com.velnodor.app.platform;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.resources.StringIds;
import app.resources.ViewIds;

import com.app.data.model.AdType;
import com.velnodor.app.AppTest;
import com.velnodor.app.commons.ads.AdController;
import com.velnodor.app.commons.ads.AdmobManager;
import com.velnodor.app.commons.ads.FacebookAdManager;
import com.velnodor.app.commons.cards.AdExpressViewHolder;
import com.velnodor.app.commons.cards.NativeAdViewHolder;
import com.velnodor.app.commons.fbvideo.PlaylistFragment;
import com.velnodor.app.commons.internal.AdCardYoutube;
import com.velnodor.app.commons.internal.ViewType;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import torvetor.ytengine.models.YTVideo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdsTest extends AppTest {

    /** The current tab's list once its first page is in. */
    private RecyclerView feed() {
        // A one-slot array lets the lambda pass the list it found back out, since a lambda can
        // only read effectively final locals.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            View page = currentPage().getView();
            // getView() is null until the fragment has built its view, so the lookup keeps polling
            // instead of failing.
            list[0] = page == null ? null : (RecyclerView) page.findViewById(ViewIds.recycler_view);
            // A count above one is taken as the first page having been added; a single item is not
            // enough.
            return list[0] != null && list[0].getAdapter().getItemCount() > 1;
        });
        return list[0];
    }

    /** The holder bound at a position after the list has scrolled there. */
    private RecyclerView.ViewHolder boundAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns a holder for a row that has been laid out,
        // so the list scrolls there and gets 300 ms to lay it out; without this an off-screen
        // position gives null.
        list.scrollToPosition(position);
        settle(300);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Interstitials the ad services were asked to show since the last clear. */
    private static int interstitialsShown() {
        // Each show is expected to write one line under this tag, so the count only means
        // something relative to the last ShadowLog.clear().
        return ShadowLog.getLogsForTag("Ads").size();
    }

    @Test
    public void admobLocaleGetsExpressCardsAndBackShowsTheInitialInterstitial() {
        startHome();
        // The IP locale is IN, whose version row carries ADMOB.
        assertEquals(AdType.ADMOB, AppConfig.getAdType());
        RecyclerView list = feed();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Ten videos with a card at 3, 7 and 11, then the footer.
        assertEquals(14, adapter.getItemCount());
        // Only the 13 content rows are checked; index 13 is the footer, whose view type is not
        // pinned here.
        for (int i = 0; i < 13; i++) {
            boolean ad = i == 3 || i == 7 || i == 11;
            assertEquals("position " + i, (ad ? ViewType.AD_ADMOB_NATIVE_EXPRESS : ViewType.YT_VIDEO).getValue(), adapter.getItemViewType(i));
        }
        RecyclerView.ViewHolder card = boundAt(list, 7);
        assertTrue(card instanceof AdExpressViewHolder);
        assertEquals(View.VISIBLE, card.itemView.getVisibility());

        // The pause lets earlier ad work finish before the log is cleared, so the single count
        // after back belongs to the back press alone.
        settle(1000);
        ShadowLog.clear();
        // Back on the home screen is expected to show the initial interstitial and an exit toast
        // instead of finishing the activity.
        home.onBackPressed();
        settle(100);
        assertEquals(1, interstitialsShown());
        assertEquals(home.getString(StringIds.app_exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void fbadLocaleGetsFacebookNativeCardsOnceTheNativeAdHasLoaded() {
        // Writing KEY_LOCALE before start makes the app choose FBAD instead of the ADMOB seen in
        // the first test.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putString("KEY_LOCALE", "US").commit();
        startHome();
        assertEquals(AdType.FBAD, AppConfig.getAdType());
        final RecyclerView list = feed();
        settle(500);
        // A pull to refresh brings the page again, now with the Facebook native ad at hand.
        ((PlaylistFragment) currentPage()).onRefresh();
        // Row 3 turning into AD_FB_NATIVE marks the refreshed page; the count check keeps
        // getItemViewType(3) from being asked of a list that is too short.
        waitFor(() -> list.getAdapter().getItemCount() > 4 && list.getAdapter().getItemViewType(3) == ViewType.AD_FB_NATIVE.getValue());
        assertEquals(ViewType.AD_FB_NATIVE.getValue(), list.getAdapter().getItemViewType(7));
        RecyclerView.ViewHolder card = boundAt(list, 3);
        assertTrue(card instanceof NativeAdViewHolder);
        assertEquals(View.VISIBLE, card.itemView.getVisibility());
    }

    /**
     * Builds blank videos of the given size to feed to injectYoutubeAds.
     */
    private static List<YTVideo> videos(int count) {
        List<YTVideo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(new YTVideo());
        return list;
    }

    /** Where the cards went, with their types, e.g. "3:6 7:6". */
    private static String cards(List<YTVideo> list) {
        StringBuilder out = new StringBuilder();
        // Positions are indices in the injected list, so they already count earlier cards; the
        // number after the colon is the card's ViewType value.
        for (int i = 0; i < list.size(); i++)
            if (list.get(i) instanceof AdCardYoutube)
                out.append(out.length() > 0 ? " " : "").append(i).append(':').append(((AdCardYoutube) list.get(i)).getAdViewType().getValue());
        return out.toString();
    }

    @Test
    public void cardsGoAtThreeSevenElevenByTheSheetsAdType() {
        AppUtils.setContext(RuntimeEnvironment.getApplication());
        AdController ads = AdController.getInstance();
        assertEquals(AdType.ADMOB, AdType.fromString("admob"));
        assertEquals(AdType.FBAD, AdType.fromString("FBAD"));
        assertEquals(AdType.SHOWAD, AdType.fromString("ShowAd"));
        // Matching ignores case, as "admob" and "ShowAd" show, and anything else, including empty,
        // null and an unknown name, maps to NONE.
        assertEquals(AdType.NONE, AdType.fromString(""));
        assertEquals(AdType.NONE, AdType.fromString(null));
        assertEquals(AdType.NONE, AdType.fromString("BANNER"));

        // With NONE the page comes back with no cards at all.
        AppConfig.setAdType("NONE");
        assertEquals("", cards(ads.injectYoutubeAds(videos(10))));

        AppConfig.setAdType("ADMOB");
        AdmobManager.getInstance().init();
        List<YTVideo> page = ads.injectYoutubeAds(videos(10));
        assertEquals(13, page.size());
        assertEquals("3:6 7:6 11:6", cards(page));
        // A card goes in at 3, 7 and 11 only while a video follows it: 10 videos give 0-2, card,
        // 4-6, card, 8-10, card, 12, which is 13 rows; 7 give two cards, 4 give one, and 3 give
        // none.
        assertEquals("3:6 7:6", cards(ads.injectYoutubeAds(videos(7))));
        assertEquals("3:6", cards(ads.injectYoutubeAds(videos(4))));
        assertEquals("", cards(ads.injectYoutubeAds(videos(3))));

        // Both networks: once the Facebook native ad is in, the cards alternate between them.
        AppConfig.setAdType("SHOWAD");
        FacebookAdManager.getInstance().loadNativeAd();
        settle(100);
        // Under SHOWAD with the Facebook native ad loaded the middle card takes type 4, while the
        // outer ones keep the 6 that ADMOB gave above.
        assertEquals("3:6 7:4 11:6", cards(AdController.getInstance().injectYoutubeAds(videos(10))));
    }

    @Test
    public void interstitialThresholdsMoveByStageAndTheInitialOneComesOnce() {
        AppUtils.setContext(RuntimeEnvironment.getApplication());
        AppConfig.setAdType("ADMOB");
        AdController ads = AdController.getInstance();
        // Nothing is loaded yet, so the initial one can be tried again later.
        assertFalse(ads.showInitialInterstitial());
        settle(100);

        // Stage 0: one tab load is enough.
        assertFalse(ads.tryShowInterstitial());
        AppConfig.incrementInterstitialCount();
        // The log is cleared just before the expected show so interstitialsShown() counts from
        // here; the later totals 2, 3 and 4 keep adding to it.
        ShadowLog.clear();
        assertTrue(ads.tryShowInterstitial());
        assertEquals(1, interstitialsShown());
        // A show resets the interstitial count, so each later stage counts its tab loads from
        // zero.
        assertEquals(0, AppConfig.getInterstitialCount());
        settle(100);

        // Stage 1: eight tab loads on the AdMob side.
        for (int i = 1; i < 8; i++) {
            AppConfig.incrementInterstitialCount();
            assertFalse("count " + i, ads.tryShowInterstitial());
        }
        // The eighth increment since the reset reaches the stage 1 threshold; counts 1 to 7 were
        // refused.
        AppConfig.incrementInterstitialCount();
        assertTrue(ads.tryShowInterstitial());
        assertEquals(2, interstitialsShown());
        settle(100);

        // Stage 2: four sessions and more than one tab load on the Facebook side.
        for (int i = 0; i < 4; i++) AppConfig.incrementSessionCount();
        AppConfig.incrementInterstitialCount();
        assertFalse(ads.tryShowInterstitial());
        settle(100);
        // After four session increments one tab load was refused and the second shows; the show
        // then resets the session count to zero as well.
        AppConfig.incrementInterstitialCount();
        assertTrue(ads.tryShowInterstitial());
        assertEquals(3, interstitialsShown());
        assertEquals(0, AppConfig.getSessionCount());
        settle(100);

        // showAdmobInterstitial comes before each request for the initial interstitial; the first
        // request returns true, the second false, and the four calls together add exactly one to
        // the count.
        ads.showAdmobInterstitial();
        settle(100);
        assertTrue(ads.showInitialInterstitial());
        settle(100);
        ads.showAdmobInterstitial();
        settle(100);
        assertFalse(ads.showInitialInterstitial());
        assertEquals(4, interstitialsShown());
    }
}
