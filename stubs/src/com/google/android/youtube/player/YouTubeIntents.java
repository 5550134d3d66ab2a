// Stand-in for the YouTube player API's app helper (the YouTube app is not here; the stand-in plays its part).
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {
    public static String getInstalledYouTubeVersionName(Context context) {
        return "1.0-stand-in";
    }

    public static boolean isYouTubeInstalled(Context context) {
        return true;
    }

    public static Intent createPlayVideoIntentWithOptions(Context context, String videoId, boolean fullscreen, boolean finishOnEnd) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
    }
}
