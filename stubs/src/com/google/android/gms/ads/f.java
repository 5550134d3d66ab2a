// Stand-in for the AdMob ad request builder and the request it builds.
package com.google.android.gms.ads;

public class f {
    public static class Request {
    }

    public Request a() {
        return new Request();
    }
}
