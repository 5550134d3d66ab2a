/*
 * Completion callback handed to the like request in GraphClient.likePost, holding a reference back
 * to the client.
 */
package com.jalrizo.graph;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

class LikeCallback implements GraphRequest.Callback
{
    final GraphClient owner;

    LikeCallback(GraphClient owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCompleted(GraphResponse response)
    {

    }
}
