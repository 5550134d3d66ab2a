// Stand-in for the YouTube player fragment (the YouTube app is not here): hands its listener a player once started; a tap plays or pauses.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Once a view exists or on start, hands the pending listener a new player, or
 * DEVELOPER_KEY_INVALID for a null or empty key, and then forgets that listener. The black view
 * shows no video, and a tap toggles play.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private String developerKey;
    private YouTubePlayer.OnInitializedListener listener;
    private YouTubePlayer player;

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.listener = listener;
        if (getView() != null) {
            initialize();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setOnClickListener(v -> {
            if (player != null && player.isPlaying()) {
                player.pause();
            } else if (player != null) {
                player.play();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initialize();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    private void initialize() {
        YouTubePlayer.OnInitializedListener pending = listener;
        listener = null;
        if (pending == null) {
            return;
        }
        if (developerKey == null || developerKey.isEmpty()) {
            pending.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            player = new YouTubePlayer();
            pending.onInitializationSuccess(this, player, false);
        }
    }
}
