package torvetor.ytengine.models;

import java.io.Serializable;

/**
 * The sizes the fetchers ask for: thumbnails(high,maxres).
 */
public class Thumbnails implements Serializable {

    private High high;
    private Maxres maxres;

    public High getHigh() {
        return high;
    }
}
