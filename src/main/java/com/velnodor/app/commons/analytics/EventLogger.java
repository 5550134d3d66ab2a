/*
 * Sends the app's analytics events to two back ends: each public log method builds a Bundle of
 * string parameters keyed by EventName labels, passes it to the Facebook logger through logEvent,
 * and passes the same Bundle to GoogleAnalyticsTracker.sendEvent. The static facebookLogger works
 * as the on switch: the background AnalyticsInitTask started by initialize creates it, and until
 * then every other log method returns without sending anything. logAppInfo and logAppLaunches
 * create the logger themselves if it is missing. initialize must run first so the Facebook SDK is
 * set up and the Google tracker singleton exists.
 */
package com.velnodor.app.commons.analytics;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.app.data.internal.MyTags;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.models.YTVideo;

public class EventLogger {
    /**
     * Null until createFacebookLogger runs; the event methods test it to decide whether to send
     * anything, including the Google Analytics copy.
     */
    private static AppEventsLogger facebookLogger = null;

    /**
     * Order matters: the SDK is initialized before the app is activated and before the background
     * task builds a logger from it. Creating the GoogleAnalyticsTracker here is what lets its
     * sendEvent send hits. The rest runs on a new thread, so the logger may still be null right
     * after this returns. Calling initialize twice starts a second task and sends the info and
     * launch events again.
     */
    public static synchronized void initialize(Activity activity) {
        FacebookSdk.sdkInitialize(activity.getApplication());
        AppEventsLogger.activateApp(activity);
        GoogleAnalyticsTracker.getInstance(activity);
        new Thread(new AnalyticsInitTask(activity)).start();

    }

    /**
     * Activation goes through the SDK's static call; the logger check only holds it back until the
     * background task has created the logger, and a call made before then is dropped.
     */
    public static void activateApp(Activity activity) {
        if (facebookLogger != null) {
            AppEventsLogger.activateApp(activity);
        }
    }

    /**
     * Same as activateApp, including the dropped call before the logger exists.
     */
    public static void deactivateApp(Activity activity) {
        if (facebookLogger != null) {
            AppEventsLogger.deactivateApp(activity);
        }
    }

    /**
     * Hands the Bundle to the SDK's push-notification-open call rather than to logEvent, and sends
     * nothing to Google Analytics.
     */
    public static void logRawEvent(Bundle logEntry) {
        if (facebookLogger != null) {
            facebookLogger.logPushNotificationOpen(logEntry);
        }
    }

    /**
     * Facebook half of each event: the Bundle goes out under the EventName's label, and callers
     * send the Google Analytics copy themselves.
     */
    public static void logEvent(EventName eventName, Bundle logEntry) {
        if (facebookLogger != null) {
            facebookLogger.logEvent(eventName.getLabel(), logEntry);

        }
    }


    /**
     * Replaces any existing logger on every call; the event methods only test for non-null, so
     * they use whichever logger was set last.
     */
    public static void createFacebookLogger(Activity activity) {
        facebookLogger = AppEventsLogger.newLogger(activity);
    }


    /**
     * Unlike the other event methods, this one creates the logger when it is missing instead of
     * returning, so it sends even before the background task has run.
     */
    public static void logAppInfo(Activity activity) {

        if (facebookLogger == null) {
            createFacebookLogger(activity);
        }
        Bundle params = new Bundle();

        // The app name comes from com.app.data.config.AppConfig, not from the utils AppConfig
        // imported into this class.
        params.putString(EventName.EVENT_APP_NAME.getLabel(),
                com.app.data.config.AppConfig.getInstance().getAppFullName());
        params.putString(EventName.EVENT_APP_PACKAGE.getLabel(), activity.getPackageName());
        // If the package lookup throws, the version keys are left out but the event is still sent
        // with the name and package.
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            // versionCode is an int turned into a string, so 42 is stored as "42".
            params.putString(EventName.EVENT_APP_VERSION_CODE.getLabel(), "" + pInfo.versionCode);
            params.putString(EventName.EVENT_APP_VERSION_NAME.getLabel(), pInfo.versionName);

        } catch (Exception e) {
            // version details are optional; the event is sent without them
        }


