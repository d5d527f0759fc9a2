/*
 * Fullscreen chart screen that feeds one symbol's quote details, plus the orders and positions for
 * that symbol, into vendor-supplied view holders. onCreate registers the chart's details params
 * with the shared MultiQuoteDetailsLO, and onDestroy removes them by the same id. onResume and
 * onPause attach and detach, in matching pairs, the LO listeners, the gyroscope observer and the
 * chart holder's fullscreen flag. Events from the view holders go through onEvent to
 * UIEventProcessorImpl. It serves data holders and chart sources, edits orders, or finishes with a
 * result code for the caller. Subclasses supply the ChartDataHolder.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.ParentDataHoldersCache;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioFilter;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.SymbolPortfolioDataSource;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.util.OrderModifierHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.Gyroscope;
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsFragment;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class FullScreenChartActivity extends AppCompatActivity implements LiveObjectListener, UIEventListener {
	private GenericViewHolder[] viewHolders;
	/**
	 * The processor exists from construction, but its handlers use holders and
	 * orderModifierHelper, which are only set in onCreate.
	 */
	private UIEventProcessor processor = new UIEventProcessorImpl();
	private ParentDataHoldersCache holders;
	private LiveObjectMultiChartSource chartDataSource = new LiveObjectMultiChartSource();
	/**
	 * Collects orders and positions, later narrowed to the chart symbol in onResume.
	 */
	private SymbolPortfolioDataSource dataSource = new SymbolPortfolioDataSource(new DefaultPortfolioFilter());
	private OrderModifierHelper orderModifierHelper;
	private Gyroscope.IObserver gyroscopeObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, so this check comes first.
		if (getApp().getVendorFactory().isHideActionBarInFullscreenChart())
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		setContentView(R.layout.fullscreen_chart);

		// A holder in the app's shared holders is used first; only missing classes fall back to
		// the cache's own lookup.
		holders = new ParentDataHoldersCache(getApp()) {
			@Override
			protected DataHolder retrieve(Class<? extends DataHolder> holderClass) {
				DataHolder shared = getApp().getSharedHolders().get(holderClass);
				if (shared != null) return shared;
				return super.retrieve(holderClass);
			}
		};

		// Leave fullscreen when the device orientation changes, unless an order dialog is open
		gyroscopeObserver = orientation -> {
			// The lambda reads orderModifierHelper, assigned a few steps later. That is fine
			// because the observer is only subscribed in onResume.
			if (orientation != Configuration.ORIENTATION_LANDSCAPE && !orderModifierHelper.isDialogShown()) {
				finish();
			}
		};

		viewHolders = getApp().getVendorFactory().newFullscreenChartViewHolders(this, findViewById(R.id.fullscreen_chart), this);
		// Order edit dialogs get their own FifoUIEventPerformer, separate from this activity's
		// event processing.
		orderModifierHelper = new OrderModifierHelper(this, new FifoUIEventPerformer());

		final SymbolDetailsParamsTO params = new SymbolDetailsParamsTO();
		final ChartDataHolder holder = getChartDataHolder();
		// The params id is the chart data id, which onDestroy uses to remove the same entry.
		params.setId(holder.getChartDataId());
		final QuoteDetailsFragment.SymbolDetailsChartRequester chartRequester =
				new QuoteDetailsFragment.SymbolDetailsChartRequester(getMultiQuoteLO(), params);
		holder.getParams().setChartRequester(chartRequester);
		// Registering the params makes the LO include this chart's details in its updates.
		// dataChanged reads them back by the same id.
		getMultiQuoteLO().addParams(params);
	}

	@Override
	protected void onDestroy() {
		getMultiQuoteLO().removeParams(getChartDataHolder().getChartDataId());
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Result codes set by this class: 100 for back, 101 for setup, 102 for buy, 103 for sell
		// and 104 for quote details.
		setResult(100);
		finish();
	}

	@Override
	public boolean onEvent(UIEvent event) {
		return event.processBy(processor);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Teardown mirrors onResume. It also clears the fullscreen flag and closes any open order
		// dialogs, so none outlive the paused screen.
		getApp().getGyroscope().dispose(gyroscopeObserver);
		getMultiQuoteLO().removeLiveObjectListener(this);
		getOrdersLO().removeLiveObjectListener(portfolioListener);
		getPositionsLO().removeLiveObjectListener(portfolioListener);
		getChartDataHolder().setFullscreen(false);
		orderModifierHelper.dismissAll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getApp().getGyroscope().subscribe(gyroscopeObserver);
		getMultiQuoteLO().addLiveObjectListener(this);
		// Pushes the current details at once instead of waiting for the next LO update.
		dataChanged(getMultiQuoteLO());
		ChartDataHolder holder = getChartDataHolder();
		// The symbol is set before the portfolio listeners are added, so the first pushed data is
		// already filtered to this instrument.
		dataSource.setSymbol(holder.getParams().getInstrument().getSymbol());
		OrdersLO orders = getOrdersLO();
		orders.addLiveObjectListener(portfolioListener);
		// Current orders are pushed only when the LO is up to date; otherwise the listener waits
		// for the next change.
		if (orders.isUpToDate()) portfolioListener.dataChanged(orders);
		PositionsLO positions = getPositionsLO();
		positions.addLiveObjectListener(portfolioListener);
		if (positions.isUpToDate()) portfolioListener.dataChanged(positions);
		holder.setFullscreen(true);
	}

	@Override
	public void dataChanged(LiveObject lo) {
		final ChartDataHolder holder = getChartDataHolder();
		// Any LO change, from any source, reloads the details for this chart's id from
		// MultiQuoteDetailsLO.
		SymbolDetailsResultTO result = getMultiQuoteLO().getQuoteDetails(holder.getChartDataId());
		chartDataSource.setSymbolDetailsResult(result);
		// Every view holder gets the same result object.
		for (GenericViewHolder viewHolder : viewHolders) {
			viewHolder.setDataFromUpdate(result);
		}
	}

	@Override
	public void becomeInactive(LiveObject lo) {

	}

	@Override
	public void becomeNotUpToDate(LiveObject lo) {

	}

	@Override
	public void becomeUpToDate(LiveObject lo) {

	}

	protected DXMarketApplication getApp() {
		return (DXMarketApplication) getApplicationContext();
	}

	private MultiQuoteDetailsLO getMultiQuoteLO() {
		return MultiQuoteDetailsLO.getInstance(getApp().getRegistry());
	}

	private OrdersLO getOrdersLO() {
		return OrdersLO.getInstance(getApp().getRegistry());
	}

	private PositionsLO getPositionsLO() {
		return PositionsLO.getInstance(getApp().getRegistry());
	}


	/**
	 * One listener serves both portfolio LOs and tells them apart by type. Changes from any other
	 * LO are ignored.
	 */
	private LiveObjectListener portfolioListener = new SimpleLiveObjectListener() {
		@Override
		public void dataChanged(LiveObject lo) {
			if (lo instanceof PositionsLO) {
				dataSource.updatePositions(((PositionsLO) lo).getPositions());
			} else if (lo instanceof OrdersLO) {
				dataSource.updateOrders(((OrdersLO) lo).getOrders());
			}
		}
	};

	abstract protected ChartDataHolder getChartDataHolder();

	private class UIEventProcessorImpl extends DefaultUIEventProcessor {
		@Override
		public boolean process(DataHolderRequest request) {
			// Always reports the request as handled, using the shared-first lookup set up in
			// onCreate.
			request.setHolder(holders.getHolder(request.getHolderClass()));
			return true;
		}

		@Override
		public boolean process(final ChartViewDataSourceRequestEvent request) {
			// Every request gets the same two source instances, so all view holders share one set
			// of chart and trade data.
			request.setDataSource(chartDataSource);
			request.setTradesSource(dataSource);
			return true;
		}

		@Override
		public boolean process(ConfirmChartOrderEditEvent event) {
			OrderTO order = event.getOrder();
			long price = event.getPrice();
			// The result of the order modifier helper is returned, so whether the edit was
			// accepted decides whether the event counts as handled.
			return orderModifierHelper.requestEditOrder(holders.getHolder(OrderEditorDataHolder.class),
					order, price);
		}

		@Override
		public boolean process(OpenSetupDialogEvent event) {
			setResult(101);
			finish();
			return true;
		}

		@Override
		public boolean process(StartTradeEvent event) {
			// For example, a buy event finishes with 102 and a sell event with 103.
			setResult(event.isBuy() ? 102 : 103);
			finish();
			return true;
		}

		@Override
		public boolean process(OpenQuotesDetailsEvent event) {
			setResult(104);
			finish();
			return true;
		}
	}
}
