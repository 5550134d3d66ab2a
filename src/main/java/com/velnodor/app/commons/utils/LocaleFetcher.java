/*
 * Queues an asynchronous GET to a fixed endpoint on the shared request queue. The success listener
 * parses the reply and notifies the given listener, while errors are only logged.
 */
package com.velnodor.app.commons.utils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.app.data.network.RequestQueueManager;
import com.velnodor.app.commons.entity.LocaleListener;

public class LocaleFetcher {
    
    public static void fetchLocale(LocaleListener listener) {
        StringRequest localeRequest = new StringRequest(
                Request.Method.GET,
                "http://ip-api.com/json",
                new LocaleSuccessListener(listener),
                new LocaleErrorListener());
        RequestQueueManager.getInstance().getRequestQueue().add(localeRequest);
    }
}
