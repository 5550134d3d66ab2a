/*
 * Keeps app settings in PreferenceStore and a few values in static fields: locale, launch count,
 * per-app versions, a key object, the sheet JSON, ad type and notification ids. Tags and
 * categories are parsed lazily from the sheet and cached in memory until clearCachedData. The
 * sheet comes from stored JSON, or else from a bundled asset. Session and interstitial counters
 * live only in memory, so they restart at zero in each process. Preference-backed calls need
 * AppUtils to hold a context first.
 */
package com.velnodor.app.commons.utils;

import com.app.data.internal.FBKey;
import com.app.data.internal.MyCategory;
import com.app.data.internal.MyTags;
import com.app.data.model.AdType;
import com.app.data.models.GSheet;
import com.app.data.sheets.SheetParser;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AppConfig {

    /* --------------------------- Api Info --------------------------- */
    private static FBKey fbKey;

    /* -------------------------- Cached Data ------------------------- */
    private static ArrayList<MyTags> cachedTags = new ArrayList<>();
    private static ArrayList<MyCategory> cachedCategories = new ArrayList<>();

    /* --------------------------- Ad Counts -------------------------- */
    private static int sessionCount;
    private static int interstitialCount;

    /**
     * A non-empty hard-coded locale wins. Otherwise the stored value is used, and with
     * modifyDefaultLocale anything not two characters long becomes "Default": "en" passes, while
     * "en_US" does not.
     */
    public static String getLocale(boolean modifyDefaultLocale) {
        String locale;
        if (com.app.data.config.AppConfig.getInstance().getHardCodedLocale() != null
                && com.app.data.config.AppConfig.getInstance().getHardCodedLocale().length() > 0) {
            locale = com.app.data.config.AppConfig.getInstance().getHardCodedLocale();
        } else {
            locale = PreferenceStore.getString("KEY_LOCALE");
            if (modifyDefaultLocale && locale.length() != 2)
                locale = "Default";
        }
        return locale;
    }

    /* --------------------------- Clear all ------------------------- */
    public static void clearDataIfNeeded() {
        // Clears every preference, then writes KEY_CLEAR_DATA back as false, so one request wipes
        // the settings once.
        if (PreferenceStore.getBoolean("KEY_CLEAR_DATA")) {
            PreferenceStore.clearAll();
            PreferenceStore.putBoolean("KEY_CLEAR_DATA", false);
        }
    }

    /* --------------------------- App Launches ----------------------- */
    public static int getAppLaunches() {
        return PreferenceStore.getInt("KEY_APP_LAUNCHES");
    }

    public static void setAppLaunches(int launches) {
        PreferenceStore.putInt("KEY_APP_LAUNCHES", launches);
    }

    /* ------------------------ App Version ---------------------------- */
    public static void setVersion(int version, String app) {
        // The app string is appended to the prefix, so each app name keeps its own version; an
        // unset version reads as 0.
        String key = "KEY_VERSION" + app;
        PreferenceStore.putInt(key, version);
    }

    public static int getVersion(String app) {
        String key = "KEY_VERSION" + app;
        return PreferenceStore.getInt(key);
    }

    /* ---------------------------- FB Key ----------------------------- */
    public static void setFbKey(FBKey fbKey) {
        // A null key blanks the stored JSON but leaves the in-memory field holding the previous
        // key.
        if (fbKey != null) {
            AppConfig.fbKey = fbKey;
            PreferenceStore.putString("KEY_FBKEY", new Gson().toJson(fbKey));
        } else {
            PreferenceStore.putString("KEY_FBKEY", "");
        }
    }

    public static void setSheet(GSheet sheet) {
        // Null is ignored, so a failed load never overwrites a stored sheet.
        if (sheet != null) {
            PreferenceStore.putString("KEY_GSHEET", new Gson().toJson(sheet));
        }
    }

    public static void setLocale(String locale) {
        PreferenceStore.putString("KEY_LOCALE", locale);
    }

    /* ------------------------- Notification ------------------------- */
    public static int nextNotificationId() {
        // An unset id reads as 0 and falls back to 1001: the first call returns 1001 and stores
        // 1002, and the next call returns 1002.
        int id = PreferenceStore.getInt("KEY_NOTIFICATION_ID");
        if (id <= 0 || id >= Integer.MAX_VALUE)
            id = 1001;
        setNotificationId(id + 1);
        return id;
    }

    private static void setNotificationId(int id) {
        PreferenceStore.putInt("KEY_NOTIFICATION_ID", id);
    }

    /* ---------------------------- User Info ------------------------- */
    public static void setUserSignedIn(boolean signedIn) {
        PreferenceStore.putBoolean("KEY_USER_SIGNED_IN", signedIn);
    }

    public static ArrayList<MyTags> getTags() {
        // An empty list means "not loaded", so a sheet that parses to no tags is parsed again on
        // every call.
        if (cachedTags.size() <= 0) {
            GSheet gSheet = loadSheet();
            if (gSheet != null)
                cachedTags = SheetParser.parsePlaylist(gSheet, getLocale(true));
        }
        return cachedTags;
    }

    public static ArrayList<MyCategory> getCategories() {
        // Same lazy pattern as getTags, but using the category parser and its own cache.
        if (cachedCategories.size() <= 0) {
            GSheet gSheet = loadSheet();
            if (gSheet != null)
                cachedCategories = SheetParser.parseCategories(gSheet, getLocale(true));
        }
        return cachedCategories;
    }

    public static void setAdType(String adType) {
        PreferenceStore.putString("KEY_AD_TYPE", adType);
    }

    public static GSheet loadSheet() {
        GSheet gSheet = null;
        String json = PreferenceStore.getString("KEY_GSHEET");
        // Stored JSON is tried first. If it is missing or does not parse, the bundled asset is
        // read and written back, so later calls skip the asset.
        if (!AppUtils.isEmpty(json)) {
            gSheet = SheetParser.parseSheet(json);
        }
        if (gSheet == null) {
            gSheet = SheetParser.loadSheetFromAsset();
            AppConfig.setSheet(gSheet);
        }
        return gSheet;
    }

    public static AdType getAdType() {
        return AdType.fromString(PreferenceStore.getString("KEY_AD_TYPE"));
    }

    /* ---------------------------- Caching ---------------------------- */
    public static void clearCachedData() {
        // The lists are cleared in place, so a list a caller got from getTags or getCategories is
        // emptied too, and the next getter call parses again.
        cachedTags.clear();
        cachedCategories.clear();
    }

    /* ----------------------------  Ad  ----------------------------- */

    public static int getSessionCount() {
        return sessionCount;
    }

    /**
     * Each session resets the interstitial count, then from the fifth session on raises it to 1:
     * sessions 1 to 4 leave it at 0, and session 5 and later leave it at 1.
     */
    public static void incrementSessionCount() {
        sessionCount++;
        resetInterstitialCount();
        if (sessionCount >= 5)
            incrementInterstitialCount();
    }

    public static void resetSessionCount() {
        sessionCount = 0;
    }

    public static int getInterstitialCount() {
        return interstitialCount;
    }

    public static void incrementInterstitialCount() {
        ++interstitialCount;
    }

    public static void resetInterstitialCount() {
        interstitialCount = 0;
    }

}
