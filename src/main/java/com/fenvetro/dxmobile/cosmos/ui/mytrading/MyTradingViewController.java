/*
 * Drives the my-trading screen. onViewCreated picks a fixed list of live objects based on the
 * trading data holder's type. onStart subscribes to that list and onStop unsubscribes from it, so
 * onViewCreated has to run first or listLO is still null. Change notifications are routed by
 * live-object type to the chart data source, the instruments list, or the base class's generic
 * handler. The chart gets its data by raising a request event, which the local processor answers
 * with the shared chart source. The instrument held by the shared trading data holder is copied
 * into the chart holder's params at start and on every "Instrument" change.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.EmptyDataSource;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class MyTradingViewController extends DetailsViewController {

    /**
     * The single content view id, handed to the base class through getContentViewIds.
     */
    private final int[] contentIds = {ViewIds.my_trading_list_view};
    /**
     * Assigned only inside newViewHolders, so it stays null until view holders exist; onDestroy
     * checks for that, but the TradingLO branch of dataChanged dereferences it directly.
     */
    protected TradingInstrumentsListViewHolder tradingInstrumentsListViewHolder;
    /**
     * Set in onViewCreated and read by onStart and onStop, so the same objects are subscribed and
     * later unsubscribed.
     */
    private List<LiveObject> listLO;
    /**
     * Tried before the base class's event handling; returning true consumes the event so
     * super.onEvent is skipped.
     */
    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(ChartViewDataSourceRequestEvent event) {
            // The chart gets no trades, only the live quote source that dataChanged keeps filled.
            event.setTradesSource(new EmptyDataSource());
            event.setDataSource(chartDataSource);
            return true;
        }

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // Only the "Instrument" data name is handled; returning false lets the event continue
            // to the base class's handling.
            if (event != null && event.getDataName().equals("Instrument"))
                getChartHolder().getParams().setInstrument(DataHolderProvider.factory.getMyTradingDataHolder(getApp()).getInstrument());
            return false;
        }
    };
    /**
     * Fed with symbol details each time the multi-quote object changes.
     */
    private final LiveObjectMultiChartSource chartDataSource = new LiveObjectMultiChartSource();
    private final IndicationManager indication;

    public MyTradingViewController(Context ctx) {
        super(ctx);
        indication = new DefaultIndicationManagerImpl(ctx, this);
    }

    private ChartDataHolder getChartHolder() {
        return DataHolderProvider.factory.getChartDataHolder(getApp());
    }

    private MultiQuoteDetailsLO getQuotesLO() {
        return MultiQuoteDetailsLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void dataChanged(LiveObject lo) {
        if (lo instanceof MultiQuoteDetailsLO) {
            // The chart holder's data id picks which symbol's details go to the chart, so quotes
            // for other symbols are ignored.
            String chartDataId = getChartHolder().getChartDataId();
            SymbolDetailsResultTO symbolDetailsResult = ((MultiQuoteDetailsLO) lo).getQuoteDetails(chartDataId);
            chartDataSource.setSymbolDetailsResult(symbolDetailsResult);
        } else if (lo instanceof TradingLO) {
            // Instruments are checked before the list is redrawn so the list reflects the new
            // trading data; this branch then falls through to the generic call below.
            DataHolderProvider.factory.getMyTradingDataHolder(getApp()).checkInstruments();
            tradingInstrumentsListViewHolder.updateListView();
        } else if (lo instanceof HandshakeLO) {
            // These three types pass their unwrapped payload instead of the live object and return
            // early, skipping the generic call; quotes, trading and account objects reach it as
            // themselves.
            dataChangedImpl(((HandshakeLO) lo).getHandshakeResponse());
            return;
        } else if (lo instanceof UserInfoLO) {
            dataChangedImpl(((UserInfoLO) lo).getUserInfo());
            return;
        } else if (lo instanceof PositionsLO) {
            dataChangedImpl(((PositionsLO) lo).getPositions());
            return;
        }
        dataChangedImpl(lo);
    }

    @Override
    protected int getBackgroundResource() {
        return DrawableIds.generic_fragment_background;
    }

    @Override
    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indication;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.my_trading_fragment;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // The list holder is assigned inside the array so dataChanged and onDestroy can reach it
        // directly.
        return new GenericViewHolder[]{
                tradingInstrumentsListViewHolder = new TradingInstrumentsListViewHolder(getContext(), view, this),
                new MyTradingChartViewHolder(getContext(), view, this)
        };
    }

    @Override
    public void onDestroy() {
        if (tradingInstrumentsListViewHolder != null) {
            tradingInstrumentsListViewHolder.onDestroy();
            // The view's other holders (tabs, chart) registered with the trading holder when created.
            for (GenericViewHolder viewHolder : getViewHolders()) {
                // Uses the same holder lookup as every other method, removing each view holder,
                // including the list holder already destroyed.
                DataHolderProvider.factory.getMyTradingDataHolder(getApp()).removeListener(viewHolder);
            }
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor runs first; the base class sees the event only when the processor
        // returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LiveObject lo : listLO) {
            // The second argument is true only for the trading objects.
            subscribeLO(lo, lo instanceof TradingLO);
        }
        // Paired with the removal in onStop.
        DataHolderProvider.factory.getMyTradingDataHolder(getApp()).addListener(this);

        // Copied at start because instrument changes made while stopped were not heard by this
        // listener.
        getChartHolder().getParams().setInstrument(DataHolderProvider.factory.getMyTradingDataHolder(getApp()).getInstrument());
        // Asks for pending bonuses without forcing a new request.
        this.onEvent(new PendingBonusRequestEvent(this).setForceRequestBonuses(false));
    }

    @Override
    protected void onStop() {
        for (LiveObject lo : listLO) {
            unsubscribeLO(lo);
        }
        DataHolderProvider.factory.getMyTradingDataHolder(getApp()).removeListener(this);
        // The deep-link flag is cleared whenever the screen stops.
        DataHolderProvider.factory.getMyTradingDataHolder(getApp()).setInstrumentDetailsDeepLinkActive(false);
        super.onStop();
    }

    @Override
    protected void onViewCreated(View contentView) {
        MultiQuoteDetailsLO quotesLO = this.getQuotesLO();
        TradingLO popularTradingLO = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.POPULAR);
        TradingLO favoritesTradingLO = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES);
        TradingLO categoryTradingLO = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CATEGORY);

        HandshakeLO handshakeLO = HandshakeLO.getInstance(getApp().getRegistry());
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        AccountLO accountLO = AccountLO.getInstance(getApp().getRegistry());
        PositionsLO positionsLO = PositionsLO.getInstance(getApp().getRegistry());

        // Category mode subscribes to four objects: handshake, quotes, category trading and
        // account. Any other type subscribes to seven, adding popular and favorites trading, user
        // info and positions. All three trading objects are looked up either way.
        if (DataHolderProvider.factory.getMyTradingDataHolder(getApp()).getType() == TradingInstrumentsTypeEnum.CATEGORY) {
            listLO = Collections.unmodifiableList(Arrays.<LiveObject>asList(handshakeLO, quotesLO, categoryTradingLO, accountLO));
        } else {
            listLO = Collections.unmodifiableList(Arrays.<LiveObject>asList(handshakeLO, quotesLO, popularTradingLO, userInfoLO, favoritesTradingLO, accountLO, positionsLO));
        }
    }
}
