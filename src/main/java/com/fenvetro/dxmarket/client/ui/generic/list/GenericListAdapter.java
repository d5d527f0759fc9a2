/*
 * A list adapter that reads its rows, sections and position-to-section mapping from a replaceable
 * ListDataContainer, and builds row views through view holders supplied by subclasses. It supports
 * section headers in two ways: inline headers inside rows, through bindSectionHeader, and the
 * floating header of a PinnedHeaderListView, through getPinnedHeaderState and
 * configurePinnedHeader. Scroll positions go back to that list view. The adapter owns a
 * FifoUIEventPerformer with the constructor's listener attached, so showProgress and hideProgress
 * events reach that listener; the same performer is also handed to the data-holder cache. New data
 * is installed with setListDataContainer, which triggers notifyDataSetChanged.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.android.PinnedHeaderListView;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndexedViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.SectionableViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;

import java.util.ArrayList;

public abstract class GenericListAdapter<T> extends BaseAdapter implements SectionIndexer,
        AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter, UIEventPerformerHolder {

    /**
     * Defaults to true. It affects only the inline headers drawn by bindSectionHeader;
     * configurePinnedHeader does not consult it.
     */
    private boolean showHeaders = true;

    private final Context context;
    private final int listItemLayoutId;
    private final LayoutInflater inflater;
    private final UIEventListener listener;
    private final DataHoldersCache dataHolders;

    /**
     * Starts as an empty SimpleListDataContainer, so getCount is 0 before any data is set. getItem
     * and the section methods dereference this field with no null check.
     */
    private ListDataContainer<T> currentContainer;
    private Handler handler;

    private UIEventPerformer performer;

    public GenericListAdapter(Context context, int listItemLayoutId, UIEventListener listener) {
        currentContainer = new SimpleListDataContainer<T>(new ArrayList<T>());
        // new Handler() binds to the Looper of the thread running the constructor, so the adapter
        // must be created on a thread that has one, normally the UI thread.
        handler = new Handler();
        performer = new FifoUIEventPerformer();
        this.context = context;
        this.listItemLayoutId = listItemLayoutId;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // The listener is registered before the cache is built, so the performer already has its
        // listener when it is handed to DefaultDataHoldersCache.
        getPerformer().addListener(listener);
        dataHolders = new DefaultDataHoldersCache(null, getPerformer());

    }

    /**
     * Shows the inline header only on the first row of its section. For example, if section 1
     * starts at position 5, row 5 shows sections[1] and rows 6 onward hide the header. The method
     * returns early when the list is empty, when there are no sections, or when the row layout has
     * no view with getHeaderViewId().
     */
    private void bindSectionHeader(View item, int position) {

        Object[] sections = getSections();

        if (getCount() == 0 || sections == null || sections.length == 0)
            return;

        View header = item.findViewById(getHeaderViewId());

        if (header == null)
            return;

        // The header's view holder is created lazily and cached in the view tag.
        // newHeaderViewHolder returns null by default, so a subclass that supplies a header view
        // id must also override it.
        PinnedHeaderViewHolder viewHolder = (PinnedHeaderViewHolder) header.getTag();

        if (viewHolder == null) {
            viewHolder = newHeaderViewHolder(context, header, listener);
            header.setTag(viewHolder);
        }

        int section = getSectionForPosition(position);

        // visibleSection is a hook that lets subclasses suppress headers for particular sections;
        // by default every section is visible.
        if (showHeaders && visibleSection(sections[section]) && getPositionForSection(section) == position) {
            viewHolder.setSectionItem(sections[section]);
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }

    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

        PinnedHeaderViewHolder viewHolder = (PinnedHeaderViewHolder) header.getTag();

        if (viewHolder == null) {
            viewHolder = newHeaderViewHolder(context, header, listener);
            header.setTag(viewHolder);
        }

        int section = getSectionForPosition(position);
        viewHolder.setSectionItem(getSections()[section]);

        viewHolder.setOpaque(alpha);
    }

    protected boolean visibleSection(Object sections) {
        return true;
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    protected final Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // This null guard lets a null container passed to setListDataContainer report an empty
        // list here. Other methods would still dereference it.
        return currentContainer != null ? currentContainer.getItemList().size() : 0;
    }

    protected <DH extends DataHolder> DH getDataHolder(Class<? extends DH> dataHolderClass) {
        return dataHolders.getHolder(dataHolderClass);
    }

    protected Handler getHandler() {
        return handler;
    }

    /**
     * A return of 0 means no inline header view. Subclasses return the id of the header view
     * inside the row layout.
     */
    protected int getHeaderViewId() {
        return 0;
    }

    @Override
    public T getItem(int position) {
        return currentContainer.getItemList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever moveItem or new data shifts
        // it.
        return position;
    }

    public UIEventPerformer getPerformer() {
        return performer;
    }

    @Override
    public int getPinnedHeaderState(int position) {

        Object[] sections = getSections();

        if (getCount() == 0 || sections == null || sections.length == 0) {
            return 0;
        }

        int section = getSectionForPosition(position);
        // For the last section, the -1 check below relies on getPositionForSection(section + 1)
        // reporting -1.
        int nextSectionPosition = getPositionForSection(section + 1);

        // last item of a section: the header is pushed up by the next one
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getPositionForSection(int section) {
        return currentContainer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return currentContainer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return currentContainer.getSections();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        GenericViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(listItemLayoutId, parent, false);
            viewHolder = newViewHolder(context, convertView, listener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GenericViewHolder) convertView.getTag();
        }
        // The section object and the index are set on the holder before setDataFromObject, so both
        // are in place when the item data is bound.
        if (viewHolder instanceof SectionableViewHolder) {
            int section = currentContainer.getSectionForPosition(position);
            SectionableViewHolder sectionableViewHolder = (SectionableViewHolder) viewHolder;
            sectionableViewHolder.setDataFromSecton(currentContainer.getSections()[section]);
        }
        if (viewHolder instanceof IndexedViewHolder) {
            final IndexedViewHolder indexedViewHolder = (IndexedViewHolder) viewHolder;
            indexedViewHolder.setCurrentIndex(position);
        }
        viewHolder.setDataFromObject(item);

        // The inline header is bound last, after the holder has its data, and only for the row
        // being returned.
        bindSectionHeader(convertView, position);

        return convertView;
    }

    protected void hideProgress(IndicationType type) {
        getPerformer().fireEvent(new HideIndicationEvent(this, type));
    }

    public boolean isShowHeaders() {
        return showHeaders;
    }

    protected abstract GenericViewHolder<? extends T> newViewHolder(Context context, View view, UIEventListener uiEventListener);

    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View view, UIEventListener uiEventListener) {
        return null;
    }

    /**
     * Removes first, then inserts into the shortened list. For [A,B,C,D], moveItem(0,2) gives
     * [B,C,A,D]. It does not call notifyDataSetChanged, so the caller must.
     */
    public void moveItem(int from, int to) {
        currentContainer.getItemList().add(to, currentContainer.getItemList().remove(from));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Replaces the whole data source and immediately notifies the list to rebuild its rows.
     */
    public void setListDataContainer(ListDataContainer<T> currentContainer) {
        this.currentContainer = currentContainer;
        notifyDataSetChanged();
    }

    protected void setShowHeaders(boolean showHeaders) {
        this.showHeaders = showHeaders;
    }

    /**
     * The indication event goes through the performer, so the listener given to the constructor
     * receives it.
     */
    protected void showProgress(IndicationType type) {
        getPerformer().fireEvent(new ShowIndicationEvent(this, type));
    }

}
