/*
 * Singleton that fetches the most-popular video chart for a region, optionally narrowed to one
 * category. The fetch methods start a thread per call, and its task tries the cache for the exact
 * URL before queueing a network request. Success and error listeners turn the outcome into a
 * response, and postResponse delivers it on the main thread to the bus. setApiKey must be called
 * before any fetch so the key is in place and the request queue is initialised.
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

public class YTVideoFetcher {

    /**
     * Endpoint up to the regionCode value; the tasks append the region, the key and optional
     * category and page token.
     */
    static final String videosUrl;
    private static YTVideoFetcher instance;
    private static long pageSize = 25;
    /**
     * pageSize is declared above, so it holds 25 when this is built, giving maxResults=25; the
     * static block below needs partParams already set.
     */
    private static final String partParams = "part=snippet&maxResults=" + pageSize;

    static {
        videosUrl = "https://www.googleapis.com/youtube/v3/videos?" + partParams
                + "&fields=items(id,snippet(thumbnails(high,maxres),title)),nextPageToken,pageInfo"
                + "&safesearch=strict&chart=mostPopular&regionCode=";
    }

    private Handler mainHandler;
    /**
     * Bare key parameter until setApiKey replaces it whole.
     */
    String apiKeyParam = "&key=";
    /**
     * When non-empty, the first-page task uses it in place of apiKeyParam.
     */
    String apiKey = null;

    private YTVideoFetcher() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized YTVideoFetcher getInstance() {
        if (instance == null)
            instance = new YTVideoFetcher();
        return instance;
    }

    // Returns the response stored in the Volley cache for this url, if any
    YTPlaylistResponse loadCachedResponse(String url) {
        // Cache lookup keyed by the exact URL; a miss or unparsable data gives null, which sends
        // the caller to the network.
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

    void postResponse(YTPlaylistResponse response) {
        // The main-looper handler moves the bus post onto the main thread, whichever thread calls
        // this.
        mainHandler.post(new VideoPostTask(this, response));
    }

    void enqueueRequest(String url, Object fragmentObject, String regionCode) {
        DebugLog.log("YTPlaylist", "requestQueue");
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new VideoSuccessListener(this, fragmentObject), new VideoErrorListener(this, fragmentObject)
        );
        // Tagging by region code lets RequestQueue.cancelAll drop every chart request for one
        // region at once.
        request.setTag(regionCode);
        RequestQueueManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Gson failures are logged and give null rather than an exception.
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
        this.apiKeyParam = "&key=" + apiKey;
        RequestQueueManager.getInstance().init(mContext);
    }

    /**
     * @param regionCode - region code of the chart
     * @param fragmentObject - identifies the receiver of the response
     */
    public void fetchCategoryVideos(String regionCode, int categoryId, Object fragmentObject) {
        // Each call gets a new thread for the cache read and parse; concurrent calls are not
        // merged.
        new Thread(new CategoryVideosTask(this, regionCode, categoryId, fragmentObject)).start();
    }

    /**
     * @param regionCode - region code of the chart
     * @param fragmentObject - identifies the receiver of the response
     */
    public void fetchNextCategoryVideos(String regionCode, int categoryId, String pageToken, Object fragmentObject) {
        new Thread(new NextCategoryVideosTask(this, regionCode, pageToken, categoryId, fragmentObject)).start();
    }

}
