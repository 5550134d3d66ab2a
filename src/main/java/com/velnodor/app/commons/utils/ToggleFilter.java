/*
 * Preselects alternate items: the field flips on each call, so calls return true, false, true and
 * so on.
 */
package com.velnodor.app.commons.utils;

import com.greenfrvr.hashtagview.HashtagView;

final class ToggleFilter implements HashtagView.DataSelector<String> {
    private boolean toggled = false;

    @Override
    public boolean preselect(String item) {
        toggled = !toggled;
        return toggled;
    }
}
