/*
 * Fetches the first page of a playlist's items on its own thread. The URL is built from the
 * playlist id and the key, and a cached entry for that exact URL answers the request when it
 * parses. Otherwise the fetcher queues a network request, and the response is delivered later
 * through the listeners.
 */
package torvetor.ytengine.fetch;

import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

class PlaylistVideosTask implements Runnable {

	final YTPlaylistFetcher fetcher;
	final String playlistId;
	final Object fragmentObject;

	PlaylistVideosTask(YTPlaylistFetcher fetcher, String playlistId, Object fragmentObject) {
		this.fetcher = fetcher;
		this.playlistId = playlistId;
		this.fragmentObject = fragmentObject;
	}

	@Override
    public void run() {
        String url = YTPlaylistFetcher.playlistItemsUrl + playlistId + fetcher.apiKeyParam;
        // A non-empty apiKey takes the place of apiKeyParam in the URL.
        if (fetcher.apiKey!=null && fetcher.apiKey.length()>0)
            url = YTPlaylistFetcher.playlistItemsUrl + playlistId + "&key=" + fetcher.apiKey;
        DebugLog.log("YTPlaylist", "getPlaylistVideos Url : " + url.replaceAll("&key=[^&]*", "&key=***"));

		YTPlaylistResponse response = fetcher.loadCachedResponse(url);
		if (response!=null) {
			response.setFragmentObject(fragmentObject);
			fetcher.postResponse(response);
		} else {
			fetcher.enqueueRequest(url, fragmentObject, playlistId);
		}
    }

}
