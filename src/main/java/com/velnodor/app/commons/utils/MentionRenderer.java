/*
 * Renders a string as an "@" mention. Three spans over index 0 to 1 style the prefix alone: a
 * fixed colour, bold, and 1.2 times the text size. The name itself stays in the view's default
 * style.
 */
package com.velnodor.app.commons.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.greenfrvr.hashtagview.HashtagView;

final class MentionRenderer implements HashtagView.DataTransform<String> {

    @Override
    public CharSequence prepare(String item) {
        SpannableString string = new SpannableString("@" + item);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#33691E")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new RelativeSizeSpan(1.2f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
