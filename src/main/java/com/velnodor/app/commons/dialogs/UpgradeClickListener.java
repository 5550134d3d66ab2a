/*
 * Click listener for an upgrade dialog's upgrade button that opens the upgrade's click URL through
 * AppUtils and then dismisses the dialog.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Dialog;
import android.view.View;

import com.app.data.internal.MyUpgrade;
import com.velnodor.app.commons.utils.AppUtils;

class UpgradeClickListener implements View.OnClickListener
{
    final UpgradeDialogManager manager;
    final MyUpgrade upgrade;
    final Dialog dialog;

    UpgradeClickListener(UpgradeDialogManager manager, MyUpgrade upgrade, Dialog dialog)
    {
        this.manager = manager;
        this.upgrade = upgrade;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // For a forced upgrade this is the only button shown, so it is the only way the dialog
        // closes.
        AppUtils.openUrl(upgrade.getClickUrl());
        dialog.dismiss();
    }
}
