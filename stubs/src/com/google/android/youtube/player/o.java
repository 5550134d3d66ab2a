// Stand-in for the YouTube player fragment (the YouTube app is not here): hands its listener a player once started; a tap plays or pauses.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class o extends Fragment implements m {
    private String developerKey;
    private i listener;
    private f player;

    public void a(String developerKey, i listener) {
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
            if (player != null && player.c()) {
                player.b();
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
            player.a();
        }
        super.onDestroy();
    }

    private void initialize() {
        i pending = listener;
        listener = null;
        if (pending == null) {
            return;
        }
        if (developerKey == null || developerKey.isEmpty()) {
            pending.a(this, b_2.DEVELOPER_KEY_INVALID);
        } else {
            player = new f();
            pending.a(this, player, false);
        }
    }
}
