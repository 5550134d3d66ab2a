/*
 * Exercises the Firebase messaging service, the notifications it posts and how the home screen
 * reacts when one is opened or dismissed. receive() builds a RemoteMessage from alternating key
 * and value strings, runs it through one FirebaseService on its own thread and reads the posted
 * notification back from the shadow notification manager. The tests expect notification ids
 * counting up from 1001, which is how the latest one is found. Opened and dismissed notifications
 * are checked through EVENT_NOTIFICATION bundles in AppEventsLogger.events, and tab switching
 * through the ViewPager's current item.
 */
package com.velnodor.app.platform;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources.ViewIds;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.velnodor.app.AppTest;
import com.velnodor.app.commons.activity.IBHomeActivity;
import com.velnodor.app.commons.firebase.FirebaseService;
import com.velnodor.app.commons.firebase.MyFirebaseInstanceIDService;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /**
     * Created on first use and kept for the rest of the test, so successive messages go through
     * one service instance.
     */
    private FirebaseService service;

    /** Hands a message to the service on a worker thread, as the push service does. */
    private Notification receive(RemoteMessage.Notification part, String... data) throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        // The strings must come in key, value pairs; an odd count makes data[i + 1] run past the
        // end of the array.
        for (int i = 0; i < data.length; i += 2) map.put(data[i], data[i + 1]);
        final RemoteMessage message = new RemoteMessage("sender", map, part);
        if (service == null) service = Robolectric.buildService(FirebaseService.class).create().get();
        // join() waits for the worker thread, so the notification has been posted before it is
        // looked up.
        Thread push = new Thread(() -> service.onMessageReceived(message));
        push.start();
        push.join();
        ShadowNotificationManager manager = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // With ids counting from 1001 and one notification per message, the n-th one posted has id
        // 1000 + n; after two messages size() is 2 and the lookup asks for 1002.
        return manager.getNotification(manager.size() + 1000);
    }

    private static String text(Notification notification, String key) {
        CharSequence value = notification.extras.getCharSequence(key);
        // Returns null rather than "null" when the extra is absent.
        return value == null ? null : value.toString();
    }

    private static Bundle notificationEvent(String clickType) {
        for (Bundle event : AppEventsLogger.events)
            if ("EVENT_NOTIFICATION".equals(event.getString("_eventName")) && clickType.equals(event.getString("EVENT_NOTIFICATION_CLICK_TYPE")))
                return event;
        return null;
    }

    @Test
    public void pushBecomesANotificationThatOpensItsTabAndLogsItsDismissal() throws Exception {
        Notification first = receive(null, "TITLE", "desi", "MSG", "New videos", "TAB_INDEX", "4",
                "BIG_LINK", "https://img.velnodor.com/big.png");
        // A second message is posted so the first is no longer the latest; its delete intent still
        // reports id 1001 below.
        receive(null, "TITLE", "cricket", "TAB_INDEX", "2");
        assertEquals("desi", text(first, Notification.EXTRA_TITLE));
        assertEquals("New videos", text(first, Notification.EXTRA_TEXT));
        assertNotNull(first.bigContentView);

        // Opening the first notification starts the home screen, which selects its tab once the
        // tabs are in.
        Intent open = shadowOf(first.contentIntent).getSavedIntent();
        // The saved content intent starts a fresh home activity, as a tap on the notification
        // would.
        controller = Robolectric.buildActivity(IBHomeActivity.class, open).setup();
        home = controller.get();
        final View progress = home.findViewById(ViewIds.progressbar_layout);
        // The tab is only selected once the tabs are in, so the test waits for the progress layout
        // to go before reading the pager.
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(4, ((ViewPager) home.findViewById(ViewIds.view_pager)).getCurrentItem());

        // Clearing first leaves only events from the dismissal to be searched.
        AppEventsLogger.events.clear();
        first.deleteIntent.send();
        settle(100);
        Bundle dismissed = notificationEvent("DISMISSED");
        assertEquals("1001", dismissed.getString("EVENT_NOTIFICATION_ID"));
        assertEquals("desi", dismissed.getString("EVENT_NOTIFICATION_TITLE"));
    }

    @Test
    public void tokenRefreshIsHandedToTheAppEvents() {
        // The test expects the refresh to log "push token " followed by the current instance id
        // token under the AppEvents tag.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        boolean handedOn = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEvents"))
            handedOn |= item.msg.equals("push token " + FirebaseInstanceId.getInstance().getToken());
        assertTrue(handedOn);
    }

    @Test
    public void titleAndBodyFallFromTheNotificationToTheDataToFixedText() throws Exception {
        // With both present, the notification part wins over the TITLE and MSG data keys, and only
        // this path is expected to carry a sound.
        Notification both = receive(new RemoteMessage.Notification("Hello", "Fresh clips", "Default"),
                "TITLE", "data title", "MSG", "data text");
        assertEquals("Hello", text(both, Notification.EXTRA_TITLE));
        assertEquals("Fresh clips", text(both, Notification.EXTRA_TEXT));
        assertNotNull(both.sound);

        Notification data = receive(null, "TITLE", "data title", "MSG", "data text", "IMAGE_LINK", "https://img.velnodor.com/icon.png");
        assertEquals("data title", text(data, Notification.EXTRA_TITLE));
        assertEquals("data text", text(data, Notification.EXTRA_TEXT));
        assertNull(data.sound);
        assertNotNull(data.getLargeIcon());

        // With no notification part and no data, the fixed app title and tagline are used and no
        // expanded view is built.
        Notification none = receive(null);
        assertEquals("Velnodor - Funny Video", text(none, Notification.EXTRA_TITLE));
        assertEquals("Your companion for fun time", text(none, Notification.EXTRA_TEXT));
        assertNull(none.bigContentView);
    }

    @Test
    public void bigLinkGivesTheCustomViewOrElseTheBigPictureStyle() throws Exception {
        // With TYPE image the custom view shows the title with a leading # and hides the play
        // icon; without TYPE the icon is shown.
        Notification image = receive(null, "TITLE", "desi", "BIG_LINK", "https://img.velnodor.com/big.png", "TYPE", "image");
        View expanded = image.bigContentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("#desi", ((TextView) expanded.findViewById(ViewIds.big_title)).getText().toString());
        assertEquals(View.GONE, expanded.findViewById(ViewIds.play_icon).getVisibility());

        Notification video = receive(null, "TITLE", "desi", "BIG_LINK", "https://img.velnodor.com/big.png");
        View withPlay = video.bigContentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(View.VISIBLE, withPlay.findViewById(ViewIds.play_icon).getVisibility());

        // An image that cannot be fetched leaves the custom view out for the big picture style.
        Notification broken = receive(null, "TITLE", "desi", "BIG_LINK", "no-image");
        assertNull(broken.bigContentView);
        // EXTRA_TEMPLATE holds the name of the style class the notification was built with.
        assertEquals(Notification.BigPictureStyle.class.getName(), broken.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void notificationIdsStartAt1001AndRestartBeforeOverflow() {
        // AppConfig reads and writes the counter through the application's preferences, so the
        // context is set first.
        AppUtils.setContext(RuntimeEnvironment.getApplication());
        assertEquals(1001, AppConfig.nextNotificationId());
        assertEquals(1002, AppConfig.nextNotificationId());
        // A stored Integer.MAX_VALUE, whose increment would overflow, and a negative value both
        // make the next id start again at 1001.
        for (int stored : new int[]{Integer.MAX_VALUE, -7}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("KEY_NOTIFICATION_ID", stored).commit();
            assertEquals(1001, AppConfig.nextNotificationId());
            assertEquals(1002, AppConfig.nextNotificationId());
        }
    }

    /** Opens a notification's intent on the running home screen. */
    private int openOnHome(ViewPager pager, String... extras) {
        Intent intent = new Intent(home, IBHomeActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // newIntent hands the intent to the running activity and the pager is read straight after,
        // so only an immediate switch is seen here.
        controller.newIntent(intent);
        return pager.getCurrentItem();
    }

    @Test
    public void openedTabIndexIsTakenAtOnceInRangeAndRaisedToZeroWhenNegative() {
        startHome();
        ViewPager pager = (ViewPager) home.findViewById(ViewIds.view_pager);
        AppEventsLogger.events.clear();
        // An index within the tabs is selected at once, and an OPEN event carries the intent's
        // NOT_ID.
        assertEquals(3, openOnHome(pager, "NOT_ID", "1001", "TITLE", "desi", "TAB_INDEX", "3"));
        assertEquals("1001", notificationEvent("OPEN").getString("EVENT_NOTIFICATION_ID"));
        // A negative index is raised to 0.
        assertEquals(0, openOnHome(pager, "NOT_ID", "1002", "TITLE", "desi", "TAB_INDEX", "-2"));
        // Beyond the tabs it waits for a tab list long enough; without a title it still switches.
        assertEquals(0, openOnHome(pager, "NOT_ID", "1003", "TITLE", "desi", "TAB_INDEX", "9"));
        assertEquals(5, openOnHome(pager, "NOT_ID", "1004", "TAB_INDEX", "5"));
        // Without a notification id the intent is not a notification's.
        assertEquals(5, openOnHome(pager, "TAB_INDEX", "1"));
    }
}
