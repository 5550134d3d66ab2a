package torvetor.ytengine.models;

import java.io.Serializable;

/**
 * One thumbnail size of the YouTube Data API reply.
 */
public class YTImage implements Serializable {

    private String url;

    public YTImage() {
    }

    public String getUrl() {
        return url;
    }
}
