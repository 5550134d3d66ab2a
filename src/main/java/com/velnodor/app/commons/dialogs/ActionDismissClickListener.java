/*
 * Click listener that runs the host banner builder's action and then dismisses the dialog it was
 * created for.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Dialog;
import android.view.View;

class ActionDismissClickListener implements View.OnClickListener
{
    final BannerBuilder host;
    final Dialog dialog;

    ActionDismissClickListener(BannerBuilder host, Dialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The action runs while the dialog is still open; dismissal follows.
        host.performAction();
        dialog.dismiss();
    }
}
