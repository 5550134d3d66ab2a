// Stand-in for the YouTube player API's playback error reason.
package com.google.android.youtube.player;

public enum g {
    NETWORK_ERROR, UNAUTHORIZED_OVERLAY
}
