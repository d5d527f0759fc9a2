/*
 * Shows the details of one quoted symbol: a header with symbol and description, a trade button,
 * and a two-page pager holding a chart page and an info page. Updates come in through
 * getObjectFromUpdate, which turns a multi-quote response into the details for the chart data
 * holder's current id. setDataFromObject keeps the latest details in lastResponse, which the trade
 * button and newly built pages both read, and then passes the details to each page's holder.
 * Tapping a page header switches pages and adds or removes a full-screen blocker tag on the shared
 * FullscreenChartDataHolder.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.StaticViewPager;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;

public class QuoteDetailsViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {

    /**
     * One listener instance is shared by the headers of both pages.
     */
    private final View.OnClickListener headerClickListener = new ParamsClickListener();
    private final PagerAdapterImpl pagerAdapter;
    private final TextView quoteSymbolText;
    private final TextView quoteDescriptionText;
    private final StaticViewPager viewPager;
    private static final String QUOTE_DETAILS_FULL_SCREEN_BLOCKER_TAG = "quote_details_full_screen_blocker_tag";
    /**
     * Null until the first non-null details arrive; the trade button and page creation both read
     * it.
     */
    private SymbolDetailsResultTO lastResponse;

    public QuoteDetailsViewHolder(Context context, View root, UIEventListener performer) {
        super(context, root, performer);
        quoteSymbolText = (TextView) root.findViewById(R.id.quoteSymbolText);
        quoteDescriptionText = (TextView) root.findViewById(R.id.symbol_description_text);
        // A selected TextView can scroll its text as a marquee when the layout sets marquee
        // ellipsizing.
        quoteDescriptionText.setSelected(true);

        Button tradeButton = (Button) root.findViewById(R.id.trade_button);
        tradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any details arrive do nothing, because there is no instrument to
                // trade yet.
                if (lastResponse == null) {
                    return;
                }
                InstrumentTO instrument = lastResponse.getQuote().getInstrument();
                getPerformer().fireEvent(new StartTradeEvent(QuoteDetailsViewHolder.this, instrument));
            }
        });

        ((FullscreenChartDataHolder) getApp().getSavedDataHolders().get(FullscreenChartDataHolder.class))
            .removeFullScreenBlocker(QUOTE_DETAILS_FULL_SCREEN_BLOCKER_TAG);

        viewPager = (StaticViewPager) root.findViewById(R.id.quote_details_pager);
        pagerAdapter = new PagerAdapterImpl();
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected SymbolDetailsResultTO getObjectFromUpdate(Object update) {
        // The update object itself is not read; the details are looked up in MultiQuoteDetailsLO
        // by the chart data holder's current id.
        if (update instanceof MultiQuoteDetailsResponseTO) {
            return MultiQuoteDetailsLO.getInstance(getApp().getRegistry()).getQuoteDetails(
                BaseDataHolderHelper.getChartDataHolder(getApp()).getChartDataId());
        }
        return super.getObjectFromUpdate(update);
    }

    @Override
    public void setDataFromObject(SymbolDetailsResultTO details) {
        // A null result leaves the previous data on screen.
        if (details == null) {
            return;
        }

        lastResponse = details;
        QuoteTO quote = details.getQuote();
        String newSymbol = quote.getInstrument().getSymbol();
        // Text is set only when it differs, so repeated updates for the same symbol leave the view
        // alone.
        if (!newSymbol.equals(quoteSymbolText.getText().toString())) {
            quoteSymbolText.setText(newSymbol);
        }
        if (!quote.getInstrument().getDescription().trim().equals(quoteDescriptionText.getText().toString())) {
            quoteDescriptionText.setText(quote.getInstrument().getDescription().trim());
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            View v = pagerAdapter.getView(i);
            // The loop stops at the first page whose view has not been built yet; a page built
            // later gets lastResponse in instantiateItem.
            if (v == null) {
                return;
            }
            AbstractDetailsViewHolder viewHolder = (AbstractDetailsViewHolder) v.getTag();
            viewHolder.setDataFromObject(details);
        }
    }

    private class ParamsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The page toggles: from CHART_PAGE (0) it goes to INFO_PAGE (1), and from any other
            // page it goes back to 0.
            int toPage = viewPager.getCurrentItem() == PagerAdapterImpl.CHART_PAGE ? PagerAdapterImpl.INFO_PAGE : PagerAdapterImpl.CHART_PAGE;
            FullscreenChartDataHolder dataHolder =
                (FullscreenChartDataHolder) getApp().getSavedDataHolders().get(FullscreenChartDataHolder.class);
            // The blocker tag is present only while the info page is the target.
            if (toPage == PagerAdapterImpl.CHART_PAGE) {
                dataHolder.removeFullScreenBlocker(QUOTE_DETAILS_FULL_SCREEN_BLOCKER_TAG);
            } else {
                dataHolder.addFullScreenBlocker(QUOTE_DETAILS_FULL_SCREEN_BLOCKER_TAG);
            }
            viewPager.setCurrentItem(toPage, true);
        }
    }

    private class PagerAdapterImpl extends PagerAdapter {

        private static final int CHART_PAGE = 0;
        private static final int INFO_PAGE = 1;
        private static final int VIEWS_COUNT = 2;

        private final LayoutInflater inflater;
        /**
         * Indexed by pager position; an entry stays null until instantiateItem inflates it.
         */
        private final View[] views = new View[VIEWS_COUNT];

        public PagerAdapterImpl() {
            inflater = LayoutInflater.from(getContext());
        }

        private View getView(int position) {
            return views[position];
        }

        @Override
        public int getCount() {
            return VIEWS_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own root view, as returned by instantiateItem.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int layoutId = position == CHART_PAGE ? R.layout.quote_details_chart_page
                : R.layout.quote_details_info_page;
            // Inflated without a parent; it is attached to the container further down.
            views[position] = inflater.inflate(layoutId, null);

            AbstractDetailsViewHolder details;
            if (position == CHART_PAGE) {
                details = new ChartViewHolder(getContext(), views[position], QuoteDetailsViewHolder.this);
            } else {
                details = new QuoteInfoViewHolder(getContext(), views[position], QuoteDetailsViewHolder.this);
            }
            // Seeds the page with the latest details, which is null if none have arrived yet.
            details.setDataFromObject(lastResponse);
            // The holder is stored as the view tag so setDataFromObject can reach it later.
            views[position].setTag(details);

            // Both page layouts must contain a quoteDetailsParams view, or this line throws.
            View header = views[position].findViewById(R.id.quoteDetailsParams);
            header.setOnClickListener(headerClickListener);
            container.addView(views[position]);
            return views[position];
        }
    }
}
