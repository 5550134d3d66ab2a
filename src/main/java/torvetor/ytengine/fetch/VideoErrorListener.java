/*
 * Wraps a failed chart request in an empty response holding the error and this listener's
 * fragmentObject, then hands it to the fetcher, so errors reach the presenter the same way pages
 * do.
 */
package torvetor.ytengine.fetch;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

class VideoErrorListener implements Response.ErrorListener {

    final YTVideoFetcher fetcher;
    final Object fragmentObject;

    VideoErrorListener(YTVideoFetcher fetcher, Object fragmentObject) {
        this.fetcher = fetcher;
        this.fragmentObject = fragmentObject;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        DebugLog.log("YTPlaylist", "Error: " + e.getMessage());
        YTPlaylistResponse response = new YTPlaylistResponse();
        response.setFragmentObject(fragmentObject);
        response.setVolleyError(e);
        fetcher.postResponse(response);
    }

}
