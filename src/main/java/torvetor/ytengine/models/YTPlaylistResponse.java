package torvetor.ytengine.models;

import com.android.volley.VolleyError;

import java.util.List;

/**
 * Gson target of a playlistItems or videos page. volleyError and fragmentObject never come from
 * the JSON: they are transient, set after parsing to carry a failure and route the response.
 */
public class YTPlaylistResponse {

    private List<YTVideo> items;
    private String nextPageToken;
    private transient VolleyError volleyError;
    private transient Object fragmentObject;

    public List<YTVideo> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public VolleyError getVolleyError() {
        return volleyError;
    }

    public void setVolleyError(VolleyError volleyError) {
        this.volleyError = volleyError;
    }

    public Object getFragmentObject() {
        return fragmentObject;
    }

    public void setFragmentObject(Object fragmentObject) {
        this.fragmentObject = fragmentObject;
    }
}
