/*
 * Subtype of YTImage adding no state; the no-argument constructor only delegates upward.
 */
package torvetor.ytengine.models;

import java.io.Serializable;

public class High extends YTImage implements Serializable{

    public High() {
        super();
    }

}
