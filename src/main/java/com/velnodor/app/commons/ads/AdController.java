/*
 * Decides when and where ads appear: it splices native ad cards into YouTube video and Facebook
 * post lists at fixed positions, and paces full-screen interstitials and promo dialogs against the
 * session and interstitial counters kept in AppConfig. The singleton keeps two pieces of state: a
 * card counter that alternates the native network when both are configured, and an interstitial
 * stage that raises the thresholds after each shown interstitial. Loading and display go through
 * AdmobManager and FacebookAdManager, whose listeners call setInterstitialPending to steer which
 * network is loaded and shown next.
 */
package com.velnodor.app.commons.ads;

import com.facebook.ads.NativeAd;
import com.jalrizo.models.FBPost;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.velnodor.app.commons.internal.AdCardFacebook;
import com.velnodor.app.commons.internal.AdCardYoutube;
import com.velnodor.app.commons.internal.ViewType;

import com.app.data.model.AdType;
import com.app.data.sheets.DebugLog;
import com.velnodor.app.commons.dialogs.PromoDialogManager;
import com.velnodor.app.commons.utils.AppConfig;

import torvetor.ytengine.models.YTVideo;

import java.util.List;

public class AdController {
    private static AdController instance;
    /**
     * Starts at -1, so under SHOWAD the first card goes to AdMob: -1 % 2 is -1 in Java, not 0. It
     * rises by one per inserted card, so the next card goes to Facebook.
     */
    private int adCounter = -1;
    /**
     * Selects the threshold pair in tryShowInterstitial: 0, 1, then any higher value uses the last
     * pair. It only grows, once per interstitial shown through advanceInterstitialCycle.
     */
    private int interstitialStage = 0;
    /**
     * One-shot flag for showInitialInterstitial; nothing in this class resets it.
     */
    private boolean initialInterstitialShown = false;
    /**
     * Under SHOWAD, true makes the next load request AdMob and false makes it request Facebook.
     * Written by both ad listeners and by advanceInterstitialCycle.
     */
    private boolean interstitialPending;

    /**
     * The three positions are applied in order to the growing list, so each is a position in the
     * final list: a 10-item list becomes 13 items with cards at 3, 7 and 11, and three original
     * items between cards.
     */
    private int firstInsertIndex = 3;
    private int secondInsertIndex = 7;
    private int thirdInsertIndex = 11;

    private AdController() { }

    public static synchronized AdController getInstance(){
        if(instance == null){
            instance = new AdController();
        }
        return instance;
    }
    /**
     * Mutates and returns the same list. adIndex must be below the current size, so a card is
     * never appended at the end. Given the types the managers return and the NONE fallback in
     * getCurrentAdType, one branch matches whenever the index fits, and the counter moves only
     * when a card is added.
     */
    private List<YTVideo> insertYoutubeCard(List<YTVideo> yTVideoList, int adIndex){
        ViewType type = AdController.getInstance().getCurrentAdType();
        if (yTVideoList.size() > adIndex && adIndex > 0){
            if (type == ViewType.AD_ADMOB_NATIVE){
                yTVideoList.add(adIndex, new AdCardYoutube(true, AdController.getInstance().getCurrentAdType(), AdController.getInstance().getAdmobNativeAd()));
                AdController.getInstance().incrementAdCounter();
            } else if (type == ViewType.AD_ADMOB_NATIVE_EXPRESS){
                yTVideoList.add(adIndex, new AdCardYoutube(true, AdController.getInstance().getCurrentAdType(), AdController.getInstance().getAdmobExpressAd()));
                AdController.getInstance().incrementAdCounter();
            } else if (type == ViewType.AD_FB_NATIVE){
                yTVideoList.add(adIndex, new AdCardYoutube(true, AdController.getInstance().getCurrentAdType(), AdController.getInstance().getFacebookNativeAd()));
                AdController.getInstance().incrementAdCounter();
            }
        }
        return yTVideoList;
    }

    /**
     * The input list itself is modified. Lists of four items or fewer, or disabled ads, come back
     * untouched; a 5-item list gains one card at 3, because the later positions no longer fit.
     */
    public List<YTVideo> injectYoutubeAds(List<YTVideo> yTVideoList) {
        List<YTVideo> nVideoList = yTVideoList;
        if (AdController.getInstance().isAdsEnabled() && yTVideoList.size() > firstInsertIndex){
            nVideoList = insertYoutubeCard(nVideoList, firstInsertIndex);
            nVideoList = insertYoutubeCard(nVideoList, secondInsertIndex);
            nVideoList = insertYoutubeCard(nVideoList, thirdInsertIndex);
        }
        return nVideoList;
    }

    public void setInterstitialPending(boolean pending) {
        interstitialPending = pending;
    }

