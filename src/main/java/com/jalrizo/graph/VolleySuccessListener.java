/*
 * Receives the body of a successful next-page Volley request, parses it, stamps the fragment
 * object and dispatches it through GraphClient.
 */
package com.jalrizo.graph;

import com.android.volley.Response;
import com.app.data.sheets.DebugLog;
import com.jalrizo.models.FBPostResponse;

/**
 * Hands the body of a StringRequest to handleResponse.
 */
class VolleySuccessListener implements Response.Listener<String>
{
    final GraphClient owner;
    final Object tag;

    VolleySuccessListener(GraphClient owner, Object tag)
    {
        this.owner = owner;
        this.tag = tag;
    }

    public void handleResponse(String response)
    {
        DebugLog.log("FBGraph", "Success");

        // A body that fails to parse still produces a response, carrying the "-100" FBError, so
        // the requester always hears back.
        FBPostResponse postResponse = owner.parseResponse(response);

        postResponse.setFragmentObject(tag);

        owner.dispatchResponse(postResponse);
    }

    @Override
    public void onResponse(String response)
    {
        handleResponse(response);
    }
}
