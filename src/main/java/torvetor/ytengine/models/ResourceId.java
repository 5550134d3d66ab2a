package torvetor.ytengine.models;

import java.io.Serializable;

/**
 * snippet.resourceId of a playlist item.
 */
public class ResourceId implements Serializable {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
