// Stand-in for hashtag-view's view: one tappable text per item, taps reported to the listener.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class HashtagView extends LinearLayout {
    private TagsClickListener listener;

    /** The text shown for an item. */
    public interface DataTransform<T> {
        CharSequence prepare(T item);
    }

    /** A transform that also gives the text of a selected item. */
    public interface DataStateTransform<T> extends DataTransform<T> {
        CharSequence prepareSelected(T item);
    }

    /** Whether an item starts selected. */
    public interface DataSelector<T> {
        boolean preselect(T item);
    }

    public interface TagsClickListener {
        void onItemClicked(Object item);
    }

    public HashtagView(Context context) {
        this(context, null);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setData(List<T> items, DataTransform<T> transform) {
        removeAllViews();
        for (T item : items) {
            TextView tag = new TextView(getContext());
            tag.setText(transform.prepare(item));
            tag.setPadding(16, 8, 16, 8);
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClicked(item);
                }
            });
            addView(tag);
        }
    }

    public void addOnTagClickListener(TagsClickListener listener) {
        this.listener = listener;
    }
}
