/*
 * Converts a failed next-page Volley request into an FBPostResponse. The response carries an
 * FBError with the Volley message and code "-101", and is tagged with the requester's fragment
 * object. It is then dispatched exactly like a success, so subscribers tell the two apart by
 * checking getFBError.
 */
package com.jalrizo.graph;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.data.sheets.DebugLog;
import com.jalrizo.models.FBError;
import com.jalrizo.models.FBPostResponse;

class VolleyErrorListener implements Response.ErrorListener
{
    final GraphClient owner;
    final Object tag;

    VolleyErrorListener(GraphClient owner, Object tag)
    {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        DebugLog.log("FBGraph", "Error: " + error.getMessage() + " ");

        FBPostResponse postResponse = new FBPostResponse();
        postResponse.setFragmentObject(tag);

        FBError fbError = new FBError();
        // Throwable.getMessage may be null, for instance for a timeout, so the stored message can
        // be null.
        fbError.setMessage(error.getMessage());
        fbError.setCode("-101");

        postResponse.setFBError(fbError);

        owner.dispatchResponse(postResponse);
    }
}
