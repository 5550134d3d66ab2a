/*
 * Holds a single liked item, either an FBPost or a YTVideo. Each constructor sets one and leaves
 * the other null, so callers test which getter returns non-null.
 */
package com.velnodor.app.commons.internal;

import com.jalrizo.models.FBPost;

import torvetor.ytengine.models.YTVideo;

public class MyLikeItem {

    private final YTVideo ytVideo;
    private final FBPost fbVideo;

    public MyLikeItem(FBPost fbVideo) {
        this.fbVideo = fbVideo;
        this.ytVideo = null;
    }

    public MyLikeItem(YTVideo video) {

        this.ytVideo = video;
        this.fbVideo = null;
    }

    public FBPost getFBVideo() {
        return fbVideo;
    }

    public YTVideo getYTVideo() {
        return ytVideo;
    }
}
