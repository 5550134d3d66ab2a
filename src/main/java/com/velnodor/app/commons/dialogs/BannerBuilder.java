package com.velnodor.app.commons.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.PreferenceStore;

/**
 * The rate-the-app banner shown at start. It is a window that neither dims nor blocks the screen:
 * touches outside it and the keys still reach the activity. Rating opens the store page and ends
 * the banner for good; "later" or close puts it off to the next launch.
 */
public class BannerBuilder
{
    private final Activity activity;
    /**
     * Number of stars shown; 0 keeps the layout's.
     */
    private int style;
    /**
     * 0 places the banner at the top of the screen, anything else at the bottom.
     */
    private int position;
    /**
     * Inner padding and distance from the screen edge, in dp.
     */
    private int padding, spacing;

    public BannerBuilder(Activity activity)
    {
        this.activity = activity;
    }

    public BannerBuilder setStyle(int style)
    {
        this.style = style;
        return this;
    }

    public BannerBuilder setPosition(int position)
    {
        this.position = position;
        return this;
    }

    public BannerBuilder setPadding(int padding)
    {
        this.padding = padding;
        return this;
    }

    public BannerBuilder setSpacing(int spacing)
    {
        this.spacing = spacing;
        return this;
    }

    /**
     * Shows nothing once the user has rated, or while the launch count is below the one "later"
     * asked for.
     */
    public void show()
    {
        if (PreferenceStore.getBoolean("KEY_BANNER_RATED")
                || AppConfig.getAppLaunches() < PreferenceStore.getInt("KEY_BANNER_NEXT_LAUNCH")) {
            return;
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_banner);
        float density = activity.getResources().getDisplayMetrics().density;

        int paddingPx = (int) (padding * density);
        dialog.findViewById(ViewIds.rate_dialog_view).setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(ViewIds.ratingBar);
        if (style > 0) {
            ratingBar.setNumStars(style);
        }

        // A tap on the stars rates, as the rate button does.
        ratingBar.setOnTouchListener(new DismissTouchListener(this, dialog));
        dialog.findViewById(ViewIds.btn_rate_me).setOnClickListener(new ActionDismissClickListener(this, dialog));
        dialog.findViewById(ViewIds.btn_rate_later).setOnClickListener(new NextDismissClickListener(this, dialog));
        dialog.findViewById(ViewIds.close_button).setOnClickListener(new NextDismissClickListener(this, dialog));

        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = position == 0 ? Gravity.TOP : Gravity.BOTTOM;
        params.y = (int) (spacing * density);
        window.setAttributes(params);

        dialog.show();
    }

    /**
     * Rate: the banner is not shown again, and the store page opens (the web page when no store
     * app handles it).
     */
    void performAction()
    {
        PreferenceStore.putBoolean("KEY_BANNER_RATED", true);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Later: the banner comes back from the next launch on.
     */
    void showNext()
    {
        PreferenceStore.putInt("KEY_BANNER_NEXT_LAUNCH", AppConfig.getAppLaunches() + 1);
    }
}
