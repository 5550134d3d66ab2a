/*
 * Declares the configuration values an app build exposes as plain string getters: analytics key,
 * spreadsheet ids for version, upgrade and promotion data, asset file name, locale, and Facebook,
 * YouTube and ad-network identifiers. init receives an AppFlavor, and this contract puts no order
 * between init and the getters.
 */
package com.app.data.internal;

import com.app.data.config.AppFlavor;

public interface MyGlobal {

    String getGAnalyticsKey();

    String getVersionGSheetId();

    String getAppUpgradeGSheetId();

    String getAppPromotionGSheetId();

    String getAppFullName();

    String getAssetFileName();

    String getHardCodedLocale();

    String getFacebookPageLink();

    String getFacebookPageID();

    String getFBAppId();

    String getFBAppLink();

    String getFBAppPromoImageLink();

    String getYoutubePlayerKey();

    String getDeveloperKey();

    String getFBKey();

    String getAdmobAppID();

    String getAdmobNative_AdUnitID_Express();

    String getAdmob_Interstitial_AdID();

    String getFB_BannerID();

    String getFB_Interstitial_AdUnitID();

    String getFBNative_AdPlacementID();

    void init(AppFlavor flavorType);
}
