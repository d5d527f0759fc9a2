/*
 * A single-choice list whose rows grow with each instrument's orders and positions, with each
 * extra sub-row 36dp tall. Row heights are estimated from one measured base height plus those
 * sub-rows. The estimate drives the scrollbar extent, offset and range, and sets the pixel
 * distance for smoothScrollToPosition. The view creates a TradingInstrumentsListAdapter with
 * itself as the event listener and reports clicks as MyTradingListClickedEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class TradingInstrumentsListView extends GenericListView<TradingInstrumentItemTO> {

    /**
     * Pixel height of one order or position sub-row, converted from 36dp.
     */
    private final int subViewHeight;
    /**
     * Cached row height with no sub-rows. It stays 0, and is measured again, until a visible child
     * gives it a value.
     */
    private int viewHeight;

    public TradingInstrumentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        subViewHeight = UIUtils.dipToIntPixels(context, 36.0F);
    }

    /**
     * View declares this method protected. The override changes nothing but makes it public, so
     * outside code can call it.
     */
    @Override
    public boolean awakenScrollBars() {
        return super.awakenScrollBars();
    }

    public int calculateProperHeightOfTheView() {
        if (getAdapter() == null) {
            return getHeight();
        }
        // Estimated height of every row in the adapter, from position 0 up to the count.
        return calculateProperHeightOfTheView(0, getAdapter().getCount());
    }

    @Override
    protected int computeVerticalScrollExtent() {
        // Returning here keeps the division below from dividing by zero.
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return 0;
        }
        // Average estimated row height. For example, 1000px over 10 items gives 100.
        return calculateProperHeightOfTheView() / getAdapter().getCount();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        if (getAdapter() == null || getAdapter().getCount() == 0 || getChildAt(0) == null) {
            return 0;
        }
        // Estimated height of the rows above the first visible one, minus that child's top. For
        // example, 300px above and a top of -20 give 320.
        return calculateProperHeightOfTheView(0, getFirstVisiblePosition()) - getChildAt(0).getTop();
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Total estimated height, minus the visible area above the bottom padding, plus the
        // extent.
        return calculateProperHeightOfTheView() - (getHeight() - getPaddingBottom()) + computeVerticalScrollExtent();
    }

    @Override
    public GenericListAdapter<TradingInstrumentItemTO> newAdapter(int listItemId) {
        return new TradingInstrumentsListAdapter(getContext(), listItemId, this);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getChildCount() == 0 || getAdapter() == null || position < 0) {
            return;
        }
        int scrollTo;
        // Target is below the screen. The distance runs from the first visible row to the target,
        // shifted by the first child's top. For example, first visible row 3, target 8, rows of
        // 100px and a top of -30 give 470.
        if (position > getLastVisiblePosition()) {
            scrollTo = calculateProperHeightOfTheView(getFirstVisiblePosition(), position);
            scrollTo += getChildAt(0).getTop();
        } else if (position >= getFirstVisiblePosition()) {
            return;
        } else {
            // Target is above the screen. The negated height of the rows in between scrolls
            // upward.
            scrollTo = -calculateProperHeightOfTheView(position, getFirstVisiblePosition());
            scrollTo += getChildAt(0).getTop();
        }

        // Heavy-UI mode is started before the 1000ms scroll, and the delayed runnable ends it 10ms
        // after the scroll's duration.
        DXMarketApplication.startHeavyUI(1L);
        smoothScrollBy(scrollTo, 1000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                DXMarketApplication.stopHeavyUI(1L);
            }
        }, 1010L);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "my_trading_list_item";
    }

    @Override
    protected float getRequiredDividerHeight() {
        return 0.0f;
    }

    /**
     * Sums the estimated heights of positions from startPos up to, but not including, endPos. When
     * the base height is unknown, each visible child sets it to its measured height minus its
     * sub-rows, so the last visible child's value remains. For example, a 172px child with 1 order
     * and 2 positions at 36px gives 64; a later item with 2 orders adds 64 + 72 + the divider
     * height.
     */
    private int calculateProperHeightOfTheView(int startPos, int endPos) {

        int result = 0;
        int posHeight = 0;
        // Base item height without order and position rows, taken from the visible children
        if (viewHeight == 0) {
            for (int n = getFirstVisiblePosition(); n <= getLastVisiblePosition(); n++) {
                TradingInstrumentItemTO to = getAdapter().getItem(n);
                posHeight = getChildAt(n - getFirstVisiblePosition()).getMeasuredHeight();
                viewHeight = posHeight - ((to.getOrders().size() + to.getPositions().size()) * subViewHeight);
            }
        }
        for (int c = startPos; c < endPos; c++) {
            TradingInstrumentItemTO to = getAdapter().getItem(c);
            result += viewHeight + (to.getOrders().size() * subViewHeight) +
                    (to.getPositions().size() * subViewHeight) + getDividerHeight();
        }
        return result;
    }

    @Override
    protected UIListClickedEvent<TradingInstrumentItemTO> newUIListClickedEvent(TradingInstrumentItemTO item, int position) {
        // The clicked position is not used. The sender is the view's class object.
        return new MyTradingListClickedEvent(TradingInstrumentsListView.class, item);
    }

    public class MyTradingListClickedEvent extends UIListClickedEvent<TradingInstrumentItemTO> {

        public MyTradingListClickedEvent(Object sender, TradingInstrumentItemTO to) {
            super(sender, to);
        }

        @Override
        public boolean processBy(UIEventProcessor uiEventProcessor) {
            // Only a CosmosUIEventProcessor can handle this event; any other processor gets false.
            return uiEventProcessor instanceof CosmosUIEventProcessor &&
                    ((CosmosUIEventProcessor) uiEventProcessor).process(this);
        }
    }
}
