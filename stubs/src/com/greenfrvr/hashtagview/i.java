// Stand-in for hashtag-view's tap listener.
package com.greenfrvr.hashtagview;

public interface i {
    void a_(Object item);
}
