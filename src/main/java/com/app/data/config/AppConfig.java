/*
 * A lazily created singleton that answers the MyGlobal settings queries. Every getter except
 * getAppFlavor returns a fixed string, so those values do not depend on init or on the order of
 * calls. The flavour is the only mutable state: it starts as WFT and init replaces it.
 * getFacebookPageLink is the one derived value, built from a fixed prefix and getFacebookPageID.
 */
package com.app.data.config;

import com.app.data.internal.MyGlobal;

/**
 * This app's fixed settings: names, sheet keys, Facebook and YouTube keys and ad unit ids.
 * BaseActivity calls init with the flavour before anything reads them.
 */
public class AppConfig implements MyGlobal {

    /**
     * Created on the first getInstance call; because that method is synchronized, two threads
     * cannot each build their own instance.
     */
    private static AppConfig instance;
    /**
     * Default until init runs, so any read before BaseActivity's onCreate sees WFT.
     */
    private AppFlavor appFlavor = AppFlavor.WFT;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null)
            instance = new AppConfig();
        return instance;
    }

    @Override
    public void init(AppFlavor flavorType) {
        // The flavour is replaced on every call; nothing stops a later init from changing it
        // again.
        this.appFlavor = flavorType;
    }

    public AppFlavor getAppFlavor() {
        return appFlavor;
    }

    @Override
    public String getGAnalyticsKey() {
        return "UA-1048576-1";
    }

    @Override
    public String getVersionGSheetId() {
        return "velnodor-version";
    }

    @Override
    public String getAppUpgradeGSheetId() {
        return "velnodor-upgrade";
    }

    @Override
    public String getAppPromotionGSheetId() {
        return "velnodor-promo";
    }

    @Override
    public String getAppFullName() {
        return "Velnodor";
    }

    @Override
    public String getAssetFileName() {
        return "velnodor_tags.txt";
    }

    /**
     * Empty, so the stored or IP locale is used.
     */
    @Override
    public String getHardCodedLocale() {
        return "";
    }

    @Override
    public String getFacebookPageLink() {
        // Built from getFacebookPageID, so changing the page id also changes this link.
        return "https://www.facebook.com/" + getFacebookPageID();
    }

    @Override
    public String getFacebookPageID() {
        return "1048576001";
    }

    @Override
    public String getFBAppId() {
        return "2097152002";
    }

    @Override
    public String getFBAppLink() {
        return "http://play.google.com/store/apps/details?id=com.velnodor.app";
    }

    @Override
    public String getFBAppPromoImageLink() {
        return "https://velnodor.app/promo.png";
    }

    @Override
    public String getYoutubePlayerKey() {
        return "velnodor-player-key";
    }

    @Override
    public String getDeveloperKey() {
        return "velnodor-dev-key";
    }

    @Override
    public String getFBKey() {
        return "velnodor-fbkey";
    }

    @Override
    public String getAdmobAppID() {
        return "ca-app-pub-1048576001~1";
    }

    @Override
    public String getAdmobNative_AdUnitID_Express() {
        return "ca-app-pub-1048576001/2";
    }

    @Override
    public String getAdmob_Interstitial_AdID() {
        return "ca-app-pub-1048576001/3";
    }

    @Override
    public String getFB_BannerID() {
        return "2097152002_1";
    }

    @Override
    public String getFB_Interstitial_AdUnitID() {
        return "2097152002_2";
    }

    @Override
    public String getFBNative_AdPlacementID() {
        return "2097152002_3";
    }
}
