package torvetor.ytengine.models;

import java.io.Serializable;

/**
 * contentDetails of a playlist item; chart videos come without it.
 */
public class ContentDetails implements Serializable {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
