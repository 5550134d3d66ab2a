/*
 * Unit tests of AppConfig's stored settings and of the upgrade manager's launch gate, run against
 * the Robolectric application. The @Before step hands that application to AppUtils before each
 * test reads or writes a setting. The tests cover how the locale falls back, how notification ids
 * wrap around, when the clear-data flag wipes the settings and when an upgrade notice may show.
 */
package com.velnodor.app.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.resources.ViewIds;

import com.app.data.sheets.SheetParser;
import com.velnodor.app.AppTest;
import com.velnodor.app.commons.dialogs.UpgradeDialogManager;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stored settings' rules: locale, notification ids, the clear flag, and the upgrade's launch gate. */
public class ConfigRulesTest extends AppTest {

    @Before
    public void context() {
        // Runs before each test, so every settings call below has the application as its context.
        AppUtils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void localeIsTheStoredCountryCodeElseDefault() {
        // With nothing stored, the raw read gives empty text and the defaulted read gives Default.
        assertEquals("", AppConfig.getLocale(false));
        assertEquals("Default", AppConfig.getLocale(true));
        // A three-letter code is stored and given back raw, but the defaulted read still answers
        // Default; the two-letter IN below is given back in both reads.
        AppConfig.setLocale("IND");
        assertEquals("IND", AppConfig.getLocale(false));
        assertEquals("Default", AppConfig.getLocale(true));
        AppConfig.setLocale("IN");
        assertEquals("IN", AppConfig.getLocale(true));
    }

    @Test
    public void notificationIdsCountFrom1001AndStartAgainPastTheLargest() {
        assertEquals(1001, AppConfig.nextNotificationId());
        assertEquals(1002, AppConfig.nextNotificationId());
        // A stored MAX_VALUE, whose increment would overflow, restarts the count at 1001, and so
        // does a negative stored value, after which counting goes on to 1002.
        PreferenceStore.putInt("KEY_NOTIFICATION_ID", Integer.MAX_VALUE);
        assertEquals(1001, AppConfig.nextNotificationId());
        PreferenceStore.putInt("KEY_NOTIFICATION_ID", -7);
        assertEquals(1001, AppConfig.nextNotificationId());
        assertEquals(1002, AppConfig.nextNotificationId());
    }

    @Test
    public void clearDataWipesTheSettingsOnceWhenFlagged() {
        AppConfig.setLocale("IN");
        // With no flag stored, this call keeps the locale.
        AppConfig.clearDataIfNeeded();
        assertEquals("IN", AppConfig.getLocale(false));
        PreferenceStore.putBoolean("KEY_CLEAR_DATA", true);
        // Once flagged, the settings are wiped and the locale reads empty again; the flag goes
        // with them, so the third call keeps the newly set locale.
        AppConfig.clearDataIfNeeded();
        assertEquals("", AppConfig.getLocale(false));
        AppConfig.setLocale("IN");
        AppConfig.clearDataIfNeeded();
        assertEquals("IN", AppConfig.getLocale(false));
    }

    @Test
    public void upgradeWaitsForTheThirdLaunchAndLaterOnlyDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.setActivity(activity);
        UpgradeDialogManager manager = UpgradeDialogManager.getInstance();
        // One upgrade row built with SheetRulesTest's sheet helper: version 3, above the installed
        // 2, and not forced, so Later is shown.
        manager.setUpgrades(SheetParser.parseUpgrades(SheetRulesTest.sheet("####", "|New|3|Faster|Update|NO|url"), 2));
        // The gate follows the launch count here: at two launches the notice is held back, and at
        // three it is allowed.
        AppConfig.setAppLaunches(2);
        assertFalse(manager.shouldShowUpgrade());
        AppConfig.setAppLaunches(3);
        assertTrue(manager.shouldShowUpgrade());

        manager.showNextUpgrade();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View later = dialog.findViewById(ViewIds.btn_later);
        assertEquals(View.VISIBLE, later.getVisibility());
        // Later only dismisses the dialog and starts no activity, unlike the upgrade button.
        later.performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The notice left the queue when it was shown.
        assertFalse(manager.shouldShowUpgrade());
    }
}
