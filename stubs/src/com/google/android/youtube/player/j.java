// Stand-in for the YouTube player API's playback listener: playing, paused, stopped, buffering, seek.
package com.google.android.youtube.player;

public interface j {
    void a();

    void b();

    void s_();

    void b(boolean buffering);

    void c_(int millis);
}
