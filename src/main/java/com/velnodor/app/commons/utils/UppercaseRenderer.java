package com.velnodor.app.commons.utils;

import com.greenfrvr.hashtagview.g;

/**
 * Uses String.toUpperCase(), which follows the default locale. There is no prefix and no span.
 */
final class UppercaseRenderer implements g<String> {

    @Override
    public CharSequence a(String item) {
        return item.toUpperCase();
    }
}
