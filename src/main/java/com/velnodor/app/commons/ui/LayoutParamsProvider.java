/*
 * Contract for an element that can be hidden, shown and refreshed, and that supplies layout params
 * for either a relative or a frame parent.
 */
package com.velnodor.app.commons.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public interface LayoutParamsProvider {

    void hide();

    void show();

    void refresh();

    RelativeLayout.LayoutParams getRelativeLayoutParams();

    FrameLayout.LayoutParams getFrameLayoutParams();
}
