// Stand-in for the Facebook SDK's access token: the token of the local sign-in, null until one is made.
package com.facebook;

public class AccessToken {
    private static volatile AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = current;
        current = accessToken;
        AccessTokenTracker.changed(old, accessToken);
    }

    public String getToken() {
        return token;
    }
}
