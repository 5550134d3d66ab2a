/*
 * Callback for a tap on an explore item, which passes the item's MyTags and its position in the
 * list.
 */
package com.velnodor.app.commons.entity;

import com.app.data.internal.MyTags;

public interface ExploreOnItemClickListener {
    void OnExploreItemClick(MyTags myTag, int position);
}
