// Stand-in for the Facebook SDK's Graph request: sends it over HTTP on its own thread and answers on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Builds a Graph URL from path, parameters and token, fetches it on a new thread and posts the
 * parsed reply or error to the main thread; unlike the SDK, executeAsync returns nothing rather
 * than a task.
 */
public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private final String version;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this(accessToken, graphPath, parameters, httpMethod, callback, null);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback, String version) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
        this.version = version;
    }

    public void executeAsync() {
        new Thread(() -> {
            GraphResponse response = send();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            });
        }).start();
    }

    private GraphResponse send() {
        try {
            StringBuilder query = new StringBuilder();
            if (parameters != null) {
                for (String key : parameters.keySet()) {
                    appendParameter(query, key, parameters.getString(key));
                }
            }
            if (accessToken != null) {
                appendParameter(query, "access_token", accessToken.getToken());
            }
            // A null version gives an unversioned path here, where the SDK puts in its default
            // version.
            String url = "https://graph.facebook.com" + (version == null || version.isEmpty() ? "" : "/" + version)
                    + graphPath + (query.length() > 0 ? "?" + query : "");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (httpMethod == HttpMethod.POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            connection.disconnect();
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            JSONObject error = json.optJSONObject("error");
            if (error != null) {
                return new GraphResponse(null, new FacebookRequestError(error.optString("message"), error.optInt("code")));
            }
            return new GraphResponse(json, null);
        } catch (Exception e) {
            return new GraphResponse(null, new FacebookRequestError(e.toString(), -1));
        }
    }

    private static void appendParameter(StringBuilder query, String key, String value) throws Exception {
        query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8"))
                .append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
}
