// Stand-in for hashtag-view's item transform: the text shown for an item.
package com.greenfrvr.hashtagview;

public interface g<T> {
    CharSequence a(T item);
}
