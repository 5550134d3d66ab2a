/*
 * Fetches a later page of a playlist's items on its own thread. It answers from a cached entry for
 * the exact URL when one parses, and otherwise queues a request tagged with the playlist id.
 */
package torvetor.ytengine.fetch;

import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

class NextPlaylistVideosTask implements Runnable {

	final YTPlaylistFetcher fetcher;
	final String playlistId;
	final String pageToken;
	final Object fragmentObject;

	NextPlaylistVideosTask(YTPlaylistFetcher fetcher, String playlistId, String pageToken, Object fragmentObject) {
		this.fetcher = fetcher;
		this.playlistId = playlistId;
		this.pageToken = pageToken;
		this.fragmentObject = fragmentObject;
	}

	@Override
    public void run() {
        // For playlist P and token T the URL ends in &playlistId=P, then the key, then
        // &pageToken=T.
        String url = YTPlaylistFetcher.playlistItemsUrl + playlistId + fetcher.apiKeyParam + "&pageToken=" + pageToken;
        DebugLog.log("YTPlaylist", "getNextPlaylistVideos Url : " + url.replaceAll("&key=[^&]*", "&key=***"));

		YTPlaylistResponse response = fetcher.loadCachedResponse(url);
		if (response!=null) {
			response.setFragmentObject(fragmentObject);
			fetcher.postResponse(response);
		} else {
			fetcher.enqueueRequest(url, fragmentObject, playlistId);
		}
    }

}
