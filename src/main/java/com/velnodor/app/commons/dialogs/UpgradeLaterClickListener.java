/*
 * Click listener for the later button of a non-forced upgrade dialog; it only dismisses the dialog
 * and leaves the remaining queue untouched.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Dialog;
import android.view.View;

class UpgradeLaterClickListener implements View.OnClickListener
{
    final UpgradeDialogManager manager;
    final Dialog dialog;

    UpgradeLaterClickListener(UpgradeDialogManager manager, Dialog dialog)
    {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
