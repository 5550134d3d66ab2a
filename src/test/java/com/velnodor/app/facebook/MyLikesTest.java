/*
 * Checks My Likes: likes from a YouTube card and a Facebook card, their order, and that likes and
 * unlikes outlive a restart. It also checks that the stored list keeps the newest 200. A restart
 * is made by destroying the activity and calling freshProcess. That clears the static state of
 * MyLikes and the other listed classes but leaves the app's stored data, so the next startHome
 * reads likes back from storage.
 */
package com.velnodor.app.facebook;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.resources.ColorIds;
import app.resources.ViewIds;

import com.google.gson.Gson;
import com.jalrizo.models.FBPost;
import com.velnodor.app.commons.fbvideo.MyLikesFragment;
import com.velnodor.app.commons.internal.MyLikeItem;
import com.velnodor.app.commons.internal.MyLikes;
import com.velnodor.app.commons.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import torvetor.ytengine.models.YTVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyLikesTest extends FacebookCase {

    /**
     * Reads a card's title from its video_title text.
     */
    static String title(View card) {
        return ((TextView) card.findViewById(ViewIds.video_title)).getText().toString();
    }

    boolean liked(View card) {
        // A card counts as liked when its like text is drawn in the blue_light color.
        return ((TextView) card.findViewById(ViewIds.like_text)).getCurrentTextColor() == home.getResources().getColor(ColorIds.blue_light);
    }

    /** Opens My Likes from the drawer and gives its page. */
    View openMyLikes() {
        ((NavigationView) home.findViewById(ViewIds.nav_view)).getMenu().performIdentifierAction(ViewIds.nav_mylikes, 0);
        // Gives the drawer action time to show the My Likes container before it is checked.
        settle(200);
        assertTrue(home.findViewById(ViewIds.fragment_mylikes_container).isShown());
        // The page comes from the MyLikesFragment singleton's view.
        return MyLikesFragment.getInstance().getView();
    }

    @Test
    public void likedCardsAreListedNewestFirstAndUnlikesKeepAfterARestart() throws Exception {
        // Likes one YouTube card and one Facebook card, checks the list, then restarts and unlikes
        // both.
        startHome();
        // The first page of the home screen holds the YouTube card; its title is kept to find it
        // in My Likes later.
        View youtube = card(cards(currentPage().getView()), 0);
        String youtubeTitle = title(youtube);
        youtube.findViewById(ViewIds.like_layout).performClick();
        View post = card(signIn(openTab(FB_VIDEOS)), 0);
        assertFalse(liked(post));
        post.findViewById(ViewIds.like_layout).performClick();
        assertTrue(liked(post));

        RecyclerView likes = (RecyclerView) openMyLikes().findViewById(ViewIds.recycler_view);
        assertEquals(3, likes.getAdapter().getItemCount());
        // Newest first: the Facebook card liked last is at position 0, and the YouTube card liked
        // before it is at 1.
        assertEquals("#Monkey steals a selfie stick", title(card(likes, 0)));
        assertEquals(youtubeTitle, title(card(likes, 1)));
        // Back closes My Likes before the activity is torn down.
        home.onBackPressed();

        // A new process: the likes are still there, and unliking from the feeds takes them out.
        controller.pause().stop().destroy();
        // Static state is cleared here, so the likes shown next must come from storage.
        freshProcess();
        startHome();
        youtube = card(cards(currentPage().getView()), 0);
        // The like color is restored from storage on the new home screen.
        assertTrue(liked(youtube));
        youtube.findViewById(ViewIds.like_layout).performClick();
        post = card(signIn(openTab(FB_VIDEOS)), 0);
        assertTrue(liked(post));
        post.findViewById(ViewIds.like_layout).performClick();
        // After unliking, the card goes back to the unliked color.
        assertFalse(liked(post));

        View page = openMyLikes();
        // With both likes removed, the page shows its own error layout in place of the list.
        assertTrue(part(page, ViewIds.error_layout).isShown());
        // The home button closes My Likes and shows the tab pager again.
        page.findViewById(ViewIds.home_button).performClick();
        assertFalse(page.isShown());
        assertTrue(home.findViewById(ViewIds.view_pager).isShown());
    }

    @Test
    public void myLikesKeepTheNewest200() throws Exception {
        // MyLikes uses the application as its context here, with no activity started.
        AppUtils.setContext(RuntimeEnvironment.getApplication());
        // 201 posts are liked, post0 to post200, followed by one video, which makes 202 likes.
        for (int i = 0; i <= 200; i++) {
            FBPost post = new FBPost();
            post.setId("post" + i);
            MyLikes.getInstance().addToMyLikes(post);
        }
        // Lenient Gson builds a YTVideo with only its id set.
        MyLikes.getInstance().addToMyLikes(new Gson().fromJson("{id: 'video1'}", YTVideo.class));
        // Read back as a new process would.
        freshProcess();
        // The context is set again because freshProcess cleared AppUtils' static fields.
        AppUtils.setContext(RuntimeEnvironment.getApplication());
        List<MyLikeItem> likes = MyLikes.getInstance().getMyLikeList();
        // Of the 202 likes, 200 remain, newest first. Position 0 is video1, and position k is
        // post(201 − k), so position 1 is post200 and position 199 is post2; post0 and post1 are
        // dropped.
        assertEquals(200, likes.size());
        assertEquals("video1", likes.get(0).getYTVideo().getId());
        assertEquals("post200", likes.get(1).getFBVideo().getId());
        assertEquals("post2", likes.get(199).getFBVideo().getId());
    }
}
