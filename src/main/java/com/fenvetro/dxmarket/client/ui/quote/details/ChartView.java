/*
 * Renders a scrollable, zoomable candle chart with a price area, an optional volume block, a time
 * axis, a right-hand column of value labels, portfolio markers and study panels, and turns touch
 * gestures into scrolling, flinging, zooming, stack expansion and dragging of orders. Gestures go
 * through tryPerformAction, which asks ChartAction whether the action fits the current ChartState,
 * moves to the next state and runs cleanUp on a real transition; a dragged order is committed
 * there. The horizontal scroll is held in leftmostPixelPosition, bounded by getMinPosition and
 * getMaxPosition, and onDraw recomputes it after a width change or while following new data.
 * Time-axis labels are rebuilt on a shared background thread after dataChanged and handed over
 * through the volatile timeAxis field. Several last* fields keep geometry from the previous draw
 * so that touches are mapped onto what was actually drawn.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.dxmarket.client.model.chart.LegendContext;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.TimeAxis;
import com.fenvetro.dxmarket.client.model.chart.ValueRange;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider;
import com.fenvetro.dxmarket.client.model.chart.data.ChartViewModel;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPreparedPortfolioItem;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemsStack;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PreparedPortfolioItem;
import com.fenvetro.dxmarket.client.ui.misc.gesture.ExtendedGestureDetector;
import com.fenvetro.dxmarket.client.ui.misc.gesture.FlingListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Flinger;
import com.fenvetro.dxmarket.client.ui.misc.gesture.OverscrollListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Overscroller;
import com.fenvetro.dxmarket.client.ui.misc.gesture.impl.DefaultFlinger;
import com.fenvetro.dxmarket.client.ui.misc.gesture.impl.DefaultOverscroller;
import com.fenvetro.dxmarket.client.ui.misc.gesture.impl.JellyBeanFlinger;
import com.fenvetro.dxmarket.client.ui.misc.gesture.impl.JellyBeanOverscroller;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartAction;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartState;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;

import java.util.List;
import java.util.Vector;

public class ChartView extends View implements ExtendedGestureDetector.ExtendedGestureListener, FlingListener, OverscrollListener {

	/**
	 * Bundle keys that carry the axis inputs from dataChanged to the background handler, which
	 * reads them back under the same keys.
	 */
	private static final String CHART_TIMESTAMPS = ".chart_timestamps";
	private static final String CHART_AGGREGATION_PERIOD = ".chart_aggregation_period";
	private static final String CHART_CANDLE_WIDTH = ".chart_candle_width";
	private static final String CHART_LABEL_WIDTH = ".chart_label_width";

	//scaling is not performed if the candle width would change by less than this threshold
	private static final float SCALE_THRESHOLD = 1f;

	/**
	 * Multiplied by studyLabelHeight to get the margin passed to adjustBounds for the price and
	 * volume ranges; with a digit height of 12 px, studyLabelHeight is 24 and the margin is 36.0.
	 */
	private static final double CHART_PRICE_AXIS_MAGIC_CONST = 1.5;
	/**
	 * Same role for each study panel's range; with studyLabelHeight 24 the margin is 19.2.
	 */
	private static final double STUDIES_PRICE_AXIS_LABEL_MAGIC_CONST = 0.8;
	/**
	 * Message code; dataChanged also passes it to removeMessages together with the view, so each
	 * view has at most one axis rebuild pending.
	 */
	private static final int RECALCULATE_TIME_AXIS = 1;

	/**
	 * Assigned on the background thread once its looper is ready, and volatile so the UI thread
	 * sees it; while it is still null, dataChanged skips the axis rebuild and only invalidates.
	 */
	private static volatile Handler backgroundHandler;
	static {//calculate time axis in background
		// Created in a static initializer, so a single thread serves every ChartView instance in
		// the process.
		new HandlerThread("ChartThread", Process.THREAD_PRIORITY_DISPLAY) {
			@Override
			protected void onLooperPrepared() {
				// Created inside onLooperPrepared, so the no-argument Handler binds to this
				// background thread's looper rather than the UI thread's.
				backgroundHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (msg.what == RECALCULATE_TIME_AXIS) {
							// msg.obj carries the target view, and its timeAxis is replaced
							// directly; because the field is volatile, onDraw sees either the old
							// or the new axis in full.
							ChartView view = (ChartView)msg.obj;
							Bundle data = msg.getData();
							view.timeAxis = TimeAxis.buildAxis(
									data.getIntArray(CHART_TIMESTAMPS),
									data.getInt(CHART_AGGREGATION_PERIOD),
									data.getInt(CHART_CANDLE_WIDTH),
									data.getInt(CHART_LABEL_WIDTH)
								); 
							// postInvalidate is used because this runs off the UI thread, where
							// invalidate cannot be called.
							view.postInvalidate();
						}
					}
				};
			}
		}.start();
	}

	//current state of the chart state machine
	private ChartState state = ChartState.NONE;

	//chart core data

	private ChartParamsProvider chartParams;
	/**
	 * Receives last-visible-candle updates from setPosition, candle width checks and committed
	 * order changes; must be set through setChartParams before drawing or touch handling.
	 */
	private ChartViewModel viewModel;

	/**
	 * Replaced on each setDataSource call; onDraw sets its visible index range and reads the
	 * price, volume and study ranges from it.
	 */
	private DrawChartContext chartContext;

	/**
	 * Fixed-point LongDecimal value, converted to double in onDraw to draw the current-rate
	 * marker.
	 */
	private long currentRate;
	private ChartDataSource source;
	private volatile TimeAxis timeAxis;
	/**
	 * Zero until the first onDraw that has an axis measures "09/09" and scales it by 1.2, so a
	 * rebuild requested before then is sent a label width of 0.
	 */
	private int maxTimeLabelWidth = 0;
	private final HorizontalGridContext priceContext = new HorizontalGridContext();
	/**
	 * Volume labels divide the value by 1000 before formatting and append the R.string.k suffix,
	 * so 25000 is labelled from the value 25.
	 */
	private final HorizontalGridContext volumeContext = new HorizontalGridContext() {
		@Override
		public String getLabelText(double value) {
			return Decimal.toString(Decimal.compose(value  /1000)) + getResources().getString(R.string.k);
		}
	};
	/**
	 * Bound to the looper of the thread that constructs the view; only the pre-Jelly Bean flinger
	 * and overscroller are given it.
	 */
	private final Handler handler = new Handler();
	private final Flinger flingRunnable =
		android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN ? new JellyBeanFlinger() : new DefaultFlinger(handler);
	private final Overscroller overscroller =
		android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN ? new JellyBeanOverscroller() : new DefaultOverscroller(handler);

	/**
	 * Sentinel for "stacks must be prepared again": invalidatePortfolio resets lastStackList to
	 * this shared instance, and onDraw tests for it by reference.
	 */
	private static final ArrayList EMPTY_STACKS = new ArrayList(0);
	private ArrayList lastStackList = EMPTY_STACKS;
	/**
	 * Set by scroll gestures so that positions may run past the normal bounds by the overscroll
	 * width; cleared on fling, on scroll stop and in invalidateState.
	 */
	private boolean overscrollAllowed = false;
	/**
	 * Horizontal scroll in pixels measured from the left edge of the first candle; negative values
	 * mean overscroll past the start. Integer.MIN_VALUE, or any value while lastWidth differs from
	 * the view width, makes onDraw compute it afresh.
	 */
	private int leftmostPixelPosition = -1;
	/**
	 * Height of the candle values area from the last draw; cleanUp uses it to turn a dragged
	 * order's y into a price.
	 */
	private int lastCandleAreaHeight;
	private int lastWidth = 0;
	private int lastHeight = 0;
	private boolean lastShowIndicators;
	/**
	 * Candle count at the last complete draw; the difference to the current count tells how many
	 * new candles to scroll past when following new data.
	 */
	private int lastSize = 0;
	/**
	 * Top offset of the candle area from the last draw; touch y values are made relative to the
	 * chart by subtracting it.
	 */
	private int lastTopOffset;
	/**
	 * Cached width of the right-hand label column; 0 makes getEffectiveWidth measure it again.
	 */
	private int labelWidth;
	/**
	 * Tolerance in pixels, 24 dp, around a portfolio item's row and the label column for
	 * hit-testing.
	 */
	private final float touchAreaSize = UIUtils.dipToPixels(getContext(), 24);
	private final float averageLabelWidth = UIUtils.dipToPixels(getContext(), 100);
	/**
	 * Order being dragged after a long press; while non-null, onScroll moves it instead of
	 * scrolling, and cleanUp clears it when leaving CHANGING_PORTFOLIO.
	 */
	private DefaultPreparedPortfolioItem shiftItem;
	private PortfolioItemDescriptionBuilder descriptionBuilder;

	private final ChartCanvasWrapper graphics;
	private final PriceChartDrawer priceChartDrawer;
	private final boolean needVerticalLines;
	private final boolean needLastLine;
	/**
	 * Fraction of the effective width left empty after the last candle; getMaxPosition adds it to
	 * the scroll range and checkCandleWidth subtracts it from the width given to candles.
	 */
	private final double freeSpaceRatio;
	private PortfolioProvider portfolio;
	private final float portfolioTextSize;
	private final float textSize;
	private final ChartMetrics metrics;
	private PortfolioChartDrawer portfolioCore;

	/**
	 * In layout-editor mode the vendor factory is not queried and the fields take neutral values;
	 * onDraw returns at once in that mode.
	 */
	public ChartView(Context context, AttributeSet attr) {
		super(context, attr);
		if (!isInEditMode()) {
			DXMarketApplication app = getApp();
			descriptionBuilder = app.getVendorFactory().newPortfolioDescriptionBuilder();
			graphics = app.getVendorFactory().newChartCanvasWrapper(context.getResources().getDisplayMetrics().density);
			priceChartDrawer = app.getVendorFactory().newPriceChartDrawer();
			needVerticalLines = app.getVendorFactory().needVerticalsOnChart();
			needLastLine = app.getVendorFactory().needLastLineOnChart();
			freeSpaceRatio = app.getVendorFactory().chartFreeSpaceRatio();
			portfolioTextSize = app.getVendorFactory().getPortfolioTextSize(context);
			textSize = app.getVendorFactory().getChartTextSize(context);
			metrics = app.getVendorFactory().newChartMetrics(context);
			portfolioCore = app.getVendorFactory().newPortfolioChartCore();
		} else {
			descriptionBuilder = null;
			graphics = null;
			priceChartDrawer = null;
			needVerticalLines = false;
			needLastLine = false;
			freeSpaceRatio = 0;
			textSize = portfolioTextSize = 0;
			metrics = null;
		}
		// ExtendedGestureDetector calls back into this view for long press, scale, fingers up and
		// the touch lock, while plain taps, scrolls and flings go to ChartGestureListener.
		setOnTouchListener(new ExtendedGestureDetector(context, this, new GestureDetector(context, new ChartGestureListener())));
		// The day and month labels are static on TimeAxis, so each constructed view replaces them
		// for all views; the resource strings are split on commas.
		TimeAxis.setDaysLabels(context.getResources().getString(R.string.days_of_week).split(","));
		TimeAxis.setMonthsLabels(context.getResources().getString(R.string.month).split(","));
		// API 19 and later draw in a software layer, API 16 to 18 in a hardware layer, and older
		// versions keep the default.
		int version = android.os.Build.VERSION.SDK_INT;
		if (version >= android.os.Build.VERSION_CODES.KITKAT)
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		else if (version > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			setLayerType(LAYER_TYPE_HARDWARE, null);
	}

	protected DXMarketApplication getApp() {
		return (DXMarketApplication)getContext().getApplicationContext();
	}

	public void setCurrentRate(long currentRate) {
		this.currentRate = currentRate;
	}

	/**
	 * Must be called before the view is drawn or touched, since drawing, positioning and gesture
	 * handling dereference both values.
	 */
	public void setChartParams(ChartParamsProvider provider, ChartViewModel chartViewModel) {
		chartParams = provider;
		viewModel = chartViewModel;
	}

	/**
	 * A new DrawChartContext is created on each call; a null portfolio source throws
	 * NullPointerException before the portfolio provider is made.
	 */
	public void setDataSource(ChartDataSource dataSource, PortfolioDataSource portfolioSource) {
		source = dataSource;
		chartContext = new DrawChartContext(dataSource);
		chartContext.setPortfolioDataSource(portfolioSource);
		if (portfolioSource == null)
			throw new NullPointerException();
		portfolio = getApp().getVendorFactory().newPortfolioProvider(portfolioSource);
	}

	/**
	 * Full reset used by double-tap: stops any fling, drops overscroll, and Integer.MIN_VALUE
	 * together with lastWidth 0 makes the next onDraw place the chart from scratch.
	 */
	public void invalidateState() {
		tryPerformAction(ChartAction.STOP_FLING);
		overscrollAllowed = false;
		leftmostPixelPosition = Integer.MIN_VALUE;
		lastWidth = 0;
		invalidatePortfolio();
		invalidateStateSoftly();
	}

	/**
	 * Invalidates view while trying not to relayout portfolio
	 */
	public void invalidateStateSoftly() {
		if (state != ChartState.EXPANDING_PORTFOLIO && state != ChartState.CHANGING_PORTFOLIO) //ignore portfolio invalidation request only when adjusting or expanding
			invalidatePortfolio();
		// Forces getEffectiveWidth to measure the label column again with the current last price.
		labelWidth = 0;
		invalidate();
	}

	@Override
	public boolean isTouchesForbidden() {
		// When this returns true, taps, scrolls and flings are ignored by ChartGestureListener.
		return chartParams.isTouchesForbidden();
	}

	@Override
	public void onBeginLongPress(MotionEvent e) {
		// With a stack expanded, only its order items are candidates, tested at their expanded y;
		// otherwise only stacks holding a single order are, tested at the stack's middle.
		PortfolioItemsStack expanded = findExpandedPortfolio();
		if (expanded != null) {
			DefaultPreparedPortfolioItem item = findTouchedItem(e, ITEM_IS_ORDER, expanded.getItems(), EXPANDED_ITEM_GETTER);
			if (item != null && tryPerformAction(ChartAction.LONGTAP_ON_ORDER)) {
				// The expanded stack is collapsed once the drag of one of its orders starts.
				expanded.setExpanded(false);
				shiftItem = item;
			}
		} else {
			PortfolioItemsStack stack = findTouchedItem(e, STACK_IS_ORDER, lastStackList, STACK_GETTER);
			if (stack != null && tryPerformAction(ChartAction.LONGTAP_ON_ORDER))
				shiftItem = (DefaultPreparedPortfolioItem)stack.getItems().get(0);
		}
		if (shiftItem != null) {
			// A 50 ms vibration marks the start of the drag, and the item is moved at once to the
			// finger's y relative to the chart top.
			Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			shiftItem.shift((int)e.getY() - lastTopOffset);
			invalidate();
		}
	}

	/**
	 * Hit box: horizontally from effectiveWidth minus averageLabelWidth minus touchAreaSize to
	 * effectiveWidth plus touchAreaSize, vertically within touchAreaSize of the item's ordinate
	 * plus lastTopOffset. With effectiveWidth 900, averageLabelWidth 300 and touchAreaSize 72, x
	 * must lie in (528, 972); with lastTopOffset 30, ordinate 200 and y 250, dY is 20, so the item
	 * matches.
	 */
	private <T> T findTouchedItem(MotionEvent e, Utils.Predicate<T> isPortfolioItem, List<T> stacks, OrdinateGetter<T> heightGetter) {
		int effectiveWidth = getEffectiveWidth();
		float x = e.getX();
		float y = e.getY();
		T stack = null;
		for (T t: stacks) {
			if (isPortfolioItem.apply(t)) {
				float dY = Math.abs(lastTopOffset + heightGetter.get(t) - y);
				float left = effectiveWidth - averageLabelWidth - touchAreaSize;
				float right = effectiveWidth + touchAreaSize;
				// Later matches overwrite earlier ones, so when boxes overlap the last matching
				// element in the list is returned.
				if (left < x && x < right && dY < touchAreaSize && dY < Float.MAX_VALUE)
					stack = t;
			}
		}
		return stack;
	}

	/**
	 * Returns null when no stack is expanded, which includes the case where the stacks were
	 * invalidated to EMPTY_STACKS.
	 */
	private PortfolioItemsStack findExpandedPortfolio() {
		for (PortfolioItemsStack stack: (Iterable<PortfolioItemsStack>)lastStackList) {
			if (stack.isExpanded())
				return stack;
		}
		return null;
	}

	/**
	 * Handles taps, scrolls and flings on the chart.
	 * Tapping a stack expands it, unless the stack holds a single item.
	 */
	private class ChartGestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * Vertical limit in pixels: scroll steps with a larger vertical distance, and flings with
		 * a larger vertical travel, are not handled.
		 */
		private static final int SWIPE_Y_DEAD_ZONE = 100;
		/**
		 * A fling counts only with more than 80 px horizontal travel and more than 200 px per
		 * second of horizontal velocity.
		 */
		private static final int SWIPE_MIN_DISTANCE = 80;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;
		/**
		 * Stacks whose size is not exactly one can be expanded by a tap; a single item stack is
		 * treated as a tap on the chart.
		 */
		private final Utils.Predicate<PortfolioItemsStack> STACK_NOT_SINGLETON = new Utils.Predicate<PortfolioItemsStack>() {
			public boolean apply(PortfolioItemsStack item) {
				return item.getItems().size() != 1;
			}
		};


		/**
		 * Returning true is what makes GestureDetector keep delivering the rest of the gesture to
		 * this listener.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			//when use touch chart, always stop fling
			tryPerformAction(ChartAction.STOP_FLING);
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (isTouchesForbidden())
				return false;

			boolean touched;
			// While a stack is expanded, a tap anywhere collapses it, and no other stack is
			// tested.
			PortfolioItemsStack expanded = findExpandedPortfolio();
			if (expanded != null) {
				touched = true;
				expanded.setExpanded(false);
				tryPerformAction(ChartAction.TAP_ON_CHART);
			} else {
				PortfolioItemsStack stack = findTouchedItem(e, STACK_NOT_SINGLETON, lastStackList, STACK_GETTER);
				touched = stack != null;
				if (touched) {
					stack.setExpanded(true);
					tryPerformAction(ChartAction.TAP_ON_STACK);
				} else {
					tryPerformAction(ChartAction.TAP_ON_CHART);
				}
			}
			return touched;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			invalidateState();
			return true;
		}
		
		/**
		 * Dragging an order comes first and bypasses the state machine; the item follows the
		 * finger's y.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
			if (isTouchesForbidden())
				return false;

			if (shiftItem != null) {
				shiftItem.shift((int) e2.getY() - lastTopOffset);
				invalidate();
				return true;
			}
			
			if (Math.abs(distanceY) > SWIPE_Y_DEAD_ZONE)
				return false;

			// distanceX is positive when the finger moves left, so the position grows and later
			// candles come into view.
			if (tryPerformAction(ChartAction.SCROLL)) {
				int position = leftmostPixelPosition;
				// Outside the normal bounds the movement is divided by 3, for example a 30 px step
				// moves the chart 10 px.
				boolean beyondBorder = position > getMaxPosition(false) || position < getMinPosition(false);
				float slowdown = beyondBorder  ? 3 : 1;
				// The assignment turns overscroll on and passes true, so this step is bounded by
				// the wider overscroll limits.
				addPosition((int)(distanceX / slowdown), overscrollAllowed = true);
				return true;
			} else
				return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, final MotionEvent e2, final float velocityX, float velocityY) {
			if (isTouchesForbidden())
				return false;
			
			int position = leftmostPixelPosition;
			// No fling starts while the chart is in the overscroll zone; the spring-back from
			// onFingersUp handles that case.
			boolean outOfBounds = position > getMaxPosition(false) || position < getMinPosition(false);
			if (outOfBounds)
				return false;
			
			overscrollAllowed = false;
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_Y_DEAD_ZONE)
				return false;

			boolean swipe = Math.abs(e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY;
			//fling action here
			boolean handled = false;
			if (swipe && tryPerformAction(ChartAction.FLING)) {//check if handled
				// The flinger starts from the current position with the normal maximum and reports
				// back through onFling(int) and onStopFling.
				flingRunnable.start(ChartView.this, getContext(), position, getMaxPosition(false), velocityX);
				handled = true;
			}
			
			return handled;
		}

	}

	/**
	 * Stacks are dropped because they were prepared for the previous visible range and must be
	 * prepared again on the next draw.
	 */
	private void addPosition(int addedValue, boolean respectOverscroll) {
		setPosition(leftmostPixelPosition + addedValue, respectOverscroll);
		invalidatePortfolio();
		invalidate();
	}

	private void invalidatePortfolio() {
		lastStackList = EMPTY_STACKS;
	}

	/**
	 * Timestamps are copied into an int array on the calling thread, so the background rebuild
	 * works on a snapshot; an older pending rebuild for this view is removed first. Without a
	 * background handler only the soft invalidation runs.
	 */
	public void dataChanged() {
		if (backgroundHandler != null) {
			backgroundHandler.removeMessages(RECALCULATE_TIME_AXIS, this);
			Message recalculateAxis = backgroundHandler.obtainMessage(RECALCULATE_TIME_AXIS, this);
			Bundle bundle = new Bundle();
			int size = source.size();
			int[] timestamps = new int[size];
			for (int i = 0; i < size; i++)
				timestamps[i] = source.getTimestamp(i);
			bundle.putIntArray(CHART_TIMESTAMPS, timestamps);
			bundle.putInt(CHART_CANDLE_WIDTH, chartParams.getCandleWidth());
			bundle.putInt(CHART_AGGREGATION_PERIOD, source.getAggregationPeriod().getValue());
			bundle.putInt(CHART_LABEL_WIDTH, maxTimeLabelWidth);
			recalculateAxis.setData(bundle);
			recalculateAxis.sendToTarget();
		}
		invalidateStateSoftly();
	}


	/**
	 * Gives an item's y within the chart area, before lastTopOffset is added.
	 */
	private interface OrdinateGetter<T> {
		int get(T t);
	}
	/**
	 * Only a stack holding exactly one item that is an order can be long-pressed to drag.
	 */
	private static final Utils.Predicate<PortfolioItemsStack> STACK_IS_ORDER = new Utils.Predicate<PortfolioItemsStack>() {
		public boolean apply(PortfolioItemsStack item) {
			return item.getItems().size() == 1 && ((PreparedPortfolioItem)item.getItems().get(0)).getValue().getType() == PortfolioItem.TYPE_ORDER; //order type
		}
	};

	private static final Utils.Predicate<DefaultPreparedPortfolioItem> ITEM_IS_ORDER = new Utils.Predicate<DefaultPreparedPortfolioItem>() {
		public boolean apply(DefaultPreparedPortfolioItem item) {
			return item.getValue().getType() == PortfolioItem.TYPE_ORDER; //order type
		}
	};

	/**
	 * Middle of the stack's vertical extent with integer division, for example from 100 to 141
	 * gives 120.
	 */
	private static final OrdinateGetter<PortfolioItemsStack> STACK_GETTER = new OrdinateGetter<PortfolioItemsStack>() {
		public int get(PortfolioItemsStack stack) {
			return (stack.getFrom() + stack.getTo()) / 2;
		}
	};

	private static final OrdinateGetter<DefaultPreparedPortfolioItem> EXPANDED_ITEM_GETTER = new OrdinateGetter<DefaultPreparedPortfolioItem>() {
		public int get(DefaultPreparedPortfolioItem item) {
			return item.getExpandedY();
		}
	};

	/**
	 * Draws the price chart, volume, time axis, labels, portfolio and studies,
	 * translating the canvas between the parts.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (isInEditMode())
			return;

		// Fields are copied to locals, and timeAxis is read once, so a background swap in the
		// middle of a draw cannot mix two axes.
		ChartParamsProvider provider = chartParams;
		ChartCanvasWrapper drawer = graphics;
		DrawChartContext drawChartContext = chartContext;
		HorizontalGridContext priceContext = this.priceContext;
		HorizontalGridContext volumeContext = this.volumeContext;
		ChartDataSource dataSource = source;
		ChartMetrics metrics = this.metrics;
		TimeAxis axis = timeAxis;
		PriceChartDrawer priceChartDrawer = this.priceChartDrawer;
		boolean drawVerticals = this.needVerticalLines;
		boolean drawLast = this.needLastLine;

		int topOffset;
		int canvasWidth;
		int canvasHeight;
		// Returns before startDraw, so endDraw is not called on this path.
		if (dataSource == null)
			return;
		try {
			canvasWidth = getWidth();
			canvasHeight = getHeight();
			drawer.startDraw(canvas, canvasWidth, canvasHeight);
			drawer.setTextSize(textSize);
			int size = dataSource.size();
			//draw background
			drawer.setColor(metrics.getColorBackground());
			drawer.fillRect(0, 0, drawer.getWidth(), drawer.getHeight());
			// Views under 20 px high, or with no candles, show only the background; the finally
			// block still calls endDraw.
			if (canvasHeight < 20 || size == 0)
				return;

			int effectiveWidth = getEffectiveWidth();
			int candleWidth = checkCandleWidth(provider.getCandleWidth(), effectiveWidth, false);
			// A width change discards the stored position so it is computed again for the new
			// width.
			int position = canvasWidth != lastWidth ? Integer.MIN_VALUE : leftmostPixelPosition;
			int lastVisible = Math.min(provider.getLastVisibleCandle(), size);
			//check if we calculated position first time
			if (position == Integer.MIN_VALUE) {
				//calculate initial value of the leftmost position
				boolean lastTime = isFollowNewData(provider);//if we want last value of time series first
				if (lastTime) //follow data structure and scroll to the final candle
					position = getMaxPosition(overscrollAllowed);
				else {
					// Places the provider's last visible candle at the right edge, for example
					// candle 120, width 10 and effective width 900 give 1200 - 900 = 300, so
					// drawing starts at candle 30.
					position = Math.max(lastVisible * candleWidth - effectiveWidth, 0);
					position = boundPosition(position, overscrollAllowed);
					// Bounding may move the position, so the last visible candle is recomputed
					// from the bounded value.
					lastVisible = calculateLastVisibleCandle(size, effectiveWidth, candleWidth, position);
				}
				leftmostPixelPosition = position;
			} else {
				int last = calculateLastVisibleCandle(size, effectiveWidth, candleWidth, position);
				if (isFollowNewData(provider)) {
					// Following new data scrolls by the count of appended candles times the width,
					// for example 3 new candles at width 10 add 30 px; otherwise the last visible
					// candle is derived from the position.
					position = Math.max(position + (size - lastSize) * candleWidth, 0);
					position = boundPosition(position, overscrollAllowed);
					leftmostPixelPosition = position;
				} else
					lastVisible = last;
			}
			// Negative positions in overscroll clamp to candle 0; position 305 with width 10 gives
			// candle 30.
			int firstVisible = Math.max(0, position / candleWidth);
			//this may happen in weird cases, we may don't have data for given time range and so on
			if (firstVisible < 0 || lastVisible < firstVisible || lastVisible > size) {
				Log.i("DXM-UI", "CHART CONTEXT CONSTRAINT VIOLATED: size = " + size + ", firstIndex = " + firstVisible + ", lastIndex = " + lastVisible);
				return;
			}
			// The result of setRespectCurrentZoom feeds recalculateVolume, and a height change
			// also sets it.
			boolean recalculateVolume = drawChartContext.setRespectCurrentZoom(!provider.isZoomToFit());
			if (lastHeight != canvasHeight)
				recalculateVolume = true;
			boolean showIndicators = provider.isShowIndicators();
			drawChartContext.setRespectIndicators(showIndicators);
			drawChartContext.setIndexRange(firstVisible, lastVisible);
			// Label height is 1.5 times a digit's height, for example 20 gives 30, which is also
			// the top offset, and the gap below the chart is 30 / 3 = 10.
			int labelHeight = 3 * drawer.getStringHeight("0") / 2;
			lastTopOffset = topOffset = labelHeight;
			ValueRange volumeRange = drawChartContext.getVolumeRange();
			boolean volume = volumeRange != null && volumeRange.scaledProperly();
			final int gapBetweenChartBottomAndAxis = labelHeight / 3;
			int chartHeight = canvasHeight - labelHeight - gapBetweenChartBottomAndAxis;
			
			// Non-short-circuit ORs; any true term makes the portfolio stacks be prepared again
			// below.
			boolean recalculateRemaining = recalculateVolume | showIndicators != lastShowIndicators | !portfolio.isStateful();
			//non-overlaying studies are drawn in separate blocks below the main chart
			int studiesCount = drawChartContext.getStudyRangeCount();
			int studiesHeight = 0;
			if (showIndicators && studiesCount > 0) {
				// One or two studies take 2/5 of the chart height, three or more take half. For a
				// 600 px view the chart starts at 600 - 30 - 10 = 560; two studies take 224,
				// leaving 336, and each panel gets 224 / 2 - 30 = 82.
				studiesHeight = studiesCount > 2 ? chartHeight / 2 : chartHeight * 2 / 5;
				chartHeight -= studiesHeight;
				studiesHeight = studiesHeight / studiesCount - topOffset;
			}
			int volumeLabelHeight = 0;
			if (volume) {
				// Volume takes a quarter of what is left, for example 336 gives 84 and leaves 252.
				volumeLabelHeight = chartHeight / 4;
				chartHeight -= volumeLabelHeight;
			}
			// Integer arithmetic gives 30 + 45 = 75 px reserved out of the chart height, so the
			// values area is 252 - 75 = 177 px.
			int heightOfChartObject = topOffset + 3 * topOffset / 2;
			int heightOfValuesArea = (chartHeight - heightOfChartObject);
			lastCandleAreaHeight = heightOfValuesArea;
			int labelAreaWidth = canvasWidth - effectiveWidth;
			int studyLabelHeight = 2 * drawer.getStringHeight("0.00");
			ValueRange priceRange = drawChartContext.getPriceRange();
			double minus = CHART_PRICE_AXIS_MAGIC_CONST * studyLabelHeight;
			priceRange.adjustBounds(heightOfValuesArea, minus);
			drawChartContext.getVolumeRange().adjustBounds(volumeLabelHeight, minus);

			//draw horizontals
			priceContext.setDrawer(drawer);
			// priceContext is later reused for the right-hand labels, the portfolio and every
			// study panel; the study loop overwrites these settings, so anything that needs the
			// price setup runs before it.
			priceContext.setDrawLabels(false);
			priceContext.setGridHeight(heightOfValuesArea);
			priceContext.setGridWidth(effectiveWidth);
			priceContext.setMetrics(metrics);
			priceContext.setRange(drawChartContext.getPriceRange());
			priceContext.setSource(dataSource);
			priceContext.setTopOffset(topOffset);
			priceContext.setBottomOffset(topOffset);
			priceContext.setLabelAreaWidth(labelAreaWidth);
			priceContext.setUseInstrumentPrecision(true);
			priceContext.setCandleWidth(candleWidth);
			// Bottom of the candle area, for example 30 + 177 + 30 = 237.
			int candleAreaBottom = topOffset + heightOfValuesArea + topOffset;
			// The grid is drawn in screen coordinates; the translation after it shifts by the
			// scroll so candle i lands at i * candleWidth - position.
			ChartCore.drawHorizontalGrid(priceContext);
			drawer.translate(-position, 0);
			// Bottom of the volume block including the gap, for example 237 + 84 + 10 = 331; the
			// volume height is 0 when there is no volume.
			int volumeBottom = candleAreaBottom + volumeLabelHeight + gapBetweenChartBottomAndAxis;
			Vector labels = null;
			if (axis != null) {
				if (maxTimeLabelWidth == 0)
					maxTimeLabelWidth = (int)(1.2 * drawer.getStringWidth("09/09"));
				// Two extra candles on each side let labels that are partly off screen still be
				// built.
				labels = axis.buildVisibleLabels(firstVisible - 2, lastVisible + 2, dataSource.getAggregationPeriod().getValue(), candleWidth, maxTimeLabelWidth);
				if (drawVerticals)
					TimeAxis.drawVerticals(labels, drawer, metrics.getColorAxis(), topOffset, volumeBottom);
			}
			//start drawing chart
			priceChartDrawer.drawPriceChart(provider, drawer, drawChartContext, metrics, candleWidth, topOffset,
				heightOfValuesArea, topOffset + gapBetweenChartBottomAndAxis);
			// Overlaying studies are drawn on the price range only when indicators are shown, but
			// are always collected for the legend.
			List<ChartStudyData> overlayingStudies = new java.util.ArrayList<ChartStudyData>();
			for (int i = 0; i < dataSource.getStudyCount(); i++) {
				ChartStudyData study = dataSource.getStudyWithIndex(i);
				if (study.isOverlaying()) {
					if (showIndicators) {
						ChartCore.drawStudy(drawChartContext, drawer, 0, topOffset, study, 
								drawChartContext.getPriceRange(), heightOfValuesArea, size, metrics, candleWidth);
					}
					overlayingStudies.add(study);
				}
			}
			// The last-close line runs from the first to the last visible candle; a contour copy
			// is drawn one line width lower in the bubble colour, then the main line, then a round
			// bubble filled and outlined at the right end.
			if (drawLast) {
				int lastCandle = dataSource.size() - 1;
				// Converted to a y within the values area and then shifted by the top offset.
				int lastCloseHeight = drawChartContext.getPriceRange().getYbyPrice(dataSource.getClose(lastCandle), heightOfValuesArea);
				lastCloseHeight += topOffset;
				final int right = lastVisible * candleWidth;
				final int left = firstVisible * candleWidth;
				final int lineColor = metrics.getColorLast();
				final int portfolioBubbleColor = metrics.getPortfolioBubbleContourColor();
				final float lineWidth = UIUtils.dipToPixels(getContext(), 1.5f);
				final float defaultLineWidth = drawer.getLineWidth();
				drawer.setLineWidth(lineWidth);
				drawer.setColor(portfolioBubbleColor);
				drawer.drawLine(left, (int)(lastCloseHeight + lineWidth), right, (int)(lastCloseHeight + lineWidth));
				drawer.setColor(lineColor);
				drawer.setLineWidth(lineWidth);
				drawer.drawLine(left, lastCloseHeight, right, lastCloseHeight);
				final int radius = metrics.getPortfolioBubbleGapPixels() / 2;
				final int bubbleRight = right + radius;
				final int top = lastCloseHeight - radius;
				final int bottom = lastCloseHeight + radius;
				final int bubbleLeft = right - radius;
				drawer.setColor(lineColor);
				drawer.fillRoundedRect(bubbleLeft, top, bubbleRight, bottom, radius);
				drawer.setColor(portfolioBubbleColor);
				drawer.drawRoundedRect(bubbleLeft, top, bubbleRight, bottom, radius);
				drawer.setLineWidth(defaultLineWidth);
			}

			//draw legend
			drawer.translate(position, 0);
			// The same legend context is reused by the study panels below, with only its data
			// replaced.
			LegendContext legendContext = new LegendContext();
			if (provider.isShowLegend()) {
				legendContext.setData(overlayingStudies.toArray(new ChartStudyData[overlayingStudies.size()]));
				legendContext.setDrawer(drawer);
				legendContext.setGridWidth(effectiveWidth);
				legendContext.setMetrics(metrics);
				ChartCore.drawLegend(legendContext);
			}
			// When the portfolio is hidden the cached stacks are dropped, so touch hit-tests find
			// nothing.
			if (provider.isShowPortfolio()) {
				//draw portfolio
				drawer.setTextSize(portfolioTextSize);
				final int portfolioHeight = studyLabelHeight + 1;
				// Stacks are cached in lastStackList and prepared again only when flagged or
				// invalidated; the touch handlers hit-test the same list.
				if (recalculateRemaining || lastStackList == EMPTY_STACKS)
					lastStackList = portfolio.prepareStacks(drawChartContext, 
						priceContext, getApp().getVendorFactory().resolvePortfolioItemSize(portfolioHeight, metrics));
				// portfolioCore decides whether it draws in scrolled chart coordinates or in
				// screen coordinates.
				if (portfolioCore.isChartCoordinates())
					drawer.translate(-position, 0);
				float oldStroke = drawer.getLineWidth();
				drawer.setLineWidth(UIUtils.dipToPixels(getContext(), 1.5f));
				portfolioCore.drawPortfolio(priceContext, lastStackList, descriptionBuilder);
				drawer.setLineWidth(oldStroke);
				if (portfolioCore.isChartCoordinates())
					drawer.translate(position, 0);
				drawer.setTextSize(textSize);
			} else
				invalidatePortfolio();
				
			// Moves the origin to the bottom of the candle area for the volume block.
			drawer.translate(0, candleAreaBottom);

			// The volume grid is drawn in screen coordinates and the bars in scrolled coordinates,
			// after which the origin moves below the block.
			if (volume) {
				volumeContext.setDrawer(drawer);
				volumeContext.setDrawLabels(false);
				volumeContext.setGridWidth(effectiveWidth);
				volumeContext.setMetrics(metrics);
				volumeContext.setSource(dataSource);
				volumeContext.setGridHeight(volumeLabelHeight);
				volumeContext.setRange(drawChartContext.getVolumeRange());
				volumeContext.setTopOffset(0);
				volumeContext.setBottomOffset(0);
				volumeContext.setLabelAreaWidth(labelAreaWidth);
				drawer.setLinearGradientHeight(volumeLabelHeight);
				ChartCore.drawHorizontalGrid(volumeContext);
				drawer.translate(-position, 0);
				ChartCore.drawVolumeWithGradient(drawChartContext, drawer, metrics, candleWidth, volumeLabelHeight);
				drawer.translate(position, 0);
				drawer.translate(0, volumeLabelHeight);
			}

			// The time axis is drawn in scrolled coordinates below the gap.
			drawer.translate(-position, gapBetweenChartBottomAndAxis);
			if (labels != null)
				TimeAxis.drawAxis(labels, drawer, metrics.getColorAxisFont());
			drawer.translate(position, 0);

			// The vertical translations since the candle area add up to candleAreaBottom plus the
			// volume height plus the gap, which equals volumeBottom, so this returns to the top.
			drawer.translate(0, -volumeBottom);
			drawer.setColor(metrics.getColorLabelsBackground());
			// Paints the label column background over anything that spilled into it, down to
			// volumeBottom plus two label heights.
			drawer.fillRect(effectiveWidth, 0, canvasWidth, volumeBottom + labelHeight + labelHeight);

			//draw vertical labels
			drawer.translate(0, 0);
			int labelsOffset = gapBetweenChartBottomAndAxis + candleAreaBottom;
			ChartCore.drawHorizontalLabels(priceContext, labelsOffset, dataSource.getTimeZoneHolder());
			// currentRate is converted from its fixed-point form before being drawn.
			ChartCore.drawCurrentRate(priceContext, LongDecimal.toDouble(currentRate));
			drawer.translate(0, candleAreaBottom);
			if (volume) {
				ChartCore.drawHorizontalLabels(volumeContext, labelsOffset, dataSource.getTimeZoneHolder());
				drawer.translate(0, volumeLabelHeight);
			}

			// Moves below the time axis labels, where the study panels start.
			drawer.translate(0, gapBetweenChartBottomAndAxis + 0 + labelHeight);
			int currentRangeIndex = 0;
			int rangeIndexToCreate = 0;
			// currentRangeIndex walks all studies, while rangeIndexToCreate counts only
			// non-overlaying ones to fetch their ranges in order; the loop does not run when
			// studiesHeight is not positive, which happens in short views.
			while (showIndicators && currentRangeIndex < dataSource.getStudyCount() && studiesHeight > 0) {
				ChartStudyData study = dataSource.getStudyWithIndex(currentRangeIndex);
				if (study.isOverlaying()) {
					currentRangeIndex++;
					continue;
				}
				priceContext.setBottomOffset(topOffset);
				priceContext.setDrawer(drawer);
				priceContext.setDrawLabels(false);
				priceContext.setGridHeight(studiesHeight);
				ValueRange range = drawChartContext.getStudyRange(rangeIndexToCreate++);
				//ensure price chart has space for labels
				double moreMinus = STUDIES_PRICE_AXIS_LABEL_MAGIC_CONST * studyLabelHeight;
				range.adjustBounds(studiesHeight, moreMinus);
				priceContext.setRange(range);
				priceContext.setTopOffset(0);
				priceContext.setUseInstrumentPrecision(false);
				//draw top thick line
				int px = topOffset / 2;
				drawer.translate(0, px);
				float oldSize = drawer.getLineWidth();
				drawer.setLineWidth(3);
				drawer.setColor(0xFF000000);
				drawer.drawLine(0, 0, canvasWidth, 0);
				drawer.setLineWidth(oldSize);
				drawer.translate(0, topOffset - px);
				ChartCore.drawHorizontalGrid(priceContext);
				drawer.translate(-position, 0);
				// Each study's values are drawn in scrolled coordinates against its own range.
				ChartCore.drawStudy(drawChartContext, drawer, 0, 0, study, range, studiesHeight, size, metrics, candleWidth);
				drawer.translate(position, 0);
				ChartCore.drawHorizontalLabels(priceContext, labelsOffset, dataSource.getTimeZoneHolder());
				drawer.translate(0, 0);
				// The panel legend is drawn at the separator line's level.
				if (provider.isShowLegend()) {
					drawer.translate(0, -px);
					legendContext.setData(new ChartStudyData[] {study});
					ChartCore.drawLegend(legendContext);
					drawer.translate(0, px);
				}
				drawer.translate(0, studiesHeight);
				currentRangeIndex++;
			}

			// Stored only after a complete draw; the early returns leave them unchanged, so the
			// next draw still treats the width as changed.
			lastWidth = canvasWidth;
			lastHeight = canvasHeight;
			lastShowIndicators = showIndicators;
			lastSize = size;
		} finally {
			// endDraw runs even when a check inside the try returns early.
			drawer.endDraw();
		}
	}

	/**
	 * Without overscroll the limit is all candle pixels minus the visible width plus the free
	 * space, floored at 0: 200 candles, width 10, effective width 900 and ratio 0.1 give 2000 -
	 * 900 + 90 = 1190. With overscroll it is max(1100, 0) + 360 = 1460, capped at 199 * 10 = 1990.
	 */
	private int getMaxPosition(boolean respectOverscroll) {
		int effectiveWidth = getEffectiveWidth();
		int result = source.size() * chartParams.getCandleWidth() - effectiveWidth;
		if (respectOverscroll)
			return Math.min(Math.max(result, 0) + getOverscrollWidth(effectiveWidth), (source.size() - 1) * chartParams.getCandleWidth());
		else
			return Math.max(result + (int)(effectiveWidth * freeSpaceRatio), 0);
	}

	/**
	 * Two fifths of the effective width, for example 900 gives 360.
	 */
	private int getOverscrollWidth(int effectiveWidth) {
		return effectiveWidth * 2 / 5;
	}

	/**
	 * Bounds the requested leftmost position by {@link #getMinPosition(boolean)} and {@link #getMaxPosition(boolean)},
	 * notifies the view model about the last visible candle and stores the position.
	 * @return the bounded position
	 */
	private int setPosition(int pixelsBack, boolean respectOverscroll) {
		int bounded = boundPosition(pixelsBack, respectOverscroll);
		// The view model is told the last visible candle on every call, even when the bounded
		// position is unchanged.
		viewModel.lastVisibleCandleUpdated(
				calculateLastVisibleCandle(source.size(), 
					getEffectiveWidth(), 
					chartParams.getCandleWidth(), 
					bounded)
				);
		return leftmostPixelPosition = bounded;
	}

	private int boundPosition(int requestedPos, boolean respectOverscroll) {
		return Math.max(Math.min(requestedPos, getMaxPosition(respectOverscroll)), getMinPosition(respectOverscroll));
	}

	private int getMinPosition(boolean respectOverscroll) {
		// Without overscroll the chart cannot start before the first candle; with it, it may go
		// back by the overscroll width, for example to -360.
		return respectOverscroll ? -getOverscrollWidth(getEffectiveWidth()) : 0;
	}

	/**
	 * Lets the view model check the requested candle width against the width available for candles.
	 */
	private int checkCandleWidth(int requestedCandleWidth, int effectiveWidth, boolean change) {
		ChartViewModel viewModel = this.viewModel;
		ChartMetrics metrics = this.metrics;
		// Candles are checked against the width without the free space, for example 900 * (1 -
		// 0.1) = 810 px.
		double freeRatio = 1 - freeSpaceRatio;
		return viewModel.checkCandleWidth(requestedCandleWidth, metrics, (int)(effectiveWidth * freeRatio), change);
	}

	/**
	 * Calculates number of last visible candle. It could be the last, if there are less candles, 
	 * than available space, or the one at the right edge of the visible width starting from the leftmost pixel.
	 */
	private int calculateLastVisibleCandle(int totalSize, int effectiveWidth, int candleWidth, int leftmostPixel) {
		// A zero width counts every candle as visible; otherwise leftmost 300, effective width 900
		// and width 10 give 1200 / 10 + 1 = 121, capped at totalSize.
		if (candleWidth == 0)
			return totalSize;
		else 
			return Math.min(totalSize, ((leftmostPixel + effectiveWidth) / candleWidth + 1));
	}

	/**
	 * Calculates effective width of the chart, that is the view width without the value labels on the right side.
	 */
	private int getEffectiveWidth() {
		ChartDataSource source = this.source;
		double last = source.getLast();
		// The width is derived from the last price floored and formatted at instrument precision,
		// or from "00000K" if that is wider, plus a third: 120 px becomes 160. It stays cached
		// until reset, but is measured again on every call while the last price is NaN.
		if (labelWidth == 0 || Double.isNaN(last)) {
			int precision = source.getInstrumentPrecision();
			long value = LongDecimal.compose(Math.floor(last), precision, precision);
			String valueString = LongDecimal.toString(value);
			int width = Math.max(graphics.getStringWidth(valueString), graphics.getStringWidth("00000K"));
			labelWidth = width + width / 3;
		}
		return getWidth() - labelWidth;
	}

	@Override
	public void onFingersUp() {
		tryPerformAction(ChartAction.FINGERS_UP);
		// The spring-back starts only when the fingers-up action did not leave the chart flinging.
		if (state != ChartState.FLINGING)
			handleOverscrollIfNecessary();
	}

	private void handleOverscrollIfNecessary() {
		if (overscrollAllowed) {
			// Distance past each normal bound; for example position 1300 with maximum 1190 gives
			// 110, passed as a positive amount, while going past the start passes the amount
			// negated.
			int minOverscroll = getMinPosition(false) - leftmostPixelPosition;
			int maxOverscroll = leftmostPixelPosition - getMaxPosition(false);
			if (maxOverscroll > 0)
				overscroller.start(ChartView.this, getContext(), leftmostPixelPosition, maxOverscroll);
			else if (minOverscroll > 0)
				overscroller.start(ChartView.this, getContext(), leftmostPixelPosition, -minOverscroll);
		}
	}

	/**
	 * Performs action on this view state. If action is not suitable, return false.
	 * @return true, if action has been applied, false otherwise
	 */
	private boolean tryPerformAction(ChartAction action) {
		if (ChartAction.isActionPossible(action, state)) {
			ChartState oldState = state;
			ChartState newState = state = ChartState.onAction(oldState, action);
			// Clean-up runs only on a real transition, but the view is invalidated whenever the
			// action is accepted.
			if (oldState != newState)
				cleanUp(oldState);

			invalidate();
			return true;
		} else
			return false;
	}

	/**
	 * Runs after state already holds the new state, so the EXPANDING_PORTFOLIO case reads where
	 * the chart went.
	 */
	private void cleanUp(ChartState oldState) {
		switch (oldState) {
			case FLINGING:
				flingRunnable.stop();
				break;
			case EXPANDING_PORTFOLIO:
				if (state != ChartState.CHANGING_PORTFOLIO)
					invalidatePortfolio();
				break;
			case CHANGING_PORTFOLIO:
				// The dragged item's object is an order; a positive size marks a buy.
				OrderTO order = (OrderTO)shiftItem.getValue().getObject();
				boolean buy = order.getSize() > 0; 
				HorizontalGridContext price = this.priceContext;
				// The range is reset because the study loop leaves priceContext holding the last
				// study's range.
				price.setRange(chartContext.getPriceRange());
				// The dragged y is converted to a price using the candle area height from the last
				// draw; the item's shift is then undone and the stacks are prepared again on the
				// next draw.
				double approximatePrice = price.getRange().getPriceByY(shiftItem.getY(), lastCandleAreaHeight); 
				viewModel.orderChanged(order, buy, approximatePrice);
				shiftItem.restoreShifting();
				shiftItem = null;
				invalidatePortfolio();
				break;
			default:
				break;
		}
	}

	/**
	 * While a stack is expanded or an order is dragged, new data does not scroll the chart, so the
	 * touched items stay in place.
	 */
	private boolean isFollowNewData(ChartParamsProvider provider) {
		return state != ChartState.EXPANDING_PORTFOLIO && state != ChartState.CHANGING_PORTFOLIO 
				&& provider.isFollowNewData();
	}

	@Override
	public void onFling(int shift) {
		// Fling steps use the normal bounds, never the overscroll ones.
		addPosition(shift, false);
	}
	
	@Override
	public void onStopFling() {
		tryPerformAction(ChartAction.STOP_FLING);
	}
	
	@Override
	public void onScrollStop() {
		overscrollAllowed = false;
	}
	
	/**
	 * Changes candle width by the scale factor and corrects the leftmost position
	 * proportionally, keeping the focus point in place.
	 * @return true, if scaling has been performed
	 */
	@Override
	public boolean onScale(float scale, float focusX) {
		if (!tryPerformAction(ChartAction.ZOOM))
			return false;

		ChartParamsProvider provider = chartParams;
		int currentCandleWidth = provider.getCandleWidth();
		// Small changes are ignored, for example scale 1.05 on width 10 changes it by 0.5 px,
		// below the 1 px threshold; the ZOOM action has already been applied at that point.
		if (Math.abs((1 - scale)) * currentCandleWidth < SCALE_THRESHOLD)
			return false;
		int effectiveWidth = getEffectiveWidth();
		int requestedCandleWidth = checkCandleWidth((int)(scale * currentCandleWidth), effectiveWidth, true);
		double factor = currentCandleWidth;
		factor = requestedCandleWidth / factor;
		// The position is scaled and then corrected so the candle under the focus stays put: width
		// 10 to 12 gives factor 1.2, position 300 becomes 360, and focusX 450 adds 450 * 2 / 10 =
		// 90, giving 450.
		int prevPos = (int)(leftmostPixelPosition * factor);
		//correct for scale
		int candleValuesMinusWidth = requestedCandleWidth - currentCandleWidth;
		float correction = focusX * candleValuesMinusWidth / currentCandleWidth;
		prevPos = (int)(prevPos + correction);
		setPosition(prevPos, false);
		invalidatePortfolio();
		invalidate();
		return true;
	}
}
