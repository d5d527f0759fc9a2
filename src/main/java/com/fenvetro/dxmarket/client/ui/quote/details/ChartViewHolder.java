/*
 * Drives the chart panel of a quote details screen: it binds a ChartView to a data source obtained
 * by firing a request event, and keeps the toolbar buttons, a timescale dropdown and the loading
 * and no-data views in step with the shared ChartParams held by the chart data holder. Param
 * changes arrive as DataHolderChangedEvent through onEvent, are routed by data name to
 * updateFromParams or updateLoadingViews, and are passed on to an open options popup. Incoming
 * symbol details go through setDataInternal, which feeds the data source, marks data up to date
 * when bars exist, and redraws the chart only when the chart object's version changes. A delayed
 * handler message sets data state 3 if loading lasts ten seconds.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.data.AbstractChartViewModel;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.PopupImageButton;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.BaseChartViewModel;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.TimescalesManager;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chart holder
 */
public class ChartViewHolder extends AbstractDetailsViewHolder implements UIEventListener, DXMarketApplication.EventListener, TimescalesManager.TimescalesListener {

	/**
	 * Milliseconds, since it is passed as the delay to sendEmptyMessageDelayed; 10 * 1000 gives
	 * 10000 ms.
	 */
	public static final long LOADING_THRESHOLD = 10 * 1000; // 10 sec
	/**
	 * Posted by showDataLoading and removed by showUpToDate, so it only fires if no up-to-date
	 * state is shown within the threshold.
	 */
	public static final int LOADING_TIMED_OUT = 1;

