/*
 * Renders a string item for a hashtag view as "@" plus the text. Only the leading "@" is coloured
 * with a fixed colour, so the name keeps the view's default style.
 */
package com.velnodor.app.commons.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.greenfrvr.hashtagview.HashtagView;

final class AtStringRenderer implements HashtagView.DataTransform<String> {

    @Override
    public CharSequence prepare(String item) {
        SpannableString string = new SpannableString("@" + item);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#85F5F5F5")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
