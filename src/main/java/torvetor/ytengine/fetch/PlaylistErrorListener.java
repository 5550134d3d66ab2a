/*
 * Turns a failed playlist request into an empty response holding the error and this listener's
 * fragmentObject, then posts it through the fetcher, so the presenter receives failures on the
 * same bus path as pages.
 */
package torvetor.ytengine.fetch;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

class PlaylistErrorListener implements Response.ErrorListener {

    final YTPlaylistFetcher fetcher;
    final Object fragmentObject;

    PlaylistErrorListener(YTPlaylistFetcher fetcher, Object fragmentObject) {
        this.fetcher = fetcher;
        this.fragmentObject = fragmentObject;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        DebugLog.log("YTPlaylist", "Error: " + e.getMessage() + " ");
        YTPlaylistResponse response = new YTPlaylistResponse();
        response.setFragmentObject(fragmentObject);
        response.setVolleyError(e);
        fetcher.postResponse(response);
    }

}