	/**
	 * Created with the no-argument constructor, so messages are handled on the Looper of the
	 * thread that constructs this holder.
	 */
	private Handler uiHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Only the loading timeout is handled; any other message code is ignored.
			switch (msg.what) {
				case LOADING_TIMED_OUT:
					// no data
					getChartParams().setDataState(3);
					break;
			}
		}
	};
	/**
	 * Non-null only while the options popup is showing; the dismiss listener clears it, and while
	 * set it blocks a second popup and receives forwarded param change events.
	 */
	private ChartDetailsPopupHelper popupHelper;

	/**
	 * Builds the chart options popup: four check boxes mirror ChartParams flags, each change is
	 * written into the params, and chart_params change events copy the flags back into the boxes.
	 */
	public class ChartDetailsPopupHelper implements UIEventListener {
		private final ChartParams params;
		private final PopupWindow popupWindow;
		private final CheckBox zoomToFit;
		private final CheckBox showPortfolio;
		private final CheckBox showIndicators;
		private final CheckBox showLegend;

		public ChartDetailsPopupHelper(final Context context, final ChartParams params) {
			this.params = params;
			// Inflated without a parent; the popup's size is set explicitly on the PopupWindow
			// further down.
			View view = LayoutInflater.from(context).inflate(R.layout.chart_details_popup, null);
			showPortfolio = (CheckBox) view.findViewById(R.id.show_portfolio);
			showPortfolio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Without filled login info the portfolio cannot be shown: a preview-mode
					// message appears, the box is unchecked again and params are left untouched.
					if (!getApp(context).getLoginInfo().isFilled()) {
						getApp(context).getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.preview_mode_show_portfolio);
						showPortfolio.setChecked(false);
						return;
					}
					params.setShowPortfolio(isChecked);
				}
			});

			zoomToFit = (CheckBox) view.findViewById(R.id.zoom_to_fit);
			zoomToFit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Same login gate as the portfolio box, showing the same preview-mode message.
					if (!getApp(context).getLoginInfo().isFilled()) {
						getApp(context).getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.preview_mode_show_portfolio);
						zoomToFit.setChecked(false);
						return;
					}
					params.setZoomToFit(isChecked);
				}
			});

			showIndicators = (CheckBox) view.findViewById(R.id.show_indicators);
			showIndicators.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					params.setShowIndicators(isChecked);
				}
			});

			showLegend = (CheckBox) view.findViewById(R.id.show_legend);
			showLegend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					params.setShowLegend(isChecked);
				}
			});

			// Clears all four flags in params only; the boxes change when a chart_params event
			// later reaches onEvent and calls updateCheckBoxes.
			view.findViewById(R.id.clear_chart).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					params.setZoomToFit(false);
					params.setShowPortfolio(false);
					params.setShowIndicators(false);
					params.setShowLegend(false);
				}
			});
			// Must run after all four boxes are assigned, because updateCheckBoxes reads each
			// field; since listeners are already attached, any box whose state changes here also
			// runs its listener.
			updateCheckBoxes();
			popupWindow = new PopupWindow(context);
			popupWindow.setFocusable(true);
			popupWindow.setContentView(view);
			// A width mode of 0 makes the popup use the width given by setWidth below, while the
			// height wraps its content.
			popupWindow.setWindowLayoutMode(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			popupWindow.setWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_details_popup_width));
		}

		private DXMarketApplication getApp(Context context) {
			return (DXMarketApplication) context.getApplicationContext();
		}

		/**
		 * Copies the four param flags into the boxes; the attached listeners fire for boxes whose
		 * checked state actually changes.
		 */
		private void updateCheckBoxes() {
			zoomToFit.setChecked(params.isZoomToFit());
			showPortfolio.setChecked(params.isShowPortfolio());
			showIndicators.setChecked(params.isShowIndicators());
			showLegend.setChecked(params.isShowLegend());
		}

		public PopupWindow getPopup() {
			return popupWindow;
		}

		@Override
		public boolean onEvent(UIEvent event) {
			// Only chart_params changes are consumed; every other event is reported as unhandled.
			if( (event instanceof DataHolderChangedEvent) && ((DataHolderChangedEvent) event).getDataName().equals("chart_params")) {
				updateCheckBoxes();
				return true;
			} else {
				return false;
			}
		}
	}

	private ChartDataSource chartDataSource = null;
	/**
	 * Set by a chart_profile change and consumed in setDataInternal, where the next chart version
	 * change triggers a full invalidateState in addition to dataChanged.
	 */
	private boolean invalidateStateOnNextUpdate = false;
	/**
	 * Dispatches data holder changes by name: a profile change defers a full chart invalidation,
	 * params and fullscreen changes refresh the UI (fullscreen also invalidates at once), and
	 * data_state refreshes the loading views.
	 */
	private UIEventProcessor processor = new DefaultUIEventProcessor() {

		@Override
		public boolean process(DataHolderChangedEvent event) {
			String dataName = event.getDataName();
			if( dataName.equals("chart_profile") ) {
				invalidateStateOnNextUpdate = true;
			} else if( dataName.equals("chart_params") ) {
				updateFromParams();
			} else if (dataName.equals("fullscreen_mode")) {
				updateFromParams();
				chartView.invalidateState();
			} else if( dataName.equals("data_state") ) {
				updateLoadingViews();
			}
			// Every event, whatever its name, is also passed to an open popup so its check boxes
			// follow the params.
			if (popupHelper != null) {
				popupHelper.onEvent(event);
			}
			return true;
		}
	};
	private final TextView fullscreenSymbolName;
	private final PopupImageButton showDetails;
	private final View portfolioFitVertical;
	private ChartView chartView;
	private final AbstractChartViewModel chartViewModel;
	private View loadingBar;
	private TextView noDataView;
	private LinearLayout rangeButtonsLayout;
	/**
	 * Starts as ChartTO.EMPTY, so the first chart object whose version differs from EMPTY's
	 * triggers dataChanged.
	 */
	private ChartTO prev = ChartTO.EMPTY;
	private View divider;
	private final View chartExpandCollapse;
	private final View studiesShow;
	/**
	 * Declared before FAKE_PARAMS, which needs it in its own initializer; field initializers run
	 * in declaration order.
	 */
	private final ChartParamsStringProvider stringProvider = getApp().getVendorFactory().newChartParamsStringProvider(getApp());
	private final PopupListAdapter<ChartParamsPair> paramsAdapter;
	private final Spinner favorites;
	/**
	 * Sentinel appended as the last dropdown entry and labelled with the "more" string; picking it
	 * opens the setup dialog instead of changing the period and range.
	 */
	private final ChartParamsPair FAKE_PARAMS = new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.DAY1, stringProvider) {
		@Override
		public String toString() {
			return getContext().getString(R.string.more);
		}
	};

	/**
	 * Order matters here: the data source must be fetched before BaseChartViewModel is built, and
	 * paramsAdapter and favorites must exist before updateFromParams, which fills and selects the
	 * dropdown.
	 */
	public ChartViewHolder(final Context context, final View cell, final UIEventListener eventListener) {
		super(context, cell, eventListener);
		fullscreenSymbolName = (TextView) cell.findViewById(R.id.fs_symbol);

		showDetails = (PopupImageButton) cell.findViewById(R.id.chart_show_details);
		showDetails.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clicks are ignored while a popup is already open.
				if (popupHelper != null) return;
				popupHelper = new ChartDetailsPopupHelper(context, getChartParams());
				PopupWindow popup = popupHelper.getPopup();
				// Dismissal clears both references, so the next click builds a fresh popup from
				// the current params.
				popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						showDetails.setPopupWindow(null);
						popupHelper = null;
					}
				});
				// Shifting by the background's padding aligns the popup's visible frame, not its
				// padded bounds, with the button.
				Rect bgPadding = new Rect();
				popup.getBackground().getPadding(bgPadding);
				popup.showAsDropDown(showDetails, -bgPadding.left, -bgPadding.top);
				showDetails.setPopupWindow(popup);
			}
		});

		portfolioFitVertical = cell.findViewById(R.id.chart_zoom);
		portfolioFitVertical.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Zoom to fit uses the same login gate as the popup's check boxes; when logged in
				// it toggles the flag.
				if (!getApp().getLoginInfo().isFilled()) {
					getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.preview_mode_show_portfolio);
					return;
				}
				final ChartParams params = getChartParams();
				params.setZoomToFit(!params.isZoomToFit());
			}
		});

		chartView = (ChartView) cell.findViewById(R.id.chartSurface);
		// Whoever handles the request event fills in the data source and trades source;
		// chartDataSource has to be set before the view model is constructed with it.
		ChartViewDataSourceRequestEvent event = new ChartViewDataSourceRequestEvent(this);
		getPerformer().fireEvent(event);
		chartDataSource = event.getDataSource();
		chartView.setDataSource(event.getDataSource(), event.getTradesSource());
		chartViewModel = new BaseChartViewModel(getChartParams(), chartDataSource, getPerformer());
		loadingBar = cell.findViewById(R.id.chartProgress);
		noDataView = (TextView) cell.findViewById(R.id.chartNoData);

		final RadioGroup.LayoutParams buttonsLayoutParams = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
		buttonsLayoutParams.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.chart_button_margin_left), 0, 0, 0);


		ImageButton chartSetup = (ImageButton) cell.findViewById(R.id.chart_setup);
		chartSetup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tab index 0 is set from the setup button, 1 from the "more" entry and 2 from the
				// studies button, before the dialog event is fired.
				BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(0);
				getPerformer().fireEvent(new OpenSetupDialogEvent(ChartViewHolder.this));
			}
		});
		// In view mode 2 the setup button is hidden.
		if (getChartParams().getViewMode() == 2) {
			chartSetup.setVisibility(View.GONE);
		}

		rangeButtonsLayout = (LinearLayout) cell.findViewById(R.id.period_buttons_layout);
		divider = cell.findViewById(R.id.quote_details_divider);

		chartExpandCollapse = cell.findViewById(R.id.chart_expand);
		chartExpandCollapse.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final ChartParams params = getChartParams();
				params.setCompactMode(!params.isCompactMode());
			}
		});
		// In view mode 2, when the resource flag allows horizontal expansion, a horizontal icon is
		// used; the cast requires this view to be an ImageButton.
		if(getChartParams().getViewMode() == 2 &&
				getContext().getResources().getBoolean(R.bool.chart_widget_horizontal_expansion)) {
			((ImageButton) chartExpandCollapse).setImageResource(R.drawable.chart_expand_collapse_hor);
		}

		studiesShow = cell.findViewById(R.id.chart_select_studies);
		studiesShow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(2);
				getPerformer().fireEvent(new OpenSetupDialogEvent(ChartViewHolder.this));
			}
		});

		// Starts empty; updateTimescales fills it with the favorites and the sentinel.
		paramsAdapter = new PopupListAdapter<ChartParamsPair>(context, Collections.<ChartParamsPair>emptyList()) {
			@Override
			protected String getItemTitle(ChartParamsPair chartParamsPair) {
				return chartParamsPair.toString();
			}
		};

		favorites = (Spinner) cell.findViewById(R.id.chart_period_dropdown);
		favorites.setAdapter(paramsAdapter);

		// Shows loading, no-data or chart views to match the data state current at construction.
		showProgressIndication();

		updateFromParams();

		favorites.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				ChartParamsPair chartParamsPair = paramsAdapter.getItem(pos);
				// After opening the setup dialog the selection is moved back to the entry for the
				// current period and range, so the sentinel does not stay selected.
				if (FAKE_PARAMS.equals(chartParamsPair)) {
					BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(1);
					getPerformer().fireEvent(new OpenSetupDialogEvent(getChartParams()));
					favorites.setSelection(paramsAdapter.getPosition(new ChartParamsPair(getChartParams().getPeriod(), getChartParams().getRange(), stringProvider)));
				} else {
					// A real entry writes its period and range into the shared params.
					getChartParams().setPeriodAndRange(chartParamsPair.getCandlePeriod(), chartParamsPair.getChartRange());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Registers for application events (onNewEvents), chart data holder changes (onEvent) and
		// timescale changes (onTimescalesChanged).
		getApp().addEventListener(this);
		BaseDataHolderHelper.getChartDataHolder(getApp()).addListener(this);
		getApp().getTimescalesManager().addListener(this);
	}

	private void showProgressIndication() {
		updateLoadingViews();
	}

	/**
	 * Re-applies every param-driven part of the UI; called at construction, on chart_params and
	 * fullscreen_mode events, and on each data update.
	 */
	private void updateFromParams() {
		final ChartParams params = getChartParams();
		chartView.setChartParams(params, chartViewModel);
		chartView.invalidate();
		if(divider != null) {
			final int visibility = params.isCompactMode() ? View.VISIBLE : View.GONE;
			divider.setVisibility(visibility);
		}

		updateTimescales(params);
		updatePortfolioButtons(params);
		// The symbol name shows only in view mode 1 while fullscreen.
		fullscreenSymbolName.setVisibility(params.getViewMode() == 1 && params.isFullscreen() ? View.VISIBLE : View.GONE);
		// In any other mode, or when fullscreen, the studies button keeps whatever visibility it
		// already has.
		if (params.getViewMode() == 3 && !params.isFullscreen()) {
			studiesShow.setVisibility(getContext().getResources().getBoolean(R.bool.show_indicators_button_visibility) ? View.VISIBLE : View.GONE);
		}
		chartExpandCollapse.setVisibility(params.getViewMode() == 1 ? View.GONE : View.VISIBLE);
		// Selected means expanded, the inverse of compact mode.
		chartExpandCollapse.setSelected(!params.isCompactMode());
	}

	private void updatePortfolioButtons(ChartParams params) {
		portfolioFitVertical.setSelected(params.isZoomToFit());
		portfolioFitVertical.setVisibility(params.isFullscreen() ? View.VISIBLE : View.GONE);
	}

	private void updateRate(SymbolDetailsResultTO data) {
		chartView.setCurrentRate(data.getQuote().getBid());
	}

	private void updateTimescales(ChartParams params) {
		final ChartParamsPair currentParams = params.getCurrentPair();
		// Copied into a new list so that appending the sentinel does not change the list returned
		// by the timescales manager.
		final List<ChartParamsPair> timescales = new ArrayList<ChartParamsPair>(getApp().getTimescalesManager().getFavoritesWithCurrent(currentParams));
		timescales.add(FAKE_PARAMS);
		paramsAdapter.updateData(timescales);
		// Selects the position of a freshly built pair for the current period and range, so
		// finding it relies on ChartParamsPair equality.
		favorites.setSelection(paramsAdapter.getPosition(new ChartParamsPair(getChartParams().getPeriod(), getChartParams().getRange(), stringProvider)));
		// Range buttons are managed only in view mode 2, where they are shown just in fullscreen.
		if (params.getViewMode() == 2) {
			rangeButtonsLayout.setVisibility(params.isFullscreen() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Read from the shared chart data holder on every call, so each caller sees the holder's
	 * current params.
	 */
	protected ChartParams getChartParams() {
		return BaseDataHolderHelper.getChartDataHolder(getApp()).getParams();
	}

	public ChartView getChartView() {
		return chartView;
	}

	public View getLoadingBar() {
		return loadingBar;
	}

	public TextView getNoDataView() {
		return noDataView;
	}

	public Handler getUiHandler() {
		return uiHandler;
	}

	/**
	 * Soft invalidation runs only when the portfolio is shown; it is triggered by each batch of
	 * application events.
	 */
	protected void invalidateChartPortfolio() {
		if (getChartParams().isShowPortfolio()) {
			chartView.invalidateStateSoftly();
		}
	}

	@Override
	public boolean onEvent(UIEvent event) {
		return event.processBy(processor);
	}

	@Override
	public void onNewEvents(EventManager eventManager, ListTO eventsList, int count,
							ListTO eventList, int count1, long timestamp) {
		// The event contents are ignored; any new batch just refreshes the portfolio overlay.
		invalidateChartPortfolio();
	}

	@Override
    public void onTimescalesChanged(TimescalesManager timescalesManager) {
        updateTimescales(getChartParams());
    }

	/**
	 * Marks data up to date only when the chart has bars and never sets any other state. Redraw
	 * depends on version: if prev has version 5 and the new chart has 5, nothing is redrawn; with
	 * 6, dataChanged runs, plus invalidateState once if a profile change was pending.
	 */
	@Override
	protected void setDataInternal(SymbolDetailsResultTO data) {
		// update symbol name
		fullscreenSymbolName.setText(data.getQuote().getInstrument().getSymbol());
		// The data source is updated before the redraw so the chart reads the new details.
		updateDataSource(data);
		ChartTO chartObject = data.getChart();
		if (chartObject.getDataLength() > 0) {
			// up to date
			getChartParams().setDataState(ChartParams.DATA_UP_TO_DATE);
		}
		updateRate(data);
		updateFromParams();
		if (prev.getObjectVersion() != chartObject.getObjectVersion()) {
			chartView.dataChanged();
			if (invalidateStateOnNextUpdate) {
				chartView.invalidateState();
				invalidateStateOnNextUpdate = false;
			}
		}
		prev = chartObject;
	}

	protected void showDataLoading() {
		// Animations run only on an actual visibility change, so repeated calls do not restart
		// them.
		if (loadingBar.getVisibility() != View.VISIBLE) {
            loadingBar.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
			loadingBar.setVisibility(View.VISIBLE);
		}
		noDataView.setVisibility(View.GONE);
		if (chartView.getVisibility() != View.INVISIBLE) {
			chartView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
			chartView.setVisibility(View.INVISIBLE);
		}
		// Removing before sending means repeated loading calls restart the ten-second window
		// instead of queueing several timeouts.
		uiHandler.removeMessages(LOADING_TIMED_OUT);
		uiHandler.sendEmptyMessageDelayed(LOADING_TIMED_OUT, LOADING_THRESHOLD);
	}

	/**
	 * Switches views at once, without animations.
	 */
	protected void showNoData() {
		noDataView.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.GONE);
		chartView.setVisibility(View.GONE);
	}

	protected void showUpToDate() {
		if (chartView.getVisibility() != View.VISIBLE) {
			chartView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
			chartView.setVisibility(View.VISIBLE);
		}
		if (noDataView.getVisibility() != View.GONE) {
			noDataView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
			noDataView.setVisibility(View.GONE);
		}
		if (loadingBar.getVisibility() != View.GONE) {
			loadingBar.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
			loadingBar.setVisibility(View.GONE);
		}
		// Cancels a pending timeout so it cannot later override the up-to-date state.
		uiHandler.removeMessages(LOADING_TIMED_OUT);
	}

	protected void updateDataSource(SymbolDetailsResultTO data) {
		((LiveObjectMultiChartSource) this.chartDataSource).setSymbolDetailsResult(data);
		// Passes the user's time zone to the data source's time zone holder on each update.
		TimeZoneTO timeZone = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getUserTimeZone();
		chartDataSource.getTimeZoneHolder().updateCustomTimeZone(timeZone);
	}

	/**
	 * Data states other than the three handled leave all views as they are.
	 */
	protected void updateLoadingViews() {
		int dataState = getChartParams().getDataState();
		switch (dataState) {
			case ChartParams.DATA_UP_TO_DATE: // up to date
				showUpToDate();
				break;
			case ChartParams.DATA_LOADING: // loading
				showDataLoading();
				break;
			case 3: // no data
				showNoData();
				break;
		}
	}

	@Override
	protected SymbolDetailsResultTO getObjectFromUpdate(Object update) {
		// For a multi-quote response, this chart's entry is looked up by the holder's chart data
		// id; direct symbol details pass through, and anything else gives null.
		if (update instanceof MultiQuoteDetailsResponseTO) {
			return MultiQuoteDetailsLO.getInstance(getApp().getRegistry()).getQuoteDetails(BaseDataHolderHelper.getChartDataHolder(getApp()).getChartDataId());
		} else if (update instanceof SymbolDetailsResultTO) {
			return (SymbolDetailsResultTO) update;
		} else {
			return null;
		}
	}

	/**
	 * Always reports the left page.
	 */
	@Override
	protected boolean isLeftPage() {
		return true;
	}

}
