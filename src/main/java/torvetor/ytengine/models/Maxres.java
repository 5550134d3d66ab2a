/*
 * Serializable YTImage subtype with no own fields; construction defers entirely to YTImage.
 */
package torvetor.ytengine.models;

import java.io.Serializable;

public class Maxres extends YTImage implements Serializable{

    public Maxres() {
        super();
    }

}
