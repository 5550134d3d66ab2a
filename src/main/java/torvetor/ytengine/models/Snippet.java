package torvetor.ytengine.models;

import java.io.Serializable;

/**
 * A deleted or private playlist video comes without thumbnails.
 */
public class Snippet implements Serializable {

    private String title;
    private Thumbnails thumbnails;
    private ResourceId resourceId;

    public String getTitle() {
        return title;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }
}
