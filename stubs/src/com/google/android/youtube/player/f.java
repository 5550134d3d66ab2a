// Stand-in for the YouTube player (the YouTube app is not here): keeps its state and tells its listeners as it changes.
package com.google.android.youtube.player;

public class f {
    private h stateListener;
    private j playbackListener;
    private k fullscreenListener;
    private String videoId;
    private boolean playing;
    private boolean fullscreen;
    private boolean released;
    private l style = l.DEFAULT;

    public void a(h listener) {
        check();
        stateListener = listener;
    }

    public void a(j listener) {
        check();
        playbackListener = listener;
    }

    public void a(k listener) {
        check();
        fullscreenListener = listener;
    }

    public void a(l style) {
        check();
        this.style = style;
    }

    public void b(String videoId) {
        check();
        this.videoId = videoId;
        playing = false;
        if (stateListener != null) {
            stateListener.e();
            stateListener.a_(videoId);
        }
    }

    public boolean c() {
        return playing && !released;
    }

    void play() {
        check();
        if (videoId != null && !playing) {
            playing = true;
            if (playbackListener != null) {
                playbackListener.a();
            }
            if (stateListener != null) {
                stateListener.q_();
            }
        }
    }

    public void b() {
        check();
        if (playing) {
            playing = false;
            if (playbackListener != null) {
                playbackListener.b();
            }
        }
    }

    public void a(boolean fullscreen) {
        check();
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.a_(fullscreen);
            }
        }
    }

    public void a() {
        check();
        if (playing && playbackListener != null) {
            playbackListener.s_();
        }
        playing = false;
        released = true;
    }

    private void check() {
        if (released) {
            throw new IllegalStateException("This player has been released");
        }
    }

    @Override
    public String toString() {
        return "player{" + videoId + ", playing=" + playing + ", fullscreen=" + fullscreen + ", " + style + "}";
    }
}
