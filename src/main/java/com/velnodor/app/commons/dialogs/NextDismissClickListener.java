/*
 * Click listener that asks the host banner builder to show its next item and then dismisses the
 * current dialog.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Dialog;
import android.view.View;

class NextDismissClickListener implements View.OnClickListener
{
    final BannerBuilder host;
    final Dialog dialog;

    NextDismissClickListener(BannerBuilder host, Dialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        host.showNext();
        dialog.dismiss();
    }
}
