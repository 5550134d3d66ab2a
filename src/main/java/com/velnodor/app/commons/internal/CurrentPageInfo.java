/*
 * Pairs the tag that a page of results was loaded for with the token for fetching the next page.
 * The class is Serializable, and the token is null until it is set.
 */
package com.velnodor.app.commons.internal;

import com.app.data.internal.MyTags;

import java.io.Serializable;

public class CurrentPageInfo implements Serializable{

    private MyTags myTags;
    private String nextPageToken;

    public CurrentPageInfo(MyTags myTags) {
        this.myTags = myTags;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
