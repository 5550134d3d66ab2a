/*
 * Takes the same cache-then-network path as the first category page, but the URL also carries
 * pageToken, so every page has its own cache entry. Here the key always comes from apiKeyParam.
 */
package torvetor.ytengine.fetch;

import com.app.data.sheets.DebugLog;

import torvetor.ytengine.models.YTPlaylistResponse;

class NextCategoryVideosTask implements Runnable {

	final YTVideoFetcher fetcher;
	final String regionCode;
	final int categoryId;
	final String pageToken;
	final Object fragmentObject;

	NextCategoryVideosTask(YTVideoFetcher fetcher, String regionCode, String pageToken, int categoryId, Object fragmentObject) {
		this.fetcher = fetcher;
		this.regionCode = regionCode;
		this.pageToken = pageToken;
		this.categoryId = categoryId;
		this.fragmentObject = fragmentObject;
	}

	@Override
    public void run() {
        String url = YTVideoFetcher.videosUrl + regionCode + fetcher.apiKeyParam + "&pageToken=" + pageToken;
		// A categoryId above zero narrows the chart; for example, 17 appends &videoCategoryId=17.
		if (categoryId > 0)
			url += "&videoCategoryId=" + categoryId;
        DebugLog.log("YTPlaylist", "getNextCategoryVideos Url : " + url.replaceAll("&key=[^&]*", "&key=***"));

		YTPlaylistResponse response = fetcher.loadCachedResponse(url);
		if (response!=null) {
			response.setFragmentObject(fragmentObject);
			fetcher.postResponse(response);
		} else {
			fetcher.enqueueRequest(url, fragmentObject, regionCode);
		}
    }

}