        logEvent(EventName.EVENT_APP_INFO, params);
        GoogleAnalyticsTracker.sendEvent(EventName.EVENT_APP_INFO, params);

    }

    /**
     * Also creates the logger when missing; every value is stored as a string, so a launch count
     * of 5 is sent as "5".
     */
    public static void logAppLaunches(Activity activity) {
        if (facebookLogger == null) {
            createFacebookLogger(activity);
        }
        Bundle params = new Bundle();
        params.putString(EventName.EVENT_APP_LAUNCHES_COUNT.getLabel(), AppConfig.getAppLaunches() + "");

        // The version is looked up by the locale string from getLocale(true), the same value sent
        // as the country code below.
        String upgradeState = AppConfig.getVersion(AppConfig.getLocale(true)) + "";

        String countryCode = AppConfig.getLocale(true);


        params.putString(EventName.EVENT_APP_UPGRADE_VERSION.getLabel(), upgradeState);
        params.putString(EventName.EVENT_APP_COUNTRY_CODE.getLabel(),
                countryCode);
        // If getValue returns null or an empty string, Facebook still gets the key but Google
        // Analytics skips it, because sendEvent drops empty values.
        params.putString(EventName.EVENT_APP_AD_STATE.getLabel(),
                AppConfig.getAdType().getValue());
        logEvent(EventName.EVENT_APP_LAUNCHES, params);
        GoogleAnalyticsTracker.sendEvent(EventName.EVENT_APP_LAUNCHES, params);

    }

    /**
     * With a tag, the names get a "#" prefix, so a tag named news is sent as "#news", along with
     * its type and the position. Without a tag, the name is the text "NULL" and only the position
     * goes with it.
     */
    public static void logTabLoad(MyTags myTag, int tabPosition) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();

            if (myTag != null) {
                params.putString(EventName.EVENT_TAB_NAME.getLabel(),
                        "#" + myTag.getName());
                params.putString(EventName.EVENT_TAB_CT_NAME.getLabel(),
                        "#" + myTag.getCtName());
                params.putString(EventName.EVENT_TAB_POSITION.getLabel(),
                        tabPosition + "");
                params.putString(EventName.EVENT_TAB_TYPE.getLabel(), myTag
                        .getType().getName());


            } else {
                params.putString(EventName.EVENT_TAB_NAME.getLabel(), "NULL");
                params.putString(EventName.EVENT_TAB_POSITION.getLabel(),
                        tabPosition + "");

            }
            logEvent(EventName.EVENT_TAB_LOAD, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_TAB_LOAD, params);
        }
    }

    /**
     * The sign status is included whenever the logger exists; the tag fields are added only when a
     * tag is given, with no placeholder when it is null.
     */
    public static void logFacebookSignIn(String signStatus, MyTags myTag) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();
            params.putString(EventName.EVENT_SIGN_STATUS.getLabel(), signStatus);

            if (myTag != null) {
                params.putString(EventName.EVENT_VIDEO_CARD_TAG_NAME.getLabel(),
                        "#" + myTag.getName());

                params.putString(EventName.EVENT_VIDEO_CARD_CT_NAME.getLabel(),
                        "#" + myTag.getCtName());
                params.putString(EventName.EVENT_VIDEO_CARD_TAG_TYPE
                        .getLabel(), myTag.getType().getName());
            }

            logEvent(EventName.EVENT_FACEBOOK_SIGNIN, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_FACEBOOK_SIGNIN, params);
        }
    }

    /**
     * The three strings are stored as given; a null or empty one still reaches Facebook but
     * produces no Google Analytics hit.
     */
    public static void logNotification(String notificationId, String title,
                                       String clickType) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();
            params.putString(EventName.EVENT_NOTIFICATION_ID.getLabel(),
                    notificationId);
            params.putString(EventName.EVENT_NOTIFICATION_TITLE.getLabel(),
                    title);
            params.putString(EventName.EVENT_NOTIFICATION_CLICK_TYPE
                    .getLabel(), clickType);

            logEvent(EventName.EVENT_NOTIFICATION, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_NOTIFICATION, params);
        }
    }

    public static void logHamburgerClick(String clickType) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();
            params.putString(EventName.EVENT_HAMBURGER_CLICK_TYPE.getLabel(),
                    clickType);

            logEvent(EventName.EVENT_HAMBURGER_CLICK, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_HAMBURGER_CLICK, params);
        }
    }

    /**
     * Same pattern as logTabLoad: the page number is sent either way, while the "#"-prefixed names
     * and the type need a tag, and the name falls back to "NULL".
     */
    public static void logNextPage(MyTags myTag, int page) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();

            if (myTag != null) {
                params.putString(EventName.EVENT_NEXT_PAGE_TAG_NAME.getLabel(),
                        "#" + myTag.getName());

                params.putString(EventName.EVENT_NEXT_PAGE_CT_NAME.getLabel(),
                        "#" + myTag.getCtName());
                params.putString(EventName.EVENT_NEXT_PAGE_COUNT.getLabel(),
                        page + "");
                params.putString(EventName.EVENT_NEXT_PAGE_TAG_TYPE.getLabel(),
                        myTag.getType().getName());

            } else {
                params.putString(EventName.EVENT_NEXT_PAGE_TAG_NAME.getLabel(),
                        "NULL");
                params.putString(EventName.EVENT_NEXT_PAGE_COUNT.getLabel(),
                        page + "");
            }
            logEvent(EventName.EVENT_NEXT_PAGE, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_NEXT_PAGE, params);
        }
    }

    /**
     * Post and tag are checked separately, so either can be missing. Without a post the name
     * becomes "FB - NULL" and no post id is sent; the position and click type are sent in every
     * case.
     */
    public static void logFbVideoCardClick(FBPost postModel, int position,
                                           String clickType, MyTags myTag) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();

            if (postModel != null) {

                params.putString(EventName.EVENT_VIDEO_CARD_NAME.getLabel(),
                        postModel.getDescription());
                params.putString(
                        EventName.EVENT_VIDEO_CARD_POSITION.getLabel(),
                        position + "");
                params.putString(EventName.EVENT_VIDEO_CARD_VIDEO_ID
                        .getLabel(), AppUtils.getPostId(postModel));
            } else {
                params.putString(EventName.EVENT_VIDEO_CARD_NAME.getLabel(),
                        "FB - NULL");
                params.putString(
                        EventName.EVENT_VIDEO_CARD_POSITION.getLabel(),
                        position + "");

            }

            if (myTag != null) {
                params.putString(EventName.EVENT_VIDEO_CARD_TAG_NAME.getLabel(),
                        "#" + myTag.getName());

                params.putString(EventName.EVENT_VIDEO_CARD_CT_NAME.getLabel(),
                        "#" + myTag.getCtName());
                params.putString(EventName.EVENT_VIDEO_CARD_TAG_TYPE
                        .getLabel(), myTag.getType().getName());
            }

            params.putString(EventName.EVENT_VIDEO_CARD_CLICK_TYPE.getLabel(),
                    clickType);

            logEvent(EventName.EVENT_VIDEO_CARD_CLICK, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_VIDEO_CARD_CLICK, params);
        }
    }

    /**
     * Needs both the video and its snippet for the title and video id; if either is null the name
     * is "YT - NULL". Otherwise it works like logFbVideoCardClick and logs the same
     * EVENT_VIDEO_CARD_CLICK event.
     */
    public static void logYtVideoCardClick(YTVideo videoModel, int position,
                                           String clickType, MyTags myTag) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();

            if (videoModel != null && videoModel.getSnippet() != null) {

                params.putString(EventName.EVENT_VIDEO_CARD_NAME.getLabel(),
                        videoModel.getSnippet().getTitle());
                params.putString(
                        EventName.EVENT_VIDEO_CARD_POSITION.getLabel(),
                        position + "");
                params.putString(EventName.EVENT_VIDEO_CARD_VIDEO_ID
                        .getLabel(), AppUtils.getVideoId(videoModel));
            } else {
                params.putString(EventName.EVENT_VIDEO_CARD_NAME.getLabel(),
                        "YT - NULL");
                params.putString(
                        EventName.EVENT_VIDEO_CARD_POSITION.getLabel(),
                        position + "");

            }
            if (myTag != null) {
                params.putString(EventName.EVENT_VIDEO_CARD_TAG_NAME.getLabel(),
                        "#" + myTag.getName());

                params.putString(EventName.EVENT_VIDEO_CARD_CT_NAME.getLabel(),
                        "#" + myTag.getCtName());
                params.putString(EventName.EVENT_VIDEO_CARD_TAG_TYPE
                        .getLabel(), myTag.getType().getName());
            }

            params.putString(EventName.EVENT_VIDEO_CARD_CLICK_TYPE.getLabel(),
                    clickType);

            logEvent(EventName.EVENT_VIDEO_CARD_CLICK, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_VIDEO_CARD_CLICK, params);
        }
    }

    /**
     * The error text is added first and is sent whatever the video state; with no video or snippet
     * the name is the plain "NULL", and no id or position is sent.
     */
    public static void logYtVideoCardError(YTVideo videoModel, String error) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();
            params.putString(
                    EventName.EVENT_VIDEO_CARD_YOUTUBE_ERROR_MSG.getLabel(),
                    error);
            if (videoModel != null && videoModel.getSnippet() != null) {

                params.putString(EventName.EVENT_VIDEO_CARD_NAME.getLabel(),
                        videoModel.getSnippet().getTitle());
                params.putString(EventName.EVENT_VIDEO_CARD_VIDEO_ID
                        .getLabel(), AppUtils.getVideoId(videoModel));

            } else {
                params.putString(EventName.EVENT_VIDEO_CARD_NAME.getLabel(),
                        "NULL");
            }

            logEvent(EventName.EVENT_VIDEO_CARD_YOUTUBE_ERROR, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_VIDEO_CARD_YOUTUBE_ERROR, params);
        }
    }

    /**
     * Works like logTabLoad for explore items: with a tag it sends the "#"-prefixed names, the
     * type and the position, and without one it sends "NULL" and the position.
     */
    public static void logExploreItemClick(MyTags myTag, int position) {
        if (facebookLogger != null) {
            Bundle params = new Bundle();
            if (myTag != null) {
                params.putString(EventName.EVENT_EXPLORE_ITEM_NAME.getLabel(),
                        "#" + myTag.getName());

                params.putString(EventName.EVENT_EXPLORE_ITEM_CT_NAME.getLabel(),
                        "#" + myTag.getCtName());
                params.putString(
                        EventName.EVENT_EXPLORE_ITEM_POSITION.getLabel(),
                        position + "");
                params.putString(EventName.EVENT_EXPLORE_ITEM_TYPE.getLabel(),
                        myTag.getType().getName());

            } else {
                params.putString(EventName.EVENT_EXPLORE_ITEM_NAME.getLabel(),
                        "NULL");
                params.putString(
                        EventName.EVENT_EXPLORE_ITEM_POSITION.getLabel(),
                        position + "");
            }

            logEvent(EventName.EVENT_EXPLORE_ITEM_CLICK, params);
            GoogleAnalyticsTracker.sendEvent(EventName.EVENT_EXPLORE_ITEM_CLICK, params);
        }
    }


}
