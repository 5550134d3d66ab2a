// Stand-in for hashtag-view's item transform that also gives the text of a selected item.
package com.greenfrvr.hashtagview;

public interface f<T> extends g<T> {
    CharSequence b(T item);
}
