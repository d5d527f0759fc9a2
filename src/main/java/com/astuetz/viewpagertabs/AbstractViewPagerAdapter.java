/*
 * A base pager adapter whose pages are plain Views that subclasses build in instantiateItemImpl.
 * instantiateItem adds each view to the container and returns the view itself as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. UI events go to a
 * DefaultEventPerformer with this adapter as the target. Data-set changes are passed on to the
 * tabs attached through setTabs, and page state is never saved or restored.
 */
package com.astuetz.viewpagertabs;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.event.DefaultEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.EventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.PerformerProvider;
import com.fenvetro.dxmarket.client.ui.generic.event.UiEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UiEventListener;

public abstract class AbstractViewPagerAdapter extends PagerAdapter implements EventHandler, PerformerProvider, UiEventListener {

	private Context	mContext;

	private ViewPagerTabs tabs;

	public AbstractViewPagerAdapter(final Context context) {
		mContext = context;
	}

	private EventPerformer performer = new DefaultEventPerformer();

	@Override
	public EventPerformer getPerformer() {
		return performer;
	}


	@Override
	public boolean onEvent(final UiEvent event) {
		return performer.perform(this, event);
	}

	protected Context getContext() {
		return mContext;
	}

	@Override
	public boolean isViewFromObject(final View arg0, final Object arg1) {
		// Identity works only because instantiateItem returns the view itself as the key.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		// The cast relies on the object being the view returned by instantiateItem.
		container.removeView((View) object);
	}

	public abstract int getStartPosition();

	@Override
	public void restoreState(final Parcelable state, final ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	protected abstract View instantiateItemImpl(final View container, final int position);

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		final View rootView = instantiateItemImpl(container, position);
		// Index 0 puts the new page before the container's existing children.
		container.addView(rootView, 0);
		return rootView;
	}


	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Tabs are optional and stay null until setTabs is called, so the adapter also works
		// without tabs.
		if (tabs != null) {
			tabs.notifyDatasetChanged();
		}
	}

	protected ViewPagerTabs getTabs() {
		return tabs;
	}

	public void setTabs(final ViewPagerTabs tabs) {
		this.tabs = tabs;
	}
}
