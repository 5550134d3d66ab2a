/*
 * Shows each string item in upper case, using the device's default locale for the conversion.
 */
package com.velnodor.app.commons.utils;

import com.greenfrvr.hashtagview.HashtagView;

final class UppercaseRenderer implements HashtagView.DataTransform<String> {

    @Override
    public CharSequence prepare(String item) {
        return item.toUpperCase();
    }
}
