/*
 * Converts a Graph API reply for video posts into an FBPostResponse and passes it to
 * dispatchResponse. On a Graph error, a new response carries that error's message and stringified
 * code. Otherwise the JSON body is parsed, and a parse failure yields the "-100" error. The
 * requesting fragment object is attached in both cases.
 */
package com.jalrizo.graph;

import com.app.data.sheets.DebugLog;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.jalrizo.models.FBError;
import com.jalrizo.models.FBPostResponse;

class VideoPostsCallback implements GraphRequest.Callback
{
    final VideoPostsTask task;

    VideoPostsCallback(VideoPostsTask task)
    {
        this.task = task;
    }

    @Override
    public void onCompleted(GraphResponse response)
    {
        // When the SDK hands back no response at all, nothing is dispatched and subscribers hear
        // nothing for this request.
        if (response != null)
        {
            FBPostResponse postResponse = null;

            if (response.getError() != null)
            {
                // Couldn't download video posts
                DebugLog.log("FBGraph ErrorResponse : " + response.getError().toString());

                postResponse = new FBPostResponse();

                FBError error = new FBError();
                error.setMessage(response.getError().getErrorMessage());
                // Concatenating with "" turns the numeric Graph code into text, so a code of 100
                // is stored as "100".
                error.setCode(response.getError().getErrorCode() + "");

                postResponse.setFBError(error);
            }
            else
            {
                // Successfully loaded video posts
                if (response.getJSONObject() != null)
                {
                    DebugLog.log("FBGraph response : " + response.getJSONObject().toString());

                    postResponse = task.owner.parseResponse(response.getJSONObject().toString());
                }
                else
                {
                    // No JSON object came back: reported as a parse failure, code "-100".
                    postResponse = task.owner.parseResponse(null);
                }
            }

            // Both branches above leave postResponse non-null, since parseResponse substitutes an
            // error response rather than returning null.
            postResponse.setFragmentObject(task.tag);

            task.owner.dispatchResponse(postResponse);
        }
    }
}
