// The start: does the host's part and no more. It starts the replacement server, routes the
// network to it, opens the home screen under Robolectric, lets the main looper run until the tabs
// have loaded and prints what the home screen shows. Surefire's default includes leave it out:
// mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stubs.server;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ViewIds;

import com.velnodor.app.commons.activity.IBHomeActivity;
import com.velnodor.app.commons.adapter.TagPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        StubServer.start();
        IBHomeActivity home = Robolectric.buildActivity(IBHomeActivity.class).setup().get();
        View progress = home.findViewById(ViewIds.progressbar_layout);
        ViewPager pager = (ViewPager) home.findViewById(ViewIds.view_pager);
        // Answers come on Volley's and the fetchers' threads and are handed to the main looper;
        // the host's clock moves on as the real one does.
        for (int i = 0; i < 300 && (progress.getVisibility() == View.VISIBLE || cardTitles(pager).isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        PagerAdapter tabs = pager.getAdapter();
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.getCount(); i++) tabTitles.add(tabs.getPageTitle(i).toString().trim());
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(ViewIds.toolbar)).getTitle().toString().trim());
        System.out.println("Tabs:    " + tabTitles);
        System.out.println("Cards of " + tabTitles.get(pager.getCurrentItem()) + ": " + cardTitles(pager));
    }

    private static List<String> cardTitles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        Fragment page = ((TagPagerAdapter) pager.getAdapter()).getCurrentFragment();
        ViewGroup list = page == null || page.getView() == null ? null : (ViewGroup) page.getView().findViewById(ViewIds.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(ViewIds.video_title);
            if (title != null && title.getText().length() > 0) titles.add(title.getText().toString());
        }
        return titles;
    }
}
