/*
 * Gson model of a Graph API list reply, and the one event type GraphClient posts to the bus for
 * posts, videos and their failures.
 */
package com.jalrizo.models;

import java.io.Serializable;
import java.util.List;

public class FBPostResponse implements Serializable
{
    private List<FBPost> data;
    private FBPaging paging;
    /**
     * Non-null marks a failure: set from a Graph error, a parse failure ("-100"), a Volley error
     * ("-101"), or an error key in the parsed JSON.
     */
    private FBError error;
    /**
     * Not filled from JSON; set after parsing to the caller's fragment object so subscribers can
     * pick out their own results.
     */
    private Object fragmentObject;

    public List<FBPost> getFBData ()
    {
        return data;
    }

    public FBPaging getFBPaging ()
    {
        return paging;
    }

    public void setFBData (List<FBPost> data)
    {
        this.data = data;
    }

    public void setFBPaging (FBPaging paging)
    {
        this.paging = paging;
    }

    public FBError getFBError()
    {
        return error;
    }

    public void setFBError(FBError error)
    {
        this.error = error;
    }

    public Object getFragmentObject()
    {
        return fragmentObject;
    }

    public void setFragmentObject(Object fragmentObject)
    {
        this.fragmentObject = fragmentObject;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [data = "+data+", paging = "+paging+"]";
    }
}
