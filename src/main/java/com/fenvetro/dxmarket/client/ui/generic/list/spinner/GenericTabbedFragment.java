/*
 * Hosts a swipable tab layout whose ViewPager adapter comes from the subclass, with an optional
 * empty-data view. onCreateView inflates the layout, adds the empty layout and its holder when a
 * layout name is given, then binds adapter, pager and tabs. Between onResume and onPause the
 * fragment listens for application state changes and refreshes the empty state, and its
 * live-object callbacks hide the default indication.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.spinner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.viewpagertabs.ViewPagerTabs;
import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class GenericTabbedFragment extends GenericFragment
        implements LiveObjectListener, ApplicationStateListener {
    private TabbedPagerAdapter adapter;
    private ViewPagerTabs tabs;
    private ViewPager pager;

    private EmptyContainerViewHolder emptyHolder;

    /**
     * Ids returned from getContentViewIds as this fragment's content views.
     */
    private final int[] contentIds = new int[]{
            R.id.pager,
            R.id.pager_tabs};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.swipable_tab_fragment, null);

        String emptyDataLayoutName = getEmptyDataLayoutName();
        if (emptyDataLayoutName != null) {
            ViewGroup emptyDataGroup = (ViewGroup) rootView.findViewById(R.id.empty_content);
            // The layout is looked up by its resource name, so getEmptyDataLayoutName must name an
            // existing layout.
            int viewId = UIUtils.getResourceId(getActivity(), emptyDataLayoutName, "layout");
            emptyDataGroup.addView(inflater.inflate(viewId, null));

            // Only made when an empty layout exists; otherwise emptyHolder stays null and
            // updateEmptyState does nothing.
            emptyHolder = newEmptyContainerHolder(getActivity(), rootView, this);
        }

        pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setBackgroundResource(R.drawable.generic_fragment_background);
        tabs = (ViewPagerTabs) rootView.findViewById(R.id.pager_tabs);

        adapter = newViewPagerAdapter(getActivity());
        // Registers this fragment for UI events raised by the adapter.
        adapter.getPerformer().addListener(this);

        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        adapter.setTabs(tabs);

        // Opens on the page the adapter names as its start.
        pager.setCurrentItem(adapter.getStartPosition());

        return rootView;
    }

    @Override
    protected int[] getContentViewIds() {
        return contentIds;
    }

    protected ViewPager getPager() {
        return pager;
    }

    protected EmptyContainerViewHolder newEmptyContainerHolder(Context applicationContext, View rootView, UIEventListener listener) {
        return null;
    }

    protected String getEmptyDataLayoutName() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The state listener added in onResume is removed here, so it is registered only while the
        // fragment is resumed.
        getApp().getState().removeStateListener(this);
        updateEmptyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        getApp().getState().addStateListener(this);
        updateEmptyState();
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // A change that alters the auth part of the state returns early; only changes that keep it
        // refresh the empty view.
        if (ApplicationStateHolder.getAuthState(newState) != ApplicationStateHolder.getAuthState(oldState)) {
            return;
        }
        updateEmptyState();
    }

    protected void updateEmptyState() {
        if (emptyHolder != null)
            emptyHolder.setDataFromObject(getIndicationManager());
    }

    @Override
    public void becomeInactive(LiveObject object) {
        // Inactive, up-to-date and data-changed all end the default indication, while
        // becomeNotUpToDate leaves it as is.
        getIndicationManager().hideDefaultIndication();
    }

    @Override
    public void becomeUpToDate(LiveObject object) {
        getIndicationManager().hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(LiveObject object) {
    }

    @Override
    public void dataChanged(LiveObject object) {
        getIndicationManager().hideDefaultIndication();
    }

    protected abstract TabbedPagerAdapter newViewPagerAdapter(Context applicationContext);

    public TabbedPagerAdapter getAdapter() {
        return adapter;
    }
}
