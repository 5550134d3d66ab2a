/*
 * Gives every Robolectric test a starting state like a new process. freshProcess runs before each
 * test: it starts the replacement server, resets the mutable static fields of the listed classes
 * by reflection, and signs Facebook out. startHome builds the home activity and waits for its
 * progress layout to go. waitFor and settle move the main looper's clock in 50 ms steps and sleep
 * briefly between steps, so answers from network threads can land. Subclasses call startHome after
 * the reset, then use controller and home.
 */
package com.velnodor.app;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import app.resources.ViewIds;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.velnodor.app.commons.activity.IBHomeActivity;
import com.velnodor.app.commons.adapter.TagPagerAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Robolectric tests: the replacement server answers the app's network, and every
 * test starts as a fresh process would, with the app's singletons and caches cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Classes whose static state a new process would not have. */
    private static final String[] PROCESS_STATE = {
            "torvetor.ytengine.fetch.YTRequestConfig", "torvetor.ytengine.fetch.YTPlaylistFetcher",
            "torvetor.ytengine.fetch.YTVideoFetcher", "com.jalrizo.graph.GraphClient",
            "com.app.data.config.AppConfig", "com.app.data.network.RequestQueueManager",
            "com.app.data.store.DataStore", "com.app.data.sheets.SheetParser",
            "com.velnodor.app.commons.customviews.NativeVideoPlayer", "com.velnodor.app.commons.cards.VideoCardViewHolder",
            "com.velnodor.app.commons.cards.YoutubeCardViewHolder",
            "com.velnodor.app.commons.fbvideo.HomeFragment", "com.velnodor.app.commons.fbvideo.MyLikesFragment",
            "com.velnodor.app.commons.fbvideo.YouTubePlayerFragment", "com.velnodor.app.commons.fbvideo.ExploreFragment",
            "com.velnodor.app.commons.dialogs.UpgradeDialogManager", "com.velnodor.app.commons.dialogs.PromoDialogManager",
            "com.velnodor.app.commons.utils.PreferenceStore", "com.velnodor.app.commons.utils.AppUtils",
            "com.velnodor.app.commons.utils.AppConfig", "com.velnodor.app.commons.internal.MyLikes",
            "com.velnodor.app.commons.analytics.EventLogger", "com.velnodor.app.commons.analytics.GoogleAnalyticsTracker",
            "com.velnodor.app.commons.ads.FacebookAdManager", "com.velnodor.app.commons.ads.AdController",
            "com.velnodor.app.commons.ads.AdmobManager"};

    /**
     * Set by startHome; tests use it to pause, stop and destroy the activity before opening the
     * app again.
     */
    protected ActivityController<IBHomeActivity> controller;
    protected IBHomeActivity home;

    /**
     * Runs before each test, and MyLikesTest also calls it mid-test to read stored data back as a
     * new process would; the app's stored data itself is not touched here.
     */
    @Before
    public void freshProcess() throws Exception {
        StubServer.start();
        // Class.forName throws for a name that doesn't resolve, and that exception fails the test
        // before it starts.
        for (String name : PROCESS_STATE) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mods = field.getModifiers();
                // Instance fields belong to no object here, and final statics are not reset, so
                // only non-final static fields are changed.
                if (!Modifier.isStatic(mods) || Modifier.isFinal(mods)) continue;
                field.setAccessible(true);
                Class<?> type = field.getType();
                // The type must be exactly ArrayList to get a new empty list, so a field declared
                // as List falls to the null branch. An int named requestCode keeps its value.
                // Primitives other than int and boolean, such as long, are left as they are.
                if (type == ArrayList.class) field.set(null, new ArrayList<>());
                else if (type == int.class && !field.getName().equals("requestCode")) field.setInt(null, 0);
                else if (type == boolean.class) field.setBoolean(null, false);
                else if (!type.isPrimitive()) field.set(null, null);
            }
        }
        // Clears the Facebook SDK's current token and profile, so each test starts signed out.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** Opens the home screen and waits until the tabs of the server's sheets have loaded. */
    protected IBHomeActivity startHome() {
        // setup() drives the activity through create, start and resume, so its views exist on
        // return.
        controller = Robolectric.buildActivity(IBHomeActivity.class).setup();
        home = controller.get();
        final View progress = home.findViewById(ViewIds.progressbar_layout);
        // The view is looked up once and captured, so the check only reads its visibility on each
        // step.
        waitFor(() -> progress.getVisibility() == View.GONE);
        return home;
    }

    /** The page the tab adapter reports as current. */
    protected Fragment currentPage() {
        // Throws ClassCastException if the pager's adapter is not a TagPagerAdapter.
        return ((TagPagerAdapter) ((android.support.v4.view.ViewPager) home.findViewById(ViewIds.view_pager)).getAdapter()).getCurrentFragment();
    }

    /** Runs the main looper, with its clock, until the condition holds; answers come from other threads. */
    protected static void waitFor(Callable<Boolean> done) {
        try {
            // There are 400 rounds of 50 ms of looper time plus 20 ms of real sleep, which gives
            // 20 s of looper time. A condition that already holds returns before the clock moves.
            for (int i = 0; i < 400; i++) {
                if (done.call()) return;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition or the sleep becomes an AssertionError, so the test
            // fails with the cause attached.
            throw new AssertionError(e);
        }
        // Reached when no check passed. The loop ends with a clock step, and no check follows that
        // last step.
        fail("condition not reached");
    }

    /** Lets the main looper and the network settle for the given time. */
    protected static void settle(long millis) {
        // millis is rounded up to whole 50 ms steps: settle(100) makes 2 steps, and settle(120)
        // makes 3 (at t = 0, 50, 100).
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets network threads answer between clock steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
