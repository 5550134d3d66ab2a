// Stand-in for the YouTube player (the YouTube app is not here): keeps its state and tells its listeners as it changes.
package com.google.android.youtube.player;

/**
 * Keeps the video id, play, fullscreen and style state, and tells the registered listeners as
 * cueVideo, play, pause, setFullscreen and release change it. Once released, every call except
 * isPlaying and toString throws IllegalStateException. Unlike the library, where YouTubePlayer is
 * an interface, this is a concrete class, cueVideo reports loading and loaded at once, and play is
 * package-private.
 */
public class YouTubePlayer {
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    private OnFullscreenListener fullscreenListener;
    private String videoId;
    private boolean playing;
    private boolean fullscreen;
    private boolean released;
    private PlayerStyle style = PlayerStyle.DEFAULT;

    /** Loading, loaded, ad, started, ended, error. */
    public interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /** Playing, paused, stopped, buffering, seek. */
    public interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean buffering);

        void onSeekTo(int millis);
    }

    public interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    /** Success with a player, or failure with a reason. */
    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult reason);
    }

    public interface Provider {
    }

    public enum ErrorReason {
        NETWORK_ERROR, UNAUTHORIZED_OVERLAY
    }

    public enum PlayerStyle {
        DEFAULT, MINIMAL
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        check();
        stateListener = listener;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        check();
        playbackListener = listener;
    }

    public void setOnFullscreenListener(OnFullscreenListener listener) {
        check();
        fullscreenListener = listener;
    }

    public void setPlayerStyle(PlayerStyle style) {
        check();
        this.style = style;
    }

    public void cueVideo(String videoId) {
        check();
        this.videoId = videoId;
        playing = false;
        if (stateListener != null) {
            stateListener.onLoading();
            stateListener.onLoaded(videoId);
        }
    }

    public boolean isPlaying() {
        return playing && !released;
    }

    void play() {
        check();
        if (videoId != null && !playing) {
            playing = true;
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
            if (stateListener != null) {
                stateListener.onVideoStarted();
            }
        }
    }

    public void pause() {
        check();
        if (playing) {
            playing = false;
            if (playbackListener != null) {
                playbackListener.onPaused();
            }
        }
    }

    public void setFullscreen(boolean fullscreen) {
        check();
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    public void release() {
        check();
        if (playing && playbackListener != null) {
            playbackListener.onStopped();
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
