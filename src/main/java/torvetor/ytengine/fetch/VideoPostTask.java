/*
 * Runs on the main thread through the fetcher's handler and posts one response to the shared bus,
 * catching and dropping any exception thrown there.
 */
package torvetor.ytengine.fetch;

import com.app.data.store.DataStore;

import torvetor.ytengine.models.YTPlaylistResponse;

class VideoPostTask implements Runnable {

    final YTVideoFetcher fetcher;
    final YTPlaylistResponse response;

    VideoPostTask(YTVideoFetcher fetcher, YTPlaylistResponse response) {
        this.fetcher = fetcher;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            DataStore.getInstance().getBus().post(response);
        } catch (Exception e) {}
    }

}
