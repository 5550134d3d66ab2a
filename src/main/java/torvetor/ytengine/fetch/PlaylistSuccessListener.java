package torvetor.ytengine.fetch;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

/**
 * Raw Listener. A StringRequest delivers a String, which is why the cast in onResponse holds.
 */
class PlaylistSuccessListener implements Response.Listener {

    final YTPlaylistFetcher fetcher;
    final Object fragmentObject;

    PlaylistSuccessListener(YTPlaylistFetcher fetcher, Object fragmentObject) {
        this.fetcher = fetcher;
        this.fragmentObject = fragmentObject;
    }

    public void handleResponse(String data) {
        DebugLog.log("YTPlaylist", "Success");
        YTPlaylistResponse response = fetcher.parseResponse(data);
        if (response == null) {
            // A body that does not parse reaches the presenter as an error, as a failed request does.
            response = new YTPlaylistResponse();
            response.setVolleyError(new VolleyError("Error: Parsing failed"));
        }
        // Tags the response so that only the presenter that asked for it accepts it.
        response.setfragmentObject(fragmentObject);
        fetcher.postResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

}
