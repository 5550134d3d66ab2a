/*
 * Keeps one process-wide holder for a Volley RequestQueue, created lazily under a lock. init must
 * run before getRequestQueue, which otherwise returns null. Each init call builds a fresh queue
 * and empties its cache.
 */
package com.app.data.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueManager {

    private static RequestQueueManager instance;
    private RequestQueue requestQueue;

    private RequestQueueManager() {
    }

    public static synchronized RequestQueueManager getInstance() {
        if (null == instance) {
            instance = new RequestQueueManager();
        }
        return instance;
    }

    public void init(Context mContext) {
        requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.getCache().clear();
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
