// Stand-in for hashtag-view's item filter.
package com.greenfrvr.hashtagview;

public interface e<T> {
    boolean a(T item);
}
