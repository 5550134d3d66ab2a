/*
 * Click listener for a promo dialog's image that opens the promo's click URL through AppUtils and
 * then dismisses the dialog.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Dialog;
import android.view.View;

import com.app.data.internal.MyPromo;
import com.velnodor.app.commons.utils.AppUtils;

class PromoImageClickListener implements View.OnClickListener
{
    final PromoDialogManager manager;
    final MyPromo promo;
    final Dialog dialog;

    PromoImageClickListener(PromoDialogManager manager, MyPromo promo, Dialog dialog)
    {
        this.manager = manager;
        this.promo = promo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // This has the same effect as the install button, so both controls lead to the same click
        // URL.
        AppUtils.openUrl(promo.getClickUrl());
        dialog.dismiss();
    }
}
