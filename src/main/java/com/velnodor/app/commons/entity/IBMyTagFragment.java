/*
 * Lets a fragment expose the MyTags it was set up with.
 */
package com.velnodor.app.commons.entity;

import com.app.data.internal.MyTags;

public interface IBMyTagFragment {
    MyTags getMyTags();
}
