/*
 * Shows the explore categories as a vertical list. newInstance stores the click listener and the
 * categories. onCreateView builds the RecyclerView and the ExploreCardAdapter and pushes the
 * stored categories into it. onCreate reads the tag and tab position from the arguments bundle,
 * and setUserVisibleHint logs a tab load with them each time the tab becomes visible. Categories
 * only reach the screen once the adapter exists, so they must be set again after the view is
 * created.
 */
package com.velnodor.app.commons.fbvideo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.app.data.internal.MyCategory;
import com.app.data.internal.MyTags;
import com.velnodor.app.commons.Base.BaseFragment;
import com.velnodor.app.commons.adapter.ExploreCardAdapter;
import com.velnodor.app.commons.analytics.EventLogger;
import com.velnodor.app.commons.entity.ExploreOnItemClickListener;
import com.velnodor.app.commons.entity.IBMyTagFragment;

import java.util.List;

/**
 * A Fragment showing the list of explore categories.
 */
public class ExploreFragment extends BaseFragment implements IBMyTagFragment {

    /**
     * Refers to the fragment most recently built by newInstance; each call replaces it.
     */
    private static ExploreFragment instance = null;
    private ExploreCardAdapter adapter;
    private List<MyCategory> categories;
    private RecyclerView recyclerView;
    private LayoutManager layoutManager;
    private ExploreOnItemClickListener listener;
    private MyTags myTags;
    private int position;

    public static ExploreFragment newInstance(ExploreOnItemClickListener clickListener, List<MyCategory> categories) {
        instance = new ExploreFragment();
        instance.listener = clickListener;
        instance.categories = categories;
        // The adapter does not exist yet at this point, so this call does nothing; onCreateView
        // applies the categories later.
        instance.setCategories(instance.categories);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutIds.fragment_explore, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExploreCardAdapter(getActivity(), listener);
        recyclerView.setAdapter(adapter);
        // The adapter has just been created here, so this is the call that actually puts the
        // stored categories on screen.
        setCategories(categories);


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, myTags stays null and position stays 0, and those values go to the
        // tab-load event.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            myTags = (MyTags) bundle.getSerializable("KEY_BUNDLE_MYTAGS");
            position = bundle.getInt("KEY_BUNDLE_MYTAGS_POSITION");
        }
    }

    public void setCategories(List<MyCategory> categories) {
        // Before onCreateView the adapter is null and the list is dropped; only the value stored
        // in the field survives for the later call.
        if (adapter != null) {
            adapter.setCategories(categories);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This logs on every change to visible, not only the first, so switching back to the tab
        // logs it again.
        if (isVisibleToUser) {
            EventLogger.logTabLoad(myTags, position);
        }

    }

    @Override
    public MyTags getMyTags() {
        return myTags;
    }
}
