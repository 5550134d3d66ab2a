package com.velnodor.app.commons.utils;

import com.app.data.internal.MyTags;
import com.greenfrvr.hashtagview.e;

/**
 * Returns false for every tag.
 */
final class TagFilter implements e<MyTags> {

    @Override
    public boolean a(MyTags item) {
        return false;
    }
}
