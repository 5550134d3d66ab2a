/*
 * Robolectric tests of a card's share panel, checking the intent that each share target starts.
 * The share helper opens the panel, taps one target and pops the next activity the home screen
 * started, so each assertion reads the outgoing action, package and text. The first test covers a
 * Facebook post card and a YouTube card across the Facebook, WhatsApp and other-apps targets. The
 * second covers the fallback when WhatsApp is missing or when nothing takes its share. The queue
 * of started activities is cleared after setup, so an activity started while setting up is not
 * mistaken for a share.
 */
package com.velnodor.app.facebook;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import app.resources.ViewIds;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends FacebookCase {

    /**
     * Link of the first card in the Facebook videos tab; the share texts are checked to hold it
     * right after a newline.
     */
    static final String POST = "https://www.facebook.com/1048576001/videos/2097153001/";

    /** Opens the card's share panel, taps one of its targets and gives the intent that went out. */
    Intent share(View card, int target) {
        card.findViewById(ViewIds.share_layout).performClick();
        View panel = card.findViewById(ViewIds.share_parent_layout);
        // The panel must be showing after the tap on the share layout and hidden again after a
        // target is tapped, so the same card can be shared again straight away.
        assertTrue(panel.isShown());
        panel.findViewById(target).performClick();
        assertFalse(panel.isShown());
        // Pops the oldest queued start, so each call returns its own tap's intent only while the
        // queue held nothing before it; it gives null if no activity started.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Registers a package with only its name set in the shadow package manager; shares made after
     * this call see WhatsApp as installed.
     */
    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    @Test
    public void aCardSharesToFacebookWhatsAppOrOtherApps() {
        startHome();
        // The YouTube card is taken from the page shown at start, before the Facebook videos tab
        // is opened and signed into.
        View youtube = card(cards(currentPage().getView()), 0);
        View post = card(signIn(openTab(FB_VIDEOS)), 0);
        shadowOf(home).clearNextStartedActivities();

        Intent facebook = share(post, ViewIds.facebook_share_layout);
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        // Only the tail is checked, so any text before the link may change without breaking this
        // test.
        assertTrue(facebook.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + POST));
        installWhatsApp();
        Intent whatsApp = share(post, ViewIds.whatsapp_share_icon);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // WhatsApp and other apps use one text layout: the quoted title, a space, a newline, the
        // link, then a newline and further text.
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).startsWith("Watch \"Monkey steals a selfie stick\" \n" + POST + "\n"));
        Intent others = share(post, ViewIds.others_share_layout);
        // No package is set, so the system chooses the receiving app.
        assertEquals(null, others.getPackage());
        assertTrue(others.getStringExtra(Intent.EXTRA_TEXT).startsWith("Watch \"Monkey steals a selfie stick\" \n" + POST + "\n"));

        // A YouTube card shares its watch link the same ways.
        String watch = "https://www.youtube.com/watch?v=GcFRl1SPnXN";
        // The Facebook text ends with the watch link, while the other two only contain it between
        // newlines, because the YouTube title before it is not checked here.
        assertTrue(share(youtube, ViewIds.facebook_share_layout).getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + watch));
        assertTrue(share(youtube, ViewIds.whatsapp_share_icon).getStringExtra(Intent.EXTRA_TEXT).contains("\n" + watch + "\n"));
        assertTrue(share(youtube, ViewIds.others_share_layout).getStringExtra(Intent.EXTRA_TEXT).contains("\n" + watch + "\n"));
    }

    @Test
    public void whatsAppMissingOrFailingFallsBackToOtherApps() {
        startHome();
        View youtube = card(cards(currentPage().getView()), 0);
        View post = card(signIn(openTab(FB_VIDEOS)), 0);
        shadowOf(home).clearNextStartedActivities();
        // No WhatsApp package has been installed in this test, so this tap takes the fallback.
        Intent fallback = share(post, ViewIds.whatsapp_share_icon);
        assertEquals("WhatsApp not Installed or failed to launch", ShadowToast.getTextOfLatestToast());
        assertEquals("text/plain", fallback.getType());
        assertEquals(null, fallback.getPackage());

        // Installed, but nothing of it takes the share.
        installWhatsApp();
        // Clears the first fallback's toast, so the check below can only pass on a new one.
        ShadowToast.reset();
        // With activity checks on, starting an intent that nothing resolves fails, so the WhatsApp
        // send cannot start even though the package is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The only resolver is for a plain-text send with no package, so the fallback share has a
        // receiver and the WhatsApp-targeted send does not.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), new ResolveInfo());
        fallback = share(youtube, ViewIds.whatsapp_share_icon);
        assertEquals("WhatsApp not Installed or failed to launch", ShadowToast.getTextOfLatestToast());
        assertEquals("text/plain", fallback.getType());
    }
}
