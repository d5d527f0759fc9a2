/*
 * Single-choice list of my-trading cards whose scroll bar and smooth scrolling use estimated
 * heights instead of measuring every item. Each item's height is estimated as a shared base height
 * plus a fixed 36dp for each order or position row plus the divider. The base is derived once from
 * the measured visible children. The scroll extent, offset and range overrides and
 * smoothScrollToPosition all read that estimate through measureRange.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.ItemDescriptor;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmobile.cosmos.model.MyTradingItem;

public class MyTradingListView extends GenericListView<MyTradingItem> {
    private final int rowHeightPx;
    /**
     * Zero means not yet known; measureRange fills it from the visible children and keeps it from
     * then on.
     */
    private int cachedItemHeight;

    public MyTradingListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        rowHeightPx = ViewUtils.dpToPx(context, 36.0f);
    }

    @Override
    public GenericListAdapter<MyTradingItem> createAdapter(int listItemLayoutId) {
        return new MyTradingAdapter(getContext(), listItemLayoutId, this);
    }

    @Override
    protected ItemDescriptor<MyTradingItem> createItemDescriptor(final MyTradingItem item, int position) {
        return new ListItemFactory(this, MyTradingListView.class, item);
    }

    @Override
    protected int computeVerticalScrollExtent() {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return 0;
        }
        // Average estimated item height; it is zero with no adapter or no items, which also avoids
        // dividing by zero.
        return getContentHeight() / getAdapter().getCount();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return 0;
        }
        if (getChildAt(0) == null) {
            return 0;
        }
        // Estimated height of the items above the first visible one, plus the part of that item
        // already scrolled past, since its top is zero or negative.
        return measureRange(0, getFirstVisiblePosition()) - getChildAt(0).getTop();
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Content height minus the visible area plus one extent, so the bar reaches its end when
        // the last content is in view.
        return getContentHeight() - (getHeight() - getPaddingBottom()) + computeVerticalScrollExtent();
    }

    public int getContentHeight() {
        if (getAdapter() == null) {
            return getHeight();
        }
        return measureRange(0, getAdapter().getCount());
    }

    // Estimates the total height of items in [itemPosFrom, itemPosTo) from the base item height and the row count
    private int measureRange(int itemPosFrom, int itemPosTo) {
        // The base height is a measured child minus its rows, and with several visible children
        // the last one overwrites the rest. Example: a 300px child with 2 orders and 1 position,
        // where 36dp is 72px, gives 84.
        if (cachedItemHeight == 0) {
            for (int firstPos = getFirstVisiblePosition(); firstPos <= getLastVisiblePosition(); firstPos++) {
                MyTradingItem i = getAdapter().getItem(firstPos);
                int childH = getChildAt(firstPos - getFirstVisiblePosition()).getMeasuredHeight();
                cachedItemHeight = childH - rowHeightPx * (i.getOrders().size() + i.getPositions().size());
            }
        }

        int extent = 0;
        for (int firstPos = itemPosFrom; firstPos < itemPosTo; firstPos++) {
            MyTradingItem i = getAdapter().getItem(firstPos);
            extent += cachedItemHeight + rowHeightPx * i.getOrders().size();
            extent += rowHeightPx * i.getPositions().size();
            extent += getDividerHeight();
        }

        return extent;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getChildCount() == 0 || getAdapter() == null) {
            return;
        }
        int offset = 0;
        if (position > getLastVisiblePosition()) {
            // Distance from the first visible item's top edge to the target's top: the estimated
            // heights in between, less the part already scrolled off screen.
            offset = measureRange(getFirstVisiblePosition(), position) + getChildAt(0).getTop();
        } else if (position < getFirstVisiblePosition()) {
            offset = -measureRange(position, getFirstVisiblePosition()) + getChildAt(0).getTop();
        } else {
            return;
        }
        // Updates are paused during the one-second scroll, and the runnable is posted 1% later so
        // it runs after the scroll should have finished.
        DXMarketApplication.pauseUpdates(1);
        smoothScrollBy(offset, 1000);
        postDelayed(new ScrollResetRunnable(this),
                (long) (1000 * 1.01));
    }

    @Override
    public boolean awakenScrollBars() {
        return super.awakenScrollBars();
    }

    @Override
    protected String getListItemLayoutName() {
        return "my_trading_list_item";
    }

    @Override
    protected float getItemElevation() {
        return 0.0f;
    }
}
