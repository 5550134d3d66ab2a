// Stand-in for the YouTube player API's initialization failure reason.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum b_2 {
    DEVELOPER_KEY_INVALID;

    public boolean a() {
        return false;
    }

    public Dialog a(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
