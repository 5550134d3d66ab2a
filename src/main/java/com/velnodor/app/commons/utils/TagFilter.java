/*
 * Selector for tag items that never preselects any, so every tag starts unselected.
 */
package com.velnodor.app.commons.utils;

import com.app.data.internal.MyTags;
import com.greenfrvr.hashtagview.HashtagView;

final class TagFilter implements HashtagView.DataSelector<MyTags> {

    @Override
    public boolean preselect(MyTags item) {
        return false;
    }
}
