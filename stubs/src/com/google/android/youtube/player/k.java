// Stand-in for the YouTube player API's full screen listener.
package com.google.android.youtube.player;

public interface k {
    void a_(boolean fullscreen);
}
