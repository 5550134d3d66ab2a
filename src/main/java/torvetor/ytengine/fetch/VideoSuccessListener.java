package torvetor.ytengine.fetch;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

/**
 * Hands the body of a StringRequest to handleResponse.
 */
class VideoSuccessListener implements Response.Listener<String> {

    final YTVideoFetcher fetcher;
    final Object fragmentObject;

    VideoSuccessListener(YTVideoFetcher fetcher, Object fragmentObject) {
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
        response.setFragmentObject(fragmentObject);
        fetcher.postResponse(response);
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

}
