/*
 * Callbacks a feed screen implements so loading code can switch it between loading, empty, error
 * and content states, passing posts together with a next-page string.
 */
package com.velnodor.app.commons.callbacks;

import com.jalrizo.models.FBPost;
import com.jalrizo.models.FBPostResponse;

import java.util.List;

public interface FeedView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void showPostResponse(FBPostResponse postResponse);

    void showPosts(List<FBPost> posts, String nextPage);
}
