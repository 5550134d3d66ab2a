package com.jalrizo.models;

import java.io.Serializable;

/**
 * One video thumbnail of the Graph reply.
 */
public class FBImage implements Serializable
{
    private String uri;
    private boolean is_preferred;

    public String getUri ()
    {
        return uri;
    }

    public boolean getIs_preferred ()
    {
        return is_preferred;
    }
}
