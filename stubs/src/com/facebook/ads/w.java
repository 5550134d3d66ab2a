// Stand-in for an Audience Network native ad (ad service, not rebuilt): carries only its placement id, no texts or images.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class w implements a_2 {
    private final String placementId;

    w(String placementId) {
        this.placementId = placementId;
    }

    public static void a(String imageUrl, ImageView view) {
        view.setImageDrawable(null);
    }

    public String c() {
        return null;
    }

    public void d() {
    }

    public String e() {
        return null;
    }

    public String f() {
        return null;
    }

    public String g() {
        return null;
    }

    public String h() {
        return null;
    }

    public void a(View view) {
    }

    @Override
    public String toString() {
        return "native ad " + placementId;
    }
}
