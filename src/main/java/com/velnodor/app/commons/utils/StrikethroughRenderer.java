/*
 * Supplies two renderings of a string tag for a hashtag view, one for the normal state and one for
 * the selected state. Selecting an item switches it from a coloured prefix to fully coloured,
 * struck-through text.
 */
package com.velnodor.app.commons.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.greenfrvr.hashtagview.HashtagView;

/**
 * prepare colours only the "#" prefix. prepareSelected colours and strikes through the whole
 * text, prefix included.
 */
final class StrikethroughRenderer implements HashtagView.DataStateTransform<String> {

    @Override
    public CharSequence prepare(String item) {
        SpannableString string = new SpannableString("#" + item);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#85F5F5F5")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public CharSequence prepareSelected(String item) {
        SpannableString string = new SpannableString("#" + item);
        // Both spans run to string.length(), so for "news" they cover all five characters of
        // "#news".
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#85F5F5F5")), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StrikethroughSpan(), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