    /**
     * A promo takes precedence when promos exist and sessionCount reaches modValue - 2. That path
     * returns true, like a shown interstitial, so the caller does not go on to
     * checkAdmobInterstitial and show a second promo.
     */
    private boolean checkFacebookInterstitial(int modValue) {
        boolean result = false;
        if (PromoDialogManager.getInstance().hasPromos() && AppConfig.getSessionCount() >= (modValue - 2)) {
            PromoDialogManager.getInstance().showNextPromo();
            result = true;
        } else if (AppConfig.getInterstitialCount() > 1 && AppConfig.getSessionCount() >= modValue) {
            if (!AdController.getInstance().hasInterstitialReady()) {
                loadInterstitialByType(interstitialPending);
            }
            if (AdController.getInstance().hasInterstitialReady()) {
                advanceInterstitialCycle();
                result = true;
            }
        }
        // Preloads one session before the threshold, whichever branch ran above: with modValue 3 a
        // load starts once sessionCount reaches 2.
        if (AppConfig.getSessionCount() >= (modValue - 1) && !AdController.getInstance().hasInterstitialReady()) {
            loadInterstitialByType(interstitialPending);
        }
        return result;
    }

    /**
     * Under SHOWAD the flag picks the network; with ad type NONE nothing loads. Each manager
     * ignores the request while it still holds an interstitial.
     */
    private void loadInterstitialByType(boolean isAdmob) {
        AdType type = AppConfig.getAdType();
        if (type == AdType.SHOWAD) {
            if (isAdmob) {
                AdmobManager.getInstance().loadInterstitial();
            } else {
                FacebookAdManager.getInstance().loadInterstitial();
            }
        } else if (type == AdType.FBAD)
            FacebookAdManager.getInstance().loadInterstitial();
        else if (type == AdType.ADMOB)
            AdmobManager.getInstance().loadInterstitial();
    }

    /**
     * Same pacing as checkFacebookInterstitial, keyed on interstitialCount alone, but a shown
     * promo returns false here. With modValue 8, a promo can show from 6, a preload starts at 6,
     * and the ad shows at 8.
     */
    private boolean checkAdmobInterstitial(int modValue) {
        if (PromoDialogManager.getInstance().hasPromos() && AppConfig.getInterstitialCount() >= (modValue - 2)) {
            PromoDialogManager.getInstance().showNextPromo();
        } else if (AppConfig.getInterstitialCount() >= modValue) {
            if (!AdController.getInstance().hasInterstitialReady()) {
                loadInterstitialByType(interstitialPending);
            }
            if (AdController.getInstance().hasInterstitialReady()) {
                advanceInterstitialCycle();
                return true;
            }
        }
        if (AppConfig.getInterstitialCount() >= (modValue - 2) && !AdController.getInstance().hasInterstitialReady()) {
            loadInterstitialByType(interstitialPending);
        }
        return false;
    }

    /**
     * Moves to the next, stricter threshold pair and resets both counters before showing, so
     * pacing restarts from this show. Falls through to whichever network has an ad loaded and
     * records the chosen network in interstitialPending.
     */
    private void advanceInterstitialCycle() {
        interstitialStage++;
        resetCounters();
        // interstitialPending == true means Facebook was shown last, so AdMob is tried first
        if (interstitialPending && AdmobManager.getInstance().isInterstitialLoaded()) {
            interstitialPending = false;
            AdmobManager.getInstance().showInterstitial();
        } else if (FacebookAdManager.getInstance().isInterstitialLoaded()) {
            interstitialPending = true;
            FacebookAdManager.getInstance().showInterstitial();
        } else if (AdmobManager.getInstance().isInterstitialLoaded()) {
            interstitialPending = false;
            AdmobManager.getInstance().showInterstitial();
        }
    }

    /**
     * Same insertion rules and counter handling as insertYoutubeCard, building AdCardFacebook
     * entries in a list of posts.
     */
    private List<FBPost> insertFacebookCard(List<FBPost> fbPostList, int adIndex){
        ViewType type = AdController.getInstance().getCurrentAdType();
        if (fbPostList.size() > adIndex && adIndex > 0){
            if (type == ViewType.AD_ADMOB_NATIVE){
                fbPostList.add(adIndex, new AdCardFacebook(true, AdController.getInstance().getCurrentAdType(), AdController.getInstance().getAdmobNativeAd()));
                AdController.getInstance().incrementAdCounter();
            } else if (type == ViewType.AD_ADMOB_NATIVE_EXPRESS){
                fbPostList.add(adIndex, new AdCardFacebook(true, AdController.getInstance().getCurrentAdType(), AdController.getInstance().getAdmobExpressAd()));
                AdController.getInstance().incrementAdCounter();
            } else if (type == ViewType.AD_FB_NATIVE){
                fbPostList.add(adIndex, new AdCardFacebook(true, AdController.getInstance().getCurrentAdType(), AdController.getInstance().getFacebookNativeAd()));
                AdController.getInstance().incrementAdCounter();
            }
        }
        return fbPostList;
    }

