/*
 * Queues app upgrade notices and shows them one at a time as dialogs that cannot be cancelled.
 * Callers fill the queue with setUpgrades, check shouldShowUpgrade, then call showNextUpgrade,
 * which removes the head of the queue and builds its dialog. The upgrade button opens the notice's
 * click URL. A later button, shown only for notices that are not forced, just dismisses the
 * dialog.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.data.internal.MyUpgrade;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import java.util.ArrayList;

public class UpgradeDialogManager
{
    private static UpgradeDialogManager sInstance;
    private Activity activity;
    private ArrayList<MyUpgrade> upgrades = new ArrayList<MyUpgrade>();
    private boolean isShowing = false;

    private UpgradeDialogManager(Activity activity)
    {
        this.activity = activity;
    }

    public static synchronized UpgradeDialogManager getInstance()
    {
        // The instance is created once with the activity current then, and later calls reuse it.
        if (sInstance == null) {
            sInstance = new UpgradeDialogManager(AppUtils.getActivity());
        }

        return sInstance;
    }

    /*
     * =========================================================================
     * Internal methods
     * =========================================================================
     */

    private void showUpgradeDialog(MyUpgrade upgrade)
    {
        // A null upgrade produces no dialog.
        if (upgrade == null) {
            return;
        }

        // Mark dialog state
        isShowing = true;

        // Create a new dialog
        final Dialog dialog = new Dialog(AppUtils.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_app_upgrade);
        // Back presses and outside touches do not close this dialog, so one of its buttons has to.
        dialog.setCancelable(false);

        // Load data into the dialog
        TextView txtDescription = (TextView) dialog.findViewById(ViewIds.text_dialog);
        txtDescription.setText(upgrade.getDescription());

        // If dialog is force update mode - hide later button
        Button later = (Button) dialog.findViewById(ViewIds.btn_later);
        // A forced upgrade hides the later button, which leaves the upgrade button as the only way
        // out.
        if (upgrade.isForceUpdate()) {
            later.setVisibility(View.GONE);
        } else {
            later.setOnClickListener(new UpgradeLaterClickListener(this, dialog));
        }

        // Setup upgrade button
        Button upgradeBtn = (Button) dialog.findViewById(ViewIds.btn_app_upgrade);
        upgradeBtn.setOnClickListener(new UpgradeClickListener(this, upgrade, dialog));

        // Show the dialog
        dialog.show();
    }

    /*
     * =========================================================================
     * Public method to manage upgrades list
     * =========================================================================
     */

    public void setUpgrades(ArrayList<MyUpgrade> upgrades)
    {
        // This replaces the queue contents; the passed list itself is not kept.
        this.upgrades.clear();
        this.upgrades.addAll(upgrades);
    }

    public boolean shouldShowUpgrade()
    {
        // Both conditions must hold: with 2 launches nothing shows, and with 3 launches and an
        // empty queue nothing shows either.
        return AppConfig.getAppLaunches() >= 3 && upgrades.size() > 0;
    }

    public void showNextUpgrade()
    {
        if (upgrades.size() == 0) {
            return;
        }

        // Fetch next upgrade
        MyUpgrade upgrade = upgrades.get(0);
        // The upgrade is removed before it is shown, so each appears once, in list order.
        upgrades.remove(0);

        // Show the upgrade
        showUpgradeDialog(upgrade);
    }
}
