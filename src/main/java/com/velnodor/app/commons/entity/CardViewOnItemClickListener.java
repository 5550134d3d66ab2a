package com.velnodor.app.commons.entity;

import com.app.data.internal.MyTags;

import torvetor.ytengine.models.YTVideo;

/**
 * HomeFragment casts getActivity() to this type for YtVideoAdapter, so that object must implement it.
 */
public interface CardViewOnItemClickListener {
    void OnYoutubeCardClick(YTVideo video, IBViewHolder playerFragment);

    MyTags getMyTags();

    void pauseYoutubePlayer();

    void releaseYoutubePlayer();

}