    /**
     * The input list is modified; fewer than four posts, or disabled ads, leave it unchanged.
     */
    public List<FBPost> injectFacebookAds(List<FBPost> fbPostList) {
        List<FBPost> nFBPostList = fbPostList;
        if (AdController.getInstance().isAdsEnabled() && fbPostList.size() > firstInsertIndex){
            nFBPostList = insertFacebookCard(nFBPostList, firstInsertIndex);
            nFBPostList = insertFacebookCard(nFBPostList, secondInsertIndex);
            nFBPostList = insertFacebookCard(nFBPostList, thirdInsertIndex);
        }
        return nFBPostList;
    }

    
    /**
     * Starts only the networks the configured type names. No interstitial is requested here; each
     * manager's constructor requests one on its first getInstance call.
     */
    public void initAds() {
        AdType type = AppConfig.getAdType();
        if (type == AdType.SHOWAD) {
            DebugLog.log("Both::Init");
            AdmobManager.getInstance().init();
            FacebookAdManager.getInstance().loadNativeAd();
        } else if (type == AdType.FBAD) {
            DebugLog.log("FBAD::Init");
            FacebookAdManager.getInstance().loadNativeAd();
        } else if (type == AdType.ADMOB) {
            DebugLog.log("ADMOB::Init");
            AdmobManager.getInstance().init();
        }
    }

    /**
     * True if either network holds a loaded interstitial, regardless of which network
     * interstitialPending prefers.
     */
    public boolean hasInterstitialReady() {
        return FacebookAdManager.getInstance().isInterstitialLoaded() || AdmobManager.getInstance().isInterstitialLoaded();
    }

    /**
     * Tries Facebook pacing first, then AdMob. Stage 0 uses thresholds 1 and 1, stage 1 uses 3 and
     * 8, and every later stage uses 4 and 10. Example: in stage 1 with no promos, sessionCount 3,
     * interstitialCount 2 and an ad loaded, the Facebook check shows it.
     */
    public boolean tryShowInterstitial() {
        boolean shown;
        switch (interstitialStage) {
            case 0:
                shown = checkFacebookInterstitial(1);
                if (!shown) shown = checkAdmobInterstitial(1);
                break;
            case 1:
                shown = checkFacebookInterstitial(3);
                if (!shown) shown = checkAdmobInterstitial(8);
                break;
            default:
                shown = checkFacebookInterstitial(4);
                if (!shown) shown = checkAdmobInterstitial(10);
                break;
        }
        return shown;
    }

    /**
     * Shows at most once per instance and ignores the counters. It advances the stage like any
     * other show, so from stage 0 the next tryShowInterstitial uses the stage 1 thresholds.
     */
    public boolean showInitialInterstitial() {
        if (!initialInterstitialShown && AdController.getInstance().hasInterstitialReady()) {
            initialInterstitialShown = true;
            advanceInterstitialCycle();
            return true;
        }
        return false;
    }

    public void resetCounters() {
        AppConfig.resetSessionCount();
        AppConfig.resetInterstitialCount();
    }

    /**
     * Only requests an AdMob interstitial load, which starts only if none is held. Display comes
     * later through advanceInterstitialCycle.
     */
    public void showAdmobInterstitial() {
        AdmobManager.getInstance().loadInterstitial();
    }

    public boolean isAdsEnabled() {
        return AppConfig.getAdType() != AdType.NONE;
    }

    /**
     * Each call takes the next ad from the Facebook pool, and returns null before loadNativeAd has
     * run.
     */
    public NativeAd getFacebookNativeAd() {
        return FacebookAdManager.getInstance().getNativeAd();
    }

    public NativeAppInstallAd getAdmobNativeAd() {
        return AdmobManager.getInstance().getNativeAd();
    }

    public NativeExpressAdView getAdmobExpressAd() {
        return AdmobManager.getInstance().getExpressAd();
    }

    /**
     * Under SHOWAD, an even counter picks Facebook and an odd or negative one picks AdMob. Any
     * NONE falls back to the AdMob express type, including Facebook without loaded native ads and
     * ad type NONE, so callers never get NONE.
     */
    public ViewType getCurrentAdType () {
        ViewType type = ViewType.NONE;
        if (AppConfig.getAdType() == AdType.SHOWAD) {
            if (adCounter % 2 == 0){
                type = FacebookAdManager.getInstance().getAdType();
            } else {
                type = AdmobManager.getInstance().getAdType();
            }
        }
        if (AppConfig.getAdType() == AdType.FBAD) {
            type = FacebookAdManager.getInstance().getAdType();
        }
        if (AppConfig.getAdType() == AdType.ADMOB) {
            type = AdmobManager.getInstance().getAdType();
        }
        if (type == ViewType.NONE) {
            type = ViewType.AD_ADMOB_NATIVE_EXPRESS;
        }
        return type;
    }

    public void incrementAdCounter() {
        adCounter++;
    }
}
