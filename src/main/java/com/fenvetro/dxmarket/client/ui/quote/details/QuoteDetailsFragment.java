/*
 * Runs the quote details screen. It routes UI events through its own processor, feeds the chart's
 * portfolio source with orders and positions for the chart instrument's symbol, and opens the full
 * screen chart on a turn to landscape when the isTablet resource is false. Sources and listeners
 * are wired in onResume and unwired in onPause, so portfolio updates and orientation events are
 * acted on only while the fragment is resumed. The chart parameters live in a chart data holder,
 * which is added to the app's shared holders before the full screen activity starts and cleared in
 * onDestroy.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.client.model.chart.data.ChartRequester;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioFilter;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.SymbolPortfolioDataSource;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.GenericDetailsFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.order.util.OrderModifierHelper;
import com.fenvetro.dxmarket.client.ui.quote.FullScreenChartActivity;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class QuoteDetailsFragment extends GenericDetailsFragment {
    /**
     * Set by onActivityResult on result code 101 and consumed on the next onResume, which fires
     * the setup dialog event once.
     */
    private boolean fireOpenSetupEvent;
    private Gyroscope.IObserver gyroscopeObserver;
    private OrderModifierHelper orderModifierHelper;
    private final UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(ConfirmChartOrderEditEvent event) {
            OrderTO order = event.getOrder();
            long newPrice = event.getPrice();
            return orderModifierHelper.requestEditOrder(
                    BaseDataHolderHelper.getOrderEditorDataHolder(QuoteDetailsFragment.this.getApp()), order, newPrice);
        }

        @Override
        protected boolean processDefault(UIEvent event) {
            // Goes to the superclass onEvent, not this class's, because this class's onEvent sends
            // every event back into this processor and would loop.
            return QuoteDetailsFragment.super.onEvent(event);
        }

        @Override
        public boolean process(ChartViewDataSourceRequestEvent event) {
            // Answers the chart view's request with this fragment's chart and portfolio sources;
            // returning true marks the event as handled.
            event.setDataSource(chartDataSource);
            event.setTradesSource(dataSource);
            return true;
        }

        @Override
        public boolean process(OpenSetupDialogEvent event) {
            // Stamps this fragment as the data holder owner, then lets the base fragment handle
            // the event.
            return processDefault(processOpenSetupDialogEvent(event));
        }
    };
    private SymbolPortfolioDataSource dataSource = new SymbolPortfolioDataSource(new DefaultPortfolioFilter());
    private LiveObjectMultiChartSource chartDataSource = new LiveObjectMultiChartSource();
    /**
     * One listener serves both live objects and tells them apart by type; any other live object is
     * ignored.
     */
    private LiveObjectListener portfolioListener = new SimpleLiveObjectListener() {
        @Override
        public void dataChanged(LiveObject obj) {
            if (obj instanceof PositionsLO) {
                dataSource.updatePositions(((PositionsLO)obj).getPositions());
            } else if (obj instanceof OrdersLO) {
                dataSource.updateOrders(((OrdersLO)obj).getOrders());
            }
        }
    };
    /**
     * Kept per fragment instance, so the flip tip toast appears at most once per instance, and
     * only when tips are enabled in the chart parameters.
     */
    private boolean flipTipShown = false;

    private OpenSetupDialogEvent processOpenSetupDialogEvent(OpenSetupDialogEvent event) {
        event.setDataHoldersOwner(this);
        return event;
    }

    protected boolean checkShowTips() {
        ChartDataHolder holder = BaseDataHolderHelper.getChartDataHolder(getApp());
        return holder.getParams().isShowTips();
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_quote_details_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quote_details;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return getApp().getVendorFactory().newQuoteDetailsViewHolders(getActivity(), rootView, this);
    }

    /**
     * Checks only the result code and ignores the request code, so any started activity that
     * returns 101 triggers the setup event.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 101) {
            fireOpenSetupEvent = true;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FullscreenChartDataHolder holder = (FullscreenChartDataHolder)getApp().getSavedDataHolders().get(FullscreenChartDataHolder.class);
        final Context activity = getActivity();
        // Built here but first run from subscribe in onResume, which calls it straight away; by
        // then orderModifierHelper, which is created below, exists.
        gyroscopeObserver = new Gyroscope.IObserver() {
            @Override
            public void onNext(int value) {
                // Skips events that arrive after the fragment has been detached from its context.
                if (getContext() == null) {
                    return;
                }
                boolean fragmentVisible = getView() != null && getView().isShown();
                // All of these must hold: the holder allows full screen, the device is not a
                // tablet, the new value is landscape, the fragment's view is shown, and no order
                // dialog is open. A portrait value never starts the activity.
                boolean showFullscreen = holder.isAllowFullScreen() && !getContext().getResources().getBoolean(R.bool.isTablet)
                    && value == Configuration.ORIENTATION_LANDSCAPE && fragmentVisible && !orderModifierHelper.isDialogShown();
                if (!showFullscreen) {
                    return;
                }
                startFullscreenChartActivity(activity);
            }
        };
        orderModifierHelper = new OrderModifierHelper(getActivity(), getPerformer());
        if (!flipTipShown && checkShowTips()) {
            Toast.makeText(activity, R.string.flip, Toast.LENGTH_LONG).show();
            flipTipShown = true;
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Drops the shared holders, including the chart holder added by
        // startFullscreenChartActivity.
        getApp().clearSharedHolders();
    }

    public boolean onEvent(UIEvent rawEvent) {
        return rawEvent.processBy(processor);
    }

    public void onPause() {
        super.onPause();
        // Stops orientation tracking; the Gyroscope turns its sensor listener off once no observer
        // is left.
        getApp().getGyroscope().dispose(gyroscopeObserver);
        OrdersLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(portfolioListener);
        PositionsLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(portfolioListener);

        // Closes the helper's dialogs so that none outlive the pause.
        orderModifierHelper.dismissAll();
    }

    public void onResume() {
        final ChartDataHolder chartDataHolder = BaseDataHolderHelper.getChartDataHolder(getApp());
        chartDataHolder.getParams().requestChange();

        super.onResume();
        getApp().getGyroscope().subscribe(gyroscopeObserver);
        // Replays data that is already loaded, so the views are filled from it.
        if (getLiveObject().isUpToDate()) {
            dataChanged(getLiveObject());
        }

        if (fireOpenSetupEvent) {
            getPerformer().fireEvent(processOpenSetupDialogEvent(new OpenSetupDialogEvent(this)));
            fireOpenSetupEvent = false;
        }

        // Sets the symbol from the chart parameters before the orders and positions below are
        // pushed in.
        dataSource.setSymbol(chartDataHolder.getParams().getInstrument().getSymbol());

        OrdersLO orders = OrdersLO.getInstance(getApp().getRegistry());
        orders.addLiveObjectListener(portfolioListener);
        // Pushes the current orders in at once when they are already up to date; positions follow
        // the same pattern.
        if (orders.isUpToDate()) {
            portfolioListener.dataChanged(orders);
        }

        PositionsLO positions = PositionsLO.getInstance(getApp().getRegistry());
        positions.addLiveObjectListener(portfolioListener);
        if (positions.isUpToDate()) {
            portfolioListener.dataChanged(positions);
        }
    }

    protected void startFullscreenChartActivity(Context activity) {
        ChartDataHolder dataHolder = BaseDataHolderHelper.getChartDataHolder(getApp());
        // Registers the chart holder among the app's shared holders before the full screen
        // activity starts; onDestroy clears them.
        getApp().addSharedHolder(dataHolder);
        Intent fullscreenChartActivity = new Intent(activity, FullScreenChartActivity.class);
        // Uses request code 0, which onActivityResult does not check.
        startActivityForResult(fullscreenChartActivity, 0);
    }

    @Override
    protected MultiQuoteDetailsLO getLiveObject() {
        return MultiQuoteDetailsLO.getInstance(getApp().getRegistry());
    }

    /**
     * {@link ChartRequester} for symbol details fragment
     */
    public static final class SymbolDetailsChartRequester implements ChartRequester {

        private MultiQuoteDetailsLO liveObject;
        private SymbolDetailsParamsTO params;

        /**
         * Keeps the params object it is given and changes it in place, so anyone else holding that
         * object sees the new choices.
         */
        public SymbolDetailsChartRequester(MultiQuoteDetailsLO liveObject, SymbolDetailsParamsTO params) {
            this.liveObject = liveObject;
            this.params = params;
        }

        @Override
        public void request(InstrumentTO instrument, ChartRangeEnum range, ChartAggregationPeriodEnum period, ListTO studies) {
            params.setInstrument(instrument);
            params.setRange(range);
            params.setPeriod(period);
            params.setStudies(studies);

            // The change is requested only after all four parameters have been written, so the
            // params hold the full new selection at that point.
            liveObject.requestChange(liveObject.newChangeRequest());
        }
    }


}
