/*
 * Keeps the framework MediaController for the popup window and hide timeout, but setAnchorView
 * swaps in this app's layout and wires its controls. The player comes from setMediaPlayer. Each
 * show posts progressTask, which refreshes the display once a second while the controller is shown
 * and the player is playing. The ended flag pins the display at the full length until playback
 * resumes or the user seeks. Taps either toggle playback through NativeVideoPlayer or toggle full
 * screen, and each tap re-shows the controller.
 */
package com.velnodor.app.commons.customviews;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.Locale;

/**
 * NativeVideoPlayer's controller: the framework MediaController's window and timing with this
 * app's own view (play/pause button, elapsed and total time, seek bar and full-screen toggle).
 */
public class CustomMediaController extends MediaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
    private final Activity activity;
    /**
     * Kept here as well as in the superclass because updateViews and seeking read it; null until
     * setMediaPlayer, and updateViews does nothing while it is null.
     */
    private MediaPlayerControl player;
    private View controllerView;
    private View playButtonParent;
    private ImageButton pauseButton;
    private SeekBar progressBar;
    private TextView currentTime, endTime;
    /**
     * Set by markEnded and cleared once the video plays again; meanwhile the bar shows it whole.
     */
    private boolean ended;
    /**
     * Reschedules itself only while the controller is shown and playing, so a pause or hide ends
     * the loop until the next show starts it again.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run()
        {
            updateViews();
            if (isShowing() && player != null && player.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public CustomMediaController(Activity activity, boolean useFastForward)
    {
        super(activity, useFastForward);
        this.activity = activity;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player)
    {
        super.setMediaPlayer(player);
        this.player = player;
    }

    /**
     * The framework builds its own controller view here; it is replaced with this app's layout.
     */
    @Override
    public void setAnchorView(View view)
    {
        super.setAnchorView(view);
        removeAllViews();
        // Inflated once; a later anchor change re-adds the same view after removeAllViews, so its
        // listeners stay in place.
        if (controllerView == null) {
            controllerView = LayoutInflater.from(activity).inflate(LayoutIds.media_controller, this, false);
            playButtonParent = controllerView.findViewById(ViewIds.play_button_parent);
            pauseButton = (ImageButton) controllerView.findViewById(ViewIds.pause);
            progressBar = (SeekBar) controllerView.findViewById(ViewIds.mediacontroller_progress);
            currentTime = (TextView) controllerView.findViewById(ViewIds.time_current);
            endTime = (TextView) controllerView.findViewById(ViewIds.time);
            // The bar runs from 0 to 1000, so each step is a thousandth of the duration, in both
            // updateViews and onProgressChanged.
            progressBar.setMax(1000);
            progressBar.setOnSeekBarChangeListener(this);
            pauseButton.setOnClickListener(this);
            controllerView.findViewById(ViewIds.play_click_layout).setOnClickListener(this);
            controllerView.findViewById(ViewIds.tv_fullscreen_click).setOnClickListener(this);
        }
        addView(controllerView);
    }

    @Override
    public void show(int timeout)
    {
        super.show(timeout);
        // Removing first stops repeated show calls from stacking several one-second loops.
        removeCallbacks(progressTask);
        post(progressTask);
    }

    /**
     * The video has played to its end: the controller stays up showing the play button.
     */
    public void markEnded()
    {
        ended = true;
        // A timeout of 0 keeps the controller up with no automatic hide.
        show(0);
    }

    public void showPlayButton()
    {
        playButtonParent.setVisibility(View.VISIBLE);
        updateViews();
    }

    final void updateViews()
    {
        if (player == null || controllerView == null) {
            return;
        }
        if (player.isPlaying()) {
            ended = false;
        }
        int duration = player.getDuration();
        // After markEnded, the position reads as the full duration, so the bar and the elapsed
        // time show the end whatever the player reports.
        int position = ended ? duration : player.getCurrentPosition();
        // A duration of 0 or less leaves the bar unchanged and avoids dividing by zero.
        if (duration > 0) {
            // 1000L keeps the product in long so long videos don't overflow int; e.g. 45000 ms of
            // 90000 ms gives 45000000 / 90000 = 500, the middle of the bar.
            progressBar.setProgress((int) (1000L * position / duration));
        }
        currentTime.setText(stringForTime(position));
        endTime.setText(stringForTime(duration));
        pauseButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private static String stringForTime(int millis)
    {
        // A negative input shows as 0:00. For example, 125000 ms is 125 s and prints 2:05; minutes
        // never roll over into hours, so 3725000 ms prints 62:05.
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == ViewIds.tv_fullscreen_click) {
            // Toggles the status bar of the activity that holds the player.
            activity.getWindow().setFlags(
                    activity.getWindow().getAttributes().flags ^ WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Any other control, the pause button or the play layout, toggles playback; the views
            // update at once rather than on the next tick.
            NativeVideoPlayer.getInstance().togglePlayback();
            updateViews();
        }
        // Uses the framework's default timeout, so every tap restarts the hide countdown.
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Only drags by the user seek; setProgress calls from updateViews also arrive here, but
        // with fromUser false.
        if (fromUser && player != null) {
            ended = false;
            // For example, a duration of 200000 ms at progress 250 seeks to 50000 ms; the long
            // cast prevents overflow in the product.
            int position = (int) ((long) player.getDuration() * progress / 1000);
            player.seekTo(position);
            currentTime.setText(stringForTime(position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // A timeout of 0 keeps the controller up for as long as the user drags.
        show(0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // Restores the normal hide countdown once the drag ends.
        show();
    }
}
