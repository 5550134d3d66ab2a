package com.velnodor.app.youtube;

import android.support.v7.widget.RecyclerView;

import app.resources.ViewIds;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChartTabTest extends YoutubeFeeds {

    @Test
    public void chartTabShowsTheMostPopularOfTheRegionPageByPageAfterTheAppIsOpenedAgain() {
        // Opened a second time in the same process: the chart requests still carry one key.
        startHome();
        controller.pause().stop().destroy();
        startHome();
        RecyclerView list = list(tab(1));
        waitFor(() -> titles(list).size() > 1);
        // By views among the 29 videos charted in IN; the US-only ones are left out.
        assertEquals(asList("#Cat meets cucumber", "#Grandpa tries VR"), titles(list).subList(0, 2));
        assertEquals(25 + 3 + 1, list.getAdapter().getItemCount());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 25 + 3 + 4 + 1 + 1);
        scrollToEnd(list);
        assertEquals(asList("#Sketch: Gym day one"), titles(list));
        // A chart video has no content details: its own id opens it in YouTube.
        list.getChildAt(0).findViewById(ViewIds.youtube_logo_layout).performClick();
        assertEquals("https://www.youtube.com/watch?v=FXiQ2hzT-pL", shadowOf(home.getApplication()).getNextStartedActivity().getDataString());
    }
}
