/*
 * A PinnedHeaderListView base that builds its adapter from a layout named by the subclass and
 * installs a scroll-listener wrapper. That wrapper always hands scroll events to the adapter
 * before any listener set from outside. Item clicks become UI events fired on the view's own
 * FifoUIEventPerformer. The view registers itself as a listener on that performer, and onEvent
 * passes received events back through forwardEvent. Subclasses supply the adapter and the click
 * events. A subclass that is also a SectionedListView gets section-aware click events.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.android.PinnedHeaderListView;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ContextMenuRegistrationRequestEvent;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

public abstract class GenericListView<T> extends PinnedHeaderListView implements
        UIEventPerformerHolder, UIEventListener {

    private UIEventPerformer performer;
    private OnScrollListenerWrapper scrollListener;
    private GenericListAdapter<T> listAdapter;
    private final DataHoldersCache dataHolders;

    /**
     * newAdapter, getDefaultListItemLayoutName and the other hooks run inside this constructor,
     * before any subclass field initializer, so their overrides must not depend on subclass
     * fields.
     */
    public GenericListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.performer = new FifoUIEventPerformer();
        this.scrollListener = new OnScrollListenerWrapper();

        // The layout is looked up by name, with resource type "layout", and the resulting id is
        // passed to the subclass's adapter factory.
        listAdapter = newAdapter(UIUtils.getResourceId(context, getDefaultListItemLayoutName(), "layout"));
        setAdapter(listAdapter);
        // Goes through the private setOnScrollListenerImpl because the public setOnScrollListener
        // is overridden to store only an external listener.
        setOnScrollListenerImpl(scrollListener);
        dataHolders = new DefaultDataHoldersCache(null, getPerformer());

        String sectionHeaderLayoutName = getDefaultSectionHeaderLayoutName();
        // A pinned header view is installed only when the subclass names a header layout that
        // resolves to an id greater than 0.
        if (sectionHeaderLayoutName != null) {
            int layoutId = UIUtils.getResourceId(context, sectionHeaderLayoutName, "layout");
            if (layoutId > 0) {
                LayoutInflater inflater = LayoutInflater.from(context);
                setPinnedHeaderView(inflater.inflate(layoutId, null));
                setDividerHeight(0);
            }
        }

        performer.addListener(this);

        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPressed(view, position);
            }

        });

        // The divider drawable and its height both come from overridable hooks. The height is
        // given in dip and converted to pixels here.
        this.setDivider(context.getResources().getDrawable(getDividerResource()));
        this.setDividerHeight(UIUtils.dipToIntPixels(context, getRequiredDividerHeight()));
    }

    private void setOnScrollListenerImpl(OnScrollListener scrollListener) {
        super.setOnScrollListener(scrollListener);
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    protected <DH extends DataHolder> DH getDataHolder(Class<? extends DH> dataHolderClass) {
        return dataHolders.getHolder(dataHolderClass);
    }

    protected abstract String getDefaultListItemLayoutName();

    protected String getDefaultSectionHeaderLayoutName() {
        return null;
    }

    protected int getDividerResource() {
        return R.drawable.quotes_divider;
    }

    public UIEventPerformer getPerformer() {
        return performer;
    }

    protected float getRequiredDividerHeight() {
        return getApp().getVendorFactory().getListDividerHeight();
    }

    public abstract GenericListAdapter<T> newAdapter(int listItemId);

    /**
     * Returns null by default. A subclass that is not a SectionedListView overrides this to supply
     * its click event.
     */
    protected UIListClickedEvent<T> newUIListClickedEvent(T item, int position) {
        return null;
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        return getPerformer().forwardEvent(this, uiEvent);
    }

    protected void onItemPressed(View view, int position) {
        T item = listAdapter.getItem(position);
        // For a SectionedListView, the clicked position's section object is looked up through the
        // adapter and passed into the sectioned click event.
        if (this instanceof SectionedListView) {
            Object section = listAdapter.getSections()[listAdapter.getSectionForPosition(position)];
            getPerformer().fireEvent(((SectionedListView) this).newSectionedUIListClickedEvent(section, item, position));
        } else {
            getPerformer().fireEvent(newUIListClickedEvent(item, position));
        }
    }

    protected void requestContextMenuRegistration() {
        // The request is posted to the view's message queue instead of being forwarded at once.
        // GenericListView.this is both the sender and the source of the event.
        post(new Runnable() {

            @Override
            public void run() {
                getPerformer().forwardEvent(GenericListView.this, new ContextMenuRegistrationRequestEvent(GenericListView.this));
            }

        });
    }

    @Override
    public void setOnScrollListener(final OnScrollListener externalScrollListener) {
        scrollListener.externalScrollListener = externalScrollListener;
    }

    @Override
    public GenericListAdapter<T> getAdapter() {
        return listAdapter;
    }

    /**
     * Base for click events that carry the clicked item, with the firing view as owner.
     */
    public static abstract class UIListClickedEvent<T1> extends AbstractUIEvent {

        private final T1 item;

        public UIListClickedEvent(Object owner, T1 item) {
            super(owner);
            this.item = item;
        }

        public T1 getItemClicked() {
            return item;
        }
    }

    /**
     * Adds the section object of the clicked row to the item. SectionedListView builds this kind
     * of event in onItemPressed.
     */
    public static abstract class SectionedUIListClickedEvent<T2, T1> extends UIListClickedEvent<T1> {

        private final T2 section;

        public SectionedUIListClickedEvent(Object owner, T2 section, T1 item) {
            super(owner, item);
            this.section = section;
        }

        public T2 getSection() {
            return section;
        }
    }

    /**
     * Calls the adapter first so the pinned header stays updated, then calls the optional external
     * listener with the same arguments.
     */
    private class OnScrollListenerWrapper implements OnScrollListener {

        OnScrollListener externalScrollListener;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            listAdapter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            if (externalScrollListener != null) {
                externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            listAdapter.onScrollStateChanged(view, scrollState);
            if (externalScrollListener != null) {
                externalScrollListener.onScrollStateChanged(view, scrollState);
            }
        }
    }
}
