/*
 * Keeps a queue of promos and shows them one at a time as dialogs with an icon, an image, a title,
 * a description and an install button. Callers fill the queue with setPromos, can check hasPromos,
 * and call showNextPromo, which takes the head of the queue and builds its dialog. The image and
 * the install button both open the promo's click URL and dismiss the dialog, and the dialog can
 * also be cancelled.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.app.data.internal.MyPromo;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.velnodor.app.commons.utils.AppUtils;

import java.util.ArrayList;

public class PromoDialogManager
{
    private static PromoDialogManager sInstance;
    private Activity activity;
    private ArrayList<MyPromo> promos = new ArrayList<MyPromo>();

    private PromoDialogManager(Activity activity)
    {
        this.activity = activity;
    }

    public static synchronized PromoDialogManager getInstance()
    {
        // The instance is created once with the activity current at that moment, and later calls
        // reuse it.
        if (sInstance == null) {
            sInstance = new PromoDialogManager(AppUtils.getActivity());
        }

        return sInstance;
    }

    /*
     * =========================================================================
     * Internal methods
     * =========================================================================
     */

    private void showPromoDialog(MyPromo promo)
    {
        // A null promo shows nothing and is not marked as shown.
        if (promo == null) {
            return;
        }

        // Mark this promo as displayed
        promo.setPromoShown(true);

        // Create a dialog without title
        final Dialog dialog = new Dialog(AppUtils.getActivity());
        // Each dialog is built on the activity AppUtils returns now, not on the one saved at
        // construction.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(LayoutIds.dialog_app_promo);

        // Load promo icon
        ImageView iconView = (ImageView) dialog.findViewById(ViewIds.app_icon);
        // Picasso loads the icon and the image in the background, so the dialog can appear before
        // they arrive.
        Picasso.with(AppUtils.getActivity()).load(promo.getAppIconLink()).into(iconView);

        // Load promo image
        ImageView imageView = (ImageView) dialog.findViewById(ViewIds.promo_image);
        Picasso.with(AppUtils.getActivity()).load(promo.getImageLink()).into(imageView);
        imageView.setOnClickListener(new PromoImageClickListener(this, promo, dialog));

        // Load promo title and description
        TextView txtPromoTitle = (TextView) dialog.findViewById(ViewIds.text_title);
        txtPromoTitle.setText(promo.getTitle());
        TextView txtPromoDesc = (TextView) dialog.findViewById(ViewIds.text_dialog);
        txtPromoDesc.setText(promo.getDescription());

        // Setup install button
        Button install = (Button) dialog.findViewById(ViewIds.btn_app_install);
        install.setOnClickListener(new PromoInstallClickListener(this, promo, dialog));

        // Show the dialog
        dialog.show();
    }

    /*
     * =========================================================================
     * Public accessor methods
     * =========================================================================
     */

    public void setPromos(ArrayList<MyPromo> promos)
    {
        // Clearing first makes each call replace the queue rather than add to it; the items are
        // copied into the manager's own list, and a null argument throws.
        this.promos.clear();
        this.promos.addAll(promos);
    }

    public boolean hasPromos()
    {
        return promos.size() > 0;
    }

    public void showNextPromo()
    {
        if (promos.size() == 0) {
            return;
        }

        // Get next promo
        MyPromo promo = promos.get(0);
        // Taking and removing the head shows promos in list order, each once: with [A, B], the
        // first call shows A and leaves [B].
        promos.remove(0);

        // Display it
        showPromoDialog(promo);
    }
}
