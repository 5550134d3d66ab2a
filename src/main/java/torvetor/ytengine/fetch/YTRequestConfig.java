/*
 * Singleton holding the channel playlists endpoint, built for up to 50 results a page, along with
 * a main-thread handler and a key parameter. setApiKey appends the given key to apiKeyParam and
 * initialises the shared request queue with the context.
 */
package torvetor.ytengine.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.data.network.RequestQueueManager;

public class YTRequestConfig {

    private static final String playlistsUrl;
    private static YTRequestConfig instance;
    private static long pageSize = 50;
    /**
     * pageSize is declared first, so it is 50 when this string is built, and the static block
     * below finds partParams set.
     */
    private static final String partParams = "part=snippet,contentDetails&maxResults=" + pageSize;

    static {
        playlistsUrl = "https://www.googleapis.com/youtube/v3/playlists?" + partParams
                + "&fields=items(contentDetails/itemCount,id,snippet(thumbnails(high,maxres),title)),nextPageToken,pageInfo"
                + "&channelId=";
    }

    private Handler mainHandler;
    private String apiKeyParam = "&key=";
    private String apiKey = null;

    private YTRequestConfig() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized, so two threads calling at once still create only one instance.
     */
    public static synchronized YTRequestConfig getInstance() {
        if (instance == null)
            instance = new YTRequestConfig();
        return instance;
    }

    public void setApiKey(Context mContext, String apiKey) {
        this.apiKeyParam = this.apiKeyParam + apiKey;
        RequestQueueManager.getInstance().init(mContext);
    }

}
