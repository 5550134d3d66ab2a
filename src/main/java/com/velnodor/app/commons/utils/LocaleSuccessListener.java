/*
 * Receives the locale response body, parses it with Gson into a LocaleInfo and passes that to the
 * listener stored at construction.
 */
package com.velnodor.app.commons.utils;

import com.android.volley.Response;
import com.app.data.sheets.DebugLog;
import com.google.gson.Gson;
import com.velnodor.app.commons.entity.LocaleInfo;
import com.velnodor.app.commons.entity.LocaleListener;

final class LocaleSuccessListener implements Response.Listener<String> {

    final LocaleListener listener;

    LocaleSuccessListener(LocaleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        handleLocaleResponse(response);
    }

    public void handleLocaleResponse(String response) {
        DebugLog.log("Locale Success");

        // Exceptions from parsing or from the listener are caught and printed, so a body Gson
        // cannot parse only yields a stack trace and the listener is not called.
        try {
            LocaleInfo localeInfo = new Gson().fromJson(response, LocaleInfo.class);
            listener.localeUpdated(localeInfo);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
