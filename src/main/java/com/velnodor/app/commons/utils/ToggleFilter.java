package com.velnodor.app.commons.utils;

import com.greenfrvr.hashtagview.e;

/**
 * Ignores the item and alternates on every call, starting with true. For example, calls return
 * true, false, true.
 */
final class ToggleFilter implements e<String> {
    private boolean toggled = false;

    @Override
    public boolean a(String item) {
        toggled = !toggled;
        return toggled;
    }
}
