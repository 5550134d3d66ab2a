/*
 * Runs on its own thread and builds the most-popular chart URL for a region and an optional
 * category. If the Volley cache holds an entry for that exact URL and it parses, that entry
 * answers the request; otherwise the fetcher queues a network request. Either way the result
 * reaches the bus through the fetcher, tagged with fragmentObject.
 */
package torvetor.ytengine.fetch;

import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

class CategoryVideosTask implements Runnable {

	final YTVideoFetcher fetcher;
	final String regionCode;
	final int categoryId;
	final Object fragmentObject;

	CategoryVideosTask(YTVideoFetcher fetcher, String regionCode, int categoryId, Object fragmentObject) {
		this.fetcher = fetcher;
		this.regionCode = regionCode;
		this.categoryId = categoryId;
		this.fragmentObject = fragmentObject;
	}

	@Override
    public void run() {
        String url = YTVideoFetcher.videosUrl + regionCode + fetcher.apiKeyParam;
        // A non-empty apiKey replaces the key held in apiKeyParam.
        if (fetcher.apiKey!=null && fetcher.apiKey.length()>0)
            url = YTVideoFetcher.videosUrl + regionCode + "&key=" + fetcher.apiKey;
		// Zero or less leaves the chart unfiltered.
		if (categoryId > 0)
			url += "&videoCategoryId=" + categoryId;
        DebugLog.log("YTPlaylist", "getCategoryVideos Url : " + url.replaceAll("&key=[^&]*", "&key=***"));

		YTPlaylistResponse response = fetcher.loadCachedResponse(url);
		if (response!=null) {
			response.setFragmentObject(fragmentObject);
			fetcher.postResponse(response);
		} else {
			fetcher.enqueueRequest(url, fragmentObject, regionCode);
		}
    }

}
