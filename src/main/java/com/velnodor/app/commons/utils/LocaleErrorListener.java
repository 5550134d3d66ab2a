/*
 * Handles a failed locale request by logging the error message; the listener passed to the fetcher
 * is not called.
 */
package com.velnodor.app.commons.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.data.sheets.DebugLog;

final class LocaleErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        DebugLog.log("Locale Error: " + volleyError.getMessage());
    }
}
