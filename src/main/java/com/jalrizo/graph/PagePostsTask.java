/*
 * Worker-thread body that issues the GET for a page's first batch of posts. It uses the current
 * access token and the fields and limit bundle from GraphClient.getPagePosts. The reply reaches
 * PagePostsCallback, which reads owner and tag back from this task.
 */
package com.jalrizo.graph;

import android.os.Bundle;

import com.app.data.sheets.DebugLog;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

class PagePostsTask implements Runnable
{
    final GraphClient owner;
    final String pageId;
    final Bundle params;
    final Object tag;

    PagePostsTask(GraphClient owner, String pageId, Bundle params, Object tag)
    {
        this.owner = owner;
        this.pageId = pageId;
        this.params = params;
        this.tag = tag;
    }

    public void run()
    {
        // With pageId "123" the path is "/123/posts"; the final constructor argument pins the
        // Graph API version.
        String objectRequest = "/" + pageId + "/posts";

        DebugLog.log("FBGraph", "getPagePosts pageRequest : " + objectRequest);

        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                objectRequest,
                params,
                HttpMethod.GET,
                new PagePostsCallback(this)
                ,"v2.7"
        ).executeAsync();
    }
}
