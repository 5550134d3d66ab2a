/*
 * Checks inline playback of Facebook video cards, where no media framework runs. prepared and
 * ended call, through the VideoView's shadow, the listeners the app registered, in the order a
 * player would. Each test opens a Facebook tab, signs in and taps a card's thumbnail. It then
 * reads the player views inside that card, the toasts, and the fragments in the activity's
 * containers.
 */
package com.velnodor.app.facebook;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import app.resources.ViewIds;

import com.velnodor.app.commons.customviews.NativeVideoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every helper and test here relies on the state freshProcess resets and on the pages the
 * replacement server gives.
 */
public class FacebookPlaybackTest extends FacebookCase {

    /** The media framework's part: the video is ready and its player is handed to the controller. */
    static MediaController prepared(VideoView video, int duration) throws Exception {
        // Reads NativeVideoPlayer's private mediaController from its singleton by reflection, so
        // renaming that field breaks these tests.
        Field field = NativeVideoPlayer.class.getDeclaredField("mediaController");
        field.setAccessible(true);
        MediaController controller = (MediaController) field.get(NativeVideoPlayer.getInstance());
        // The duration is set before the prepared listener runs, so that listener already sees it.
        shadowOf(video).setDuration(duration);
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        // Binds the controller to this VideoView, so its pause button acts on the card's video.
        controller.setMediaPlayer(video);
        return controller;
    }

    /** The media framework's part: the video has played to its end. */
    static void ended(VideoView video) {
        // Pausing first leaves isPlaying false, as after a real end, so any later playback comes
        // from the app's completion listener.
        video.pause();
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
    }

    @Test
    public void aVideoCardPlaysInlinePausesAndLoopsOrOffersReplay() throws Exception {
        startHome();
        RecyclerView list = signIn(openTab(FB_VIDEOS));
        View card = card(list, 0);
        // The tap starts playback inside the card; fragment_parent is the player view hosted in
        // that card.
        card.findViewById(ViewIds.video_thumbnail).performClick();
        View player = card.findViewById(ViewIds.fragment_parent);
        VideoView video = (VideoView) player.findViewById(ViewIds.videoView);
        assertTrue(video.isShown());
        // The expected URL is the source of the first video the replacement server gives.
        assertEquals("https://video.xx.fbcdn.net/v/2097153001.mp4", shadowOf(video).getVideoURIString());
        assertTrue(player.findViewById(ViewIds.progressbar).isShown());

        // 45000 ms is 45 s, under a minute, so the first end below must restart the video.
        MediaController controller = prepared(video, 45000);
        assertTrue(video.isPlaying());
        assertFalse(player.findViewById(ViewIds.progressbar).isShown());
        View playPause = controller.findViewById(ViewIds.pause);
        playPause.performClick();
        assertFalse(video.isPlaying());
        assertTrue(player.findViewById(ViewIds.play_icon).isShown());
        playPause.performClick();
        assertTrue(video.isPlaying());
        assertFalse(player.findViewById(ViewIds.play_icon).isShown());

        // Under a minute it starts over; longer, it waits at the start with the replay icon.
        ended(video);
        assertTrue(video.isPlaying());
        // A restart puts the position back at 0.
        assertEquals(0, video.getCurrentPosition());
        // 90000 ms is 90 s, over a minute, so this end must stop at the replay icon instead.
        shadowOf(video).setDuration(90000);
        ended(video);
        assertFalse(video.isPlaying());
        assertTrue(player.findViewById(ViewIds.reply_icon).isShown());
        // The controller stays on screen so the replay can be tapped.
        assertTrue(controller.isShowing());
        // The same play/pause button starts the video again from the replay state.
        playPause.performClick();
        assertTrue(video.isPlaying());
        assertFalse(player.findViewById(ViewIds.reply_icon).isShown());
    }

    @Test
    public void theAppOpenedAgainPlaysAndHoldsItsOverlaysOnItsOwnScreen() {
        startHome();
        card(signIn(openTab(FB_VIDEOS)), 0).findViewById(ViewIds.video_thumbnail).performClick();
        FragmentManager first = home.getSupportFragmentManager();
        // These references from the first activity are compared against the second activity's
        // fragments below.
        Fragment overlay = first.findFragmentById(ViewIds.fragment_container), likes = first.findFragmentById(ViewIds.fragment_mylikes_container);
        // Static state is not reset here, unlike freshProcess, so anything held statically lives
        // on into the second startHome.
        controller.pause().stop().destroy();

        startHome();
        // cards() is used instead of signIn: the token from the first run is still set, so the
        // list loads without a tap.
        View card = card(cards(openTab(FB_VIDEOS)), 0);
        card.findViewById(ViewIds.video_thumbnail).performClick();
        // The VideoView must be built on the new activity, not the destroyed one.
        assertSame(home, card.findViewById(ViewIds.videoView).getContext());
        assertNotSame(overlay, home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container));
        assertNotSame(likes, home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_mylikes_container));
    }

    @Test
    public void failedVideosToastAndPhotosOnlyTellTheyAreImages() throws Exception {
        startHome();
        RecyclerView list = signIn(openTab(FB_POSTS));
        View video = cardTitled(list, "#Our top clip this week");
        video.findViewById(ViewIds.video_thumbnail).performClick();
        VideoView view = (VideoView) video.findViewById(ViewIds.videoView);
        // MEDIA_ERROR_UNKNOWN is passed to the app's error listener, as the player would on a
        // failed stream.
        shadowOf(view).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("Video Play Error !", ShadowToast.getTextOfLatestToast());

        // A status post has neither source nor link to play.
        ShadowToast.reset();
        cardTitled(list, "#Which tab do you open first?").findViewById(ViewIds.video_thumbnail).performClick();
        assertEquals("Video Play Error !", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        View photo = cardTitled(list, "#Sunday meme dump");
        assertFalse(photo.findViewById(ViewIds.play_icon).isShown());
        // Four taps on the photo give three toasts, so the fourth tap shows none.
        for (int tap = 0; tap < 4; tap++) photo.findViewById(ViewIds.video_thumbnail).performClick();
        // Told on the first three taps only.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("This is just a Image/Photo", ShadowToast.getTextOfLatestToast());
    }
}
