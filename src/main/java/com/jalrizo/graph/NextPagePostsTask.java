/*
 * Runs on its own thread to serve a next page of page posts: a cached Volley entry for the URL is
 * parsed and dispatched at once, otherwise a network request is queued.
 */
package com.jalrizo.graph;

import com.app.data.sheets.DebugLog;
import com.jalrizo.models.FBPostResponse;

class NextPagePostsTask implements Runnable
{
    final GraphClient owner;
    final String url;
    /**
     * The requester's fragment object, copied onto the response; pageId, not this, becomes the
     * Volley tag.
     */
    final Object tag;
    final String pageId;

    NextPagePostsTask(GraphClient owner, String url, Object tag, String pageId)
    {
        this.owner = owner;
        this.url = url;
        this.tag = tag;
        this.pageId = pageId;
    }

    public void run()
    {
        DebugLog.log("FBGraph", "getNextPagePosts Url : " + url);
        FBPostResponse cachedResponse = owner.getCachedResponse(url);

        if(cachedResponse != null)
        {
            cachedResponse.setFragmentObject(tag);
            owner.dispatchResponse(cachedResponse);
        }
        else
        {
            owner.enqueueRequest(url, tag, pageId);
        }
    }
}
