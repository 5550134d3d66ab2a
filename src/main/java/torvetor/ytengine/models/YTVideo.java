package torvetor.ytengine.models;

import java.io.Serializable;

/**
 * One item of a playlistItems or videos reply. id is the playlist item id for playlist items and
 * the video id for chart videos; AppUtils.getVideoId picks the video id.
 */
public class YTVideo implements Serializable {

    private String id;
    private Snippet snippet;
    private ContentDetails contentDetails;

    public YTVideo() {
    }

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }
}
