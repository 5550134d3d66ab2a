// Stand-in for hashtag-view's view: one tappable text per item, taps reported to the listener.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class HashtagView extends LinearLayout {
    private i listener;

    public HashtagView(Context context) {
        this(context, null);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void a(List<T> items, g<T> transform) {
        removeAllViews();
        for (T item : items) {
            TextView tag = new TextView(getContext());
            tag.setText(transform.a(item));
            tag.setPadding(16, 8, 16, 8);
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a_(item);
                }
            });
            addView(tag);
        }
    }

    public void a(i listener) {
        this.listener = listener;
    }
}
