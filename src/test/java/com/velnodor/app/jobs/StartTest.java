/*
 * Starts the home activity through the AppTest base and checks the toolbar title and the tabs
 * built from the locale's tags sheet.
 */
package com.velnodor.app.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.resources.ViewIds;

import com.velnodor.app.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void homeShowsToolbarAndTabsOfTheLocaleSheet() {
        startHome();
        assertEquals("Velnodor", ((Toolbar) home.findViewById(ViewIds.toolbar)).getTitle().toString().trim());
        ViewPager pager = (ViewPager) home.findViewById(ViewIds.view_pager);
        // The server answers the IP locale IN, whose tags sheet starts with #desi.
        assertEquals(6, pager.getAdapter().getCount());
        // Titles are trimmed before they are compared, as in the other home tests.
        assertEquals("#desi", pager.getAdapter().getPageTitle(0).toString().trim());
    }
}
