/*
 * Singleton that fetches pages of a YouTube playlist's items. fetchPlaylistVideos and
 * fetchNextPlaylistVideos each start a thread running a task that builds the URL, tries
 * loadCachedResponse and falls back to enqueueRequest. The listeners then parse or wrap the
 * network result. Every outcome ends in postResponse, which moves it to the main thread for the
 * bus. setApiKey must run first, because it sets the key added to each URL and initialises the
 * shared request queue used for both the cache lookup and the requests.
 */
package torvetor.ytengine.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.app.data.network.RequestQueueManager;
import com.app.data.sheets.DebugLog;
import com.google.gson.Gson;

import torvetor.ytengine.models.YTPlaylistResponse;

import java.io.UnsupportedEncodingException;

public class YTPlaylistFetcher {

    /**
     * Endpoint up to the playlistId value; the tasks append the id, the key and an optional page
     * token.
     */
    static final String playlistItemsUrl;
    private static YTPlaylistFetcher instance;
    private static long pageSize = 10;
    /**
     * Static initialisers run in text order, so pageSize is 10 here, giving maxResults=10, and the
     * static block below finds partParams already set; placed above it, the URL would contain
     * null.
     */
    private static final String partParams = "part=snippet,contentDetails,status&safeSearch=strict&maxResults=" + pageSize;

    static {
        playlistItemsUrl = "https://www.googleapis.com/youtube/v3/playlistItems?" + partParams
                + "&fields=items(contentDetails/videoId,id,snippet(resourceId/videoId,thumbnails(high,maxres),title),status),nextPageToken,pageInfo"
                + "&playlistId=";
    }

    private Handler mainHandler;
    /**
     * Starts as the bare key parameter and is replaced whole by setApiKey.
     */
    String apiKeyParam = "&key=";
    /**
     * When non-empty, the first-page task uses it instead of apiKeyParam.
     */
    String apiKey = null;

    private YTPlaylistFetcher() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized YTPlaylistFetcher getInstance() {
        if (instance == null)
            instance = new YTPlaylistFetcher();
        return instance;
    }

    // Returns the response stored in the Volley cache for this url, if any
    YTPlaylistResponse loadCachedResponse(String url) {
        // Looks up the queue's cache by the exact URL, so any change in id, token or key is a
        // different entry; a miss, or data that fails to parse, returns null and the caller goes
        // to the network.
        Cache cache = RequestQueueManager.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {
            try {
                String data = new String(entry.data, "UTF-8");
                return parseResponse(data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A handler bound to the main looper makes the bus post run on the main thread, whichever
     * thread calls this.
     */
    void postResponse(YTPlaylistResponse response) {
        mainHandler.post(new PlaylistPostTask(this, response));
    }

    void enqueueRequest(String url, Object fragmentObject, String playlistId) {
        DebugLog.log("YTPlaylist", "requestQueue");
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new PlaylistSuccessListener(this, fragmentObject), new PlaylistErrorListener(this, fragmentObject)
        );
        // The tag groups requests by playlist id, so RequestQueue.cancelAll with that id can drop
        // them together.
        request.setTag(playlistId);
        RequestQueueManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Returns null instead of throwing when Gson fails on the body; callers treat that as a cache
     * miss or a parse error.
     */
    final YTPlaylistResponse parseResponse(String data) {
        DebugLog.log("YTPlaylist", "parseData");
        YTPlaylistResponse response = null;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(data, YTPlaylistResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("YTPlaylist", "parseData Exception: " + e.toString());
        }
        return response;
    }

    public void setApiKey(Context mContext, String apiKey) {
        // Replaces the key rather than appending to it, so a second call swaps in the new key.
        this.apiKeyParam = "&key=" + apiKey;
        RequestQueueManager.getInstance().init(mContext);
    }

    /**
     * @param playlistId - PlaylistId which should be fetched
     * @param fragmentObject - identifies the receiver of the response
     */
    public void fetchPlaylistVideos(String playlistId, Object fragmentObject) {
        // A fresh thread per call keeps the cache read and parse off the caller's thread; calls
        // are not merged, so two quick calls make two lookups.
        new Thread(new PlaylistVideosTask(this, playlistId, fragmentObject)).start();
    }

    /**
     * @param playlistId - PlaylistId which should be fetched
     * @param fragmentObject - identifies the receiver of the response
     */
    public void fetchNextPlaylistVideos(String playlistId, String pageToken, Object fragmentObject) {
        new Thread(new NextPlaylistVideosTask(this, playlistId, pageToken, fragmentObject)).start();
    }


}
