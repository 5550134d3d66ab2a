package com.velnodor.app.commons.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.data.config.AppFlavor;
import com.app.data.sheets.SheetParser;
import com.velnodor.app.commons.utils.AppConfig;
import com.velnodor.app.commons.utils.AppUtils;

import torvetor.ytengine.fetch.YTPlaylistFetcher;
import torvetor.ytengine.fetch.YTVideoFetcher;

/**
 * Start-up wiring that runs before a subclass's own onCreate code: the contexts, the app settings,
 * the request queue with the YouTube key, and one more app launch counted.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        AppUtils.setContext(context);
        AppUtils.setActivity(this);
        SheetParser.setContext(context);
        com.app.data.config.AppConfig.getInstance().init(AppFlavor.WFT);
        // Each setApiKey also builds the shared request queue.
        String developerKey = com.app.data.config.AppConfig.getInstance().getDeveloperKey();
        YTPlaylistFetcher.getInstance().setApiKey(context, developerKey);
        YTVideoFetcher.getInstance().setApiKey(context, developerKey);
        AppConfig.setAppLaunches(AppConfig.getAppLaunches() + 1);
    }
}
