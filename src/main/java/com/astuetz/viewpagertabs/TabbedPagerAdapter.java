/*
 * Base pager adapter whose page items are the page views themselves: subclasses build each view in
 * instantiateItemImpl, the adapter attaches it to the container and removes it again, and identity
 * comparison links views to items. It also keeps an optional ViewPagerTabs strip in step with data
 * changes and hands UI events to a performer it owns.
 */
package com.astuetz.viewpagertabs;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;

public abstract class TabbedPagerAdapter extends PagerAdapter implements TabTitleProvider, UIEventPerformerHolder, UIEventListener {

    private UIEventPerformer performer = new FifoUIEventPerformer();

    private Context mContext;
    private ViewPagerTabs tabs;

    public TabbedPagerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // nothing to do
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is saved, which matches restoreState ignoring its
        // input.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    protected ViewPagerTabs getTabs() {
        return tabs;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Items are the views returned by instantiateItem, so a reference check is enough to match
        // them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflatedView = instantiateItemImpl(container, position);
        // Index 0 puts the new page first among the container's children; the same view is
        // returned so destroyItem and isViewFromObject can use it as the item.
        container.addView(inflatedView, 0);
        return inflatedView;
    }

    protected abstract View instantiateItemImpl(View container, int position);

    public abstract int getStartPosition();

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // Tabs are absent until setTabs is called; the null check lets data change before a tab
        // strip is attached.
        if (tabs != null) {
            tabs.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Each event goes to the owned performer together with this adapter, and its result is
        // passed back unchanged.
        return performer.forwardEvent(this, event);
    }

    public void setTabs(ViewPagerTabs tabs) {
        this.tabs = tabs;
    }
}
