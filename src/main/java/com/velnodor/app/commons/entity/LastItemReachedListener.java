/*
 * Paging callback that receives the list position and the page token of the next page to load.
 */
package com.velnodor.app.commons.entity;

public interface LastItemReachedListener {
    void requestMoreVideos(int position, String nextPageToken);
}
