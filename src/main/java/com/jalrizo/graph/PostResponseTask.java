/*
 * Main-thread step that posts one FBPostResponse to the DataStore bus; GraphClient's handler runs
 * it, so subscribers receive results on the UI thread.
 */
package com.jalrizo.graph;

import com.app.data.store.DataStore;
import com.jalrizo.models.FBPostResponse;

class PostResponseTask implements Runnable
{
    final GraphClient owner;
    final FBPostResponse response;

    PostResponseTask(GraphClient owner, FBPostResponse response)
    {
        this.owner = owner;
        this.response = response;
    }

    public void run()
    {
        try
        {
            DataStore.getInstance().getBus().post(response);
        }
        catch(Exception e)
        {

        }
    }
}
