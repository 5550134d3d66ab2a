// Stand-in for the Audience Network ad choices view: a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b_2 extends View {
    public b_2(Context context, w nativeAd, boolean expandable) {
        super(context);
    }
}
