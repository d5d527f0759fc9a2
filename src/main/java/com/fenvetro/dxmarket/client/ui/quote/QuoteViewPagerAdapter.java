/*
 * Supplies the two tabs of the quotes pager, a bid/ask list and a mini chart list, and keeps their
 * scroll positions matched. Each page is created when the pager instantiates its position,
 * registered with this adapter as event listener and scroll listener, and wrapped for pinned
 * headers. When the page on the selected tab scrolls, onScroll copies its first visible item and
 * pixel offset to the other page, if that page exists.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.client.android.PinnedHeaderListViewWrapper;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartPage;
import com.fenvetro.dxmarket.library.R;

public class QuoteViewPagerAdapter extends TabbedPagerAdapter implements AbsListView.OnScrollListener {

    private static final int BID_ASK_POSITION = 0;
    private static final int CHART_POSITION = 1;

    /**
     * Tab titles indexed by position, so getCount is always 2 and getTitle expects 0 or 1.
     */
    private final String[] TABS;

    private QuotesPage quotes;
    private MiniChartPage charts;

    public QuoteViewPagerAdapter(Context context) {
        super(context);
        TABS = new String[]{
                context.getString(R.string.quotes_page_bid_ask),
                context.getString(R.string.quotes_page_charts)
        };
    }

    /**
     * The returned view is the pinned-header wrapper, not the list itself; the list keeps the
     * adapter as its listener and scroll listener.
     */
    private static View prepareView(Context context, QuoteViewPagerAdapter adapter, GenericListView<?> view) {
        view.getPerformer().addListener(adapter);
        view.setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnScrollListener(adapter);
        return PinnedHeaderListViewWrapper.wrap(context, view);
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public int getStartPosition() {
        return 0;
    }

    @Override
    public String getTitle(int position) {
        return TABS[position];
    }

    // keeps the scroll position of both pages in sync
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the page on the selected tab drives sync; callbacks from the hidden page, including
        // those caused by setSelectionFromTop below, return here so the lists do not keep moving
        // each other.
        if (view == quotes && getTabs().getPosition() == CHART_POSITION)
            return;
        if (view == charts && getTabs().getPosition() == BID_ASK_POSITION)
            return;

        View topView = view.getChildAt(0);
        // Pixel top of the first child, negative when it is partly scrolled off; 0 for an empty
        // list.
        int firstViewTop = topView != null ? topView.getTop() : 0;

        ListView anotherView = (view == quotes) ? charts : quotes;
        if (anotherView == null)
            return;
        topView = anotherView.getChildAt(0);
        int anotherTop = topView != null ? topView.getTop() : 0;

        // Example: quotes at item 5, top -12 and charts at item 5, top -12 makes no call; if
        // charts shows item 4, it is moved to item 5 at -12.
        if (anotherView.getFirstVisiblePosition() != firstVisibleItem || firstViewTop != anotherTop)
            anotherView.setSelectionFromTop(firstVisibleItem, firstViewTop);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    protected View instantiateItemImpl(View container, int position) {
        View v = null;
        if (position == BID_ASK_POSITION) {
            // The field is replaced whenever the pager instantiates this position, so onScroll
            // compares against the latest page.
            quotes = new QuotesPage(getContext(), null);
            v = prepareView(getContext(), this, quotes);
        } else if (position == CHART_POSITION) {
            charts = new MiniChartPage(getContext(), null);
            v = prepareView(getContext(), this, charts);
        }
        return v;
    }

    /**
     * True once either page has been created, whichever tab was built first.
     */
    public boolean isInited() {
        return quotes != null || charts != null;
    }
}
