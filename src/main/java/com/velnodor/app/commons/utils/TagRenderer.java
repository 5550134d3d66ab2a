/*
 * Renders a tag object as "#" followed by its name, colouring only the "#". The item must not be
 * null, since its name is read directly.
 */
package com.velnodor.app.commons.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.app.data.internal.MyTags;
import com.greenfrvr.hashtagview.HashtagView;

final class TagRenderer implements HashtagView.DataTransform<MyTags> {

    @Override
    public CharSequence prepare(MyTags item) {
        SpannableString string = new SpannableString("#" + item.getName());
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#85F5F5F5")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
