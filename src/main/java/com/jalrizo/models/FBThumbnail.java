package com.jalrizo.models;

import java.io.Serializable;
import java.util.List;

/**
 * Gson target of a video's "thumbnails" edge.
 */
public class FBThumbnail implements Serializable
{
    private List<FBImage> data;

    public List<FBImage> getData ()
    {
        return data;
    }
}
