/*
 * Gson model for one post or video returned by the Graph API. Field names mirror the JSON keys
 * requested in GraphClient, so renaming a field breaks its mapping. Beyond plain accessors, it
 * turns permalinks into absolute URLs and picks one thumbnail image to show.
 */
package com.jalrizo.models;

import java.io.Serializable;

public class FBPost implements Serializable
{
    private String id;
    private String picture;
    private String source;
    private FBThumbnail thumbnails;
    private String full_picture;
    private String description;
    private String permalink_url;
    private String link;
    private String type;
    /**
     * Gson builds FBPost through its no-argument constructor, so this initializer runs and a reply
     * without the embeddable key leaves it true; page-post requests never ask for that key.
     */
    private boolean embeddable = true;
    private static final String FACEBOOK_BASE_URL = "https://www.facebook.com";

    public String getDescription ()
    {
        return description;
    }

    public boolean getEmbeddable ()
    {
        return embeddable;
    }

    public String getFull_picture ()
    {
        return full_picture;
    }

    public String getId ()
    {
        return id;
    }

    public String getLink ()
    {
        return link;
    }

    /**
     * Mutates the field: a relative value such as "/123/videos/456" gets the base prepended on the
     * first call, and later calls find the base and return it unchanged. The check looks for the
     * base anywhere in the string, and toString output differs before and after the first call.
     */
    public String getPermalink_url ()
    {
        if(permalink_url != null && !permalink_url.contains(FACEBOOK_BASE_URL))
        {
            permalink_url = FACEBOOK_BASE_URL + permalink_url;
        }

        return permalink_url;
    }

    public String getPicture ()
    {
        return picture;
    }

    public String getSource ()
    {
        return source;
    }

    public FBThumbnail getThumbnails ()
    {
        return thumbnails;
    }

    /**
     * Returns the first thumbnail flagged preferred, else the first thumbnail, else null when
     * thumbnails, its data list or that list is empty; e.g. flags [false, true, true] yield the
     * second image, [false, false] the first.
     */
    public FBImage getPreferredImage()
    {
        FBImage preferredImage = null;

        if(thumbnails != null && thumbnails.getData() != null && thumbnails.getData().size() != 0)
        {
            for(FBImage image  : thumbnails.getData())
            {
                if(image.getIs_preferred())
                {
                    preferredImage = image;
                    break;
                }
            }

            if(preferredImage == null)
            {
                preferredImage = thumbnails.getData().get(0);
            }
        }

        return preferredImage;
    }

    public String getType()
    {
        return type;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }

    public void setEmbeddable (boolean embeddable)
    {
        this.embeddable = embeddable;
    }

    public void setFull_picture (String full_picture)
    {
        this.full_picture = full_picture;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setLink (String link)
    {
        this.link = link;
    }

    public void setPermalink_url (String permalink_url)
    {
        this.permalink_url = permalink_url;
    }

    public void setPicture (String picture)
    {
        this.picture = picture;
    }

    public void setSource (String source)
    {
        this.source = source;
    }

    public void setThumbnails (FBThumbnail thumbnails)
    {
        this.thumbnails = thumbnails;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        // Leaves out thumbnails, full_picture, link and type, and shows permalink_url as currently
        // stored.
        return "ClassPojo [id = "+id+", picture = "+picture+", source = "+source+", embeddable = "+embeddable+", description = "+description+", permalink_url = "+permalink_url+"]";
    }
}
