/*
 * Fetches page posts and videos through the Graph API and delivers every outcome as an
 * FBPostResponse on the DataStore bus, from the main thread. First pages are requested with
 * GraphRequest from a new worker thread. Next pages reuse the paging URL: they are answered from
 * the Volley cache when an entry exists, otherwise by a Volley StringRequest. All paths end in
 * dispatchResponse, and the caller's fragment object travels on the response so subscribers can
 * tell whose result arrived.
 */
package com.jalrizo.graph;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.app.data.network.RequestQueueManager;
import com.app.data.sheets.DebugLog;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.jalrizo.models.FBError;
import com.jalrizo.models.FBPostResponse;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class GraphClient
{
    /**
     * Created on the first getInstance call; that method is synchronized so concurrent callers
     * share one client.
     */
    private static GraphClient instance;

    /**
     * Tied to the main looper, so results from worker, SDK or Volley threads all reach the bus on
     * the UI thread.
     */
    private Handler handler;

    private GraphClient()
    {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public synchronized static GraphClient getInstance()
    {
        if(instance == null)
        {
            instance = new GraphClient();
        }

        return instance;
    }

    public void likePost(String objectId)
    {
        String objectRequest = "/" + objectId + "/likes";

        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                objectRequest,
                null,
                HttpMethod.POST,
                new LikeCallback(this)
        ).executeAsync();
    }

    public void getVideoPosts(String pageId, Object fragmentObject)
    {
        Bundle pageParams = new Bundle();
        // Besides the post fields, video fields such as source, thumbnails and embeddable are
        // requested; limit 10 caps each page, and the reply's paging supplies the next-page URL.
        pageParams.putString("fields", "description,embeddable,picture,permalink_url,source,thumbnails,type,link,full_picture");
        pageParams.putString("limit", "10");

        Thread pageThread = new Thread(new VideoPostsTask(this, pageId, pageParams, fragmentObject));
        pageThread.start();
    }

    public void getNextVideoPosts(String pageId, String nextPageUrl, Object fragmentObject)
    {
        // nextPageUrl is the full URL taken from an earlier reply's paging; pageId is used only as
        // the Volley request tag.
        Thread nextPageThread = new Thread(new NextVideoPostsTask(this, nextPageUrl, fragmentObject, pageId));
        nextPageThread.start();
    }

    public void getPagePosts(String pageId, Object fragmentObject)
    {
        Bundle pageParams = new Bundle();
        pageParams.putString("fields", "description,permalink_url,full_picture,type,link,source,picture");
        pageParams.putString("limit", "10");

        Thread pageThread = new Thread(new PagePostsTask(this, pageId, pageParams, fragmentObject));
        pageThread.start();
    }

    public void getNextPagePosts(String pageId, String nextPageUrl, Object fragmentObject)
    {
        Thread nextPageThread = new Thread(new NextPagePostsTask(this, nextPageUrl, fragmentObject, pageId));
        nextPageThread.start();
    }

    void dispatchResponse(FBPostResponse postResponse)
    {
        handler.post(new PostResponseTask(this, postResponse));
    }

    void enqueueRequest(String url, final Object fragmentTag, String tag)
    {
        DebugLog.log("FBGraph", "requestQueue");
        // fragmentTag goes to both listeners so success and failure responses carry the same
        // requester object.
        StringRequest request = new StringRequest(Request.Method.GET, url, new VolleySuccessListener(this, fragmentTag), new VolleyErrorListener(this, fragmentTag));
        request.setTag(tag);

        RequestQueueManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Returns null only when the queue, its cache or an entry for url is missing; an entry that
     * fails to parse still yields a non-null "-100" response, which the next-page tasks dispatch
     * instead of refetching.
     */
    final FBPostResponse getCachedResponse(String url)
    {
        FBPostResponse cachedResponse = null;

        if(RequestQueueManager.getInstance().getRequestQueue() != null && RequestQueueManager.getInstance().getRequestQueue().getCache() != null)
        {
            Cache.Entry cachedEntry = RequestQueueManager.getInstance().getRequestQueue().getCache().get(url);

            if(cachedEntry != null)
            {
                try
                {
                    cachedResponse = parseResponse(new String(cachedEntry.data, "UTF-8"));
                }
                catch(UnsupportedEncodingException e)
                {
                    // Every Java platform must support UTF-8, so this branch only satisfies the
                    // checked exception.
                    e.printStackTrace();
                }
            }
        }

        return cachedResponse;
    }

    /**
     * Never returns null: Gson gives null for a null or empty source and throws on malformed JSON,
     * and both cases end in a fresh response holding the "Error: Parsing failed" FBError.
     */
    final FBPostResponse parseResponse(String source)
    {
        FBPostResponse postResponse;

        DebugLog.log("FBGraph", "parseData");

        try
        {
            postResponse = (new Gson()).fromJson(source, FBPostResponse.class);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            DebugLog.log("FBGraph", "parseData Exception: " + e.toString());

            postResponse = null;
        }

        if(postResponse == null)
        {
            postResponse = new FBPostResponse();

            FBError fbError = new FBError();
            fbError.setMessage("Error: Parsing failed");
            fbError.setCode("-100");

            postResponse.setFBError(fbError);
        }

        return postResponse;
    }
}
