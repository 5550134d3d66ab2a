/*
 * Touch listener that treats a finger lift as a tap: it runs the host's action and then dismisses
 * the dialog.
 */
package com.velnodor.app.commons.dialogs;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener
{
    final BannerBuilder host;
    final Dialog dialog;

    DismissTouchListener(BannerBuilder host, Dialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Only ACTION_UP acts and is consumed; down and move events return false, so this listener
        // does not consume them.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            host.performAction();
            dialog.dismiss();
            return true;
        }

        return false;
    }
}
