/*
 * Supplies one page fragment per tag to a ViewPager, with the last tab always the explore page
 * built from the category list. setTabsAndCategories loads tags and categories. getItem builds
 * each fragment with its tag and position in its arguments, and setPrimaryItem records the page on
 * screen. That recorded fragment is the one getItemPosition keeps across a data change and the one
 * getCurrentFragment and getCurrentTags report.
 */
package com.velnodor.app.commons.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.app.data.internal.MyCategory;
import com.app.data.internal.MyTags;
import com.app.data.internal.TagType;
import com.app.data.sheets.DebugLog;
import com.velnodor.app.commons.Base.BaseFragment;
import com.velnodor.app.commons.entity.ExploreOnItemClickListener;
import com.velnodor.app.commons.entity.IBMyTagFragment;
import com.velnodor.app.commons.fbvideo.ExploreFragment;
import com.velnodor.app.commons.fbvideo.FbVideoListFragment;
import com.velnodor.app.commons.fbvideo.PlaylistFragment;

import java.util.ArrayList;

public class TagPagerAdapter extends FragmentStatePagerAdapter {

    private BaseFragment currentFragment;
    private ArrayList<MyTags> tags = new ArrayList<>();
    private ArrayList<MyCategory> categories = new ArrayList<>();
    private ExploreOnItemClickListener listener;

    public TagPagerAdapter(FragmentManager fm, ExploreOnItemClickListener listener) {
        super(fm);
        this.listener = listener;
    }

    // Item position: -1 keeps the current fragment, -2 forces a reload
    @Override
    public int getItemPosition(Object object) {
        // So after notifyDataSetChanged every page but the shown one is destroyed and rebuilt
        // through getItem.
        return object == currentFragment ? -1 : -2;
    }

    // Creates the fragment for a tab; the last tab is the explore page
    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = null;
        MyTags t = tags.get(position);
        // The last position becomes the explore page whatever its tag's type: with 5 tags,
        // position 4 is explore and positions 0 to 3 depend on type.
        if (position == tags.size() - 1) {
                fragment = ExploreFragment.newInstance(listener, categories);
        } else if (t != null && (t.getType() == TagType.FB_VIDEO || t.getType() == TagType.FB_POST)) {
            fragment = new FbVideoListFragment();
        } else {
            fragment = new PlaylistFragment();
        }
        if (t != null) {
            // setArguments throws IllegalStateException once a fragment's state is saved; the
            // catch then returns the fragment without these arguments.
            try {
                Bundle arg = new Bundle();
                arg.putSerializable("KEY_BUNDLE_MYTAGS", t);
                arg.putInt("KEY_BUNDLE_MYTAGS_POSITION", position);
                fragment.setArguments(arg);
            }catch (IllegalStateException e){}
        }
        return fragment;
    }

    public void setTabsAndCategories(ArrayList<MyTags> tabList, ArrayList<MyCategory> categoryList) {
        DebugLog.log("#TabLoad::setTabAndCategorylist::tabList::" + tabList.size());
        // Copies into the adapter's own lists, so later changes to the caller's lists don't reach
        // the pager; it sees the new tabs after notifyDataSetChanged.
        tags.clear();
        categories.clear();
        tags.addAll(tabList);
        categories.addAll(categoryList);
    }

    // Number of tabs
    @Override
    public int getCount() {
        return tags.size();
    }

    // Tab title
    @Override
    public CharSequence getPageTitle(final int position) {
        // A tag named news gives "    #news    ", with four spaces on each side.
        return "    #" + tags.get(position).getName() + "    ";
    }

    // Remembers the fragment currently shown
    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (BaseFragment) object;
    }

    public BaseFragment getCurrentFragment(){
        return currentFragment;
    }

    public MyTags getCurrentTags() {
        // Null until a page has been shown, or when the shown page is not an IBMyTagFragment.
        return currentFragment instanceof IBMyTagFragment ? ((IBMyTagFragment) currentFragment).getMyTags() : null;
    }
}
