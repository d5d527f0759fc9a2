/*
 * Runs the tablet home screen: a horizontally scrolling, scalable grid of widgets, with side bars
 * listing widgets that are scrolled mostly off screen, a single fullscreen widget, an edit mode
 * and a slide-out order editor. The constructor wires views, animators, the adapter and an
 * application-state listener, then restores any saved state. UI events arrive through onEvent, go
 * to mProcessor first, and are otherwise forwarded through mPerformer. Work that needs a laid-out
 * grid, or must wait for an animation, is queued on mHandler as SHOW_SIDEBARS, SCROLL_* and the
 * other message codes. Edit mode, fullscreen and sidebar updates share the flags mEditMode,
 * mUpdateSidebars and mFsWidgetXPos/mFsWidgetYPos.
 */
package com.fenvetro.dxmarket.client.uitablet.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorViewController;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.event.CloseFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.ShowFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfiguration;
import com.fenvetro.dxmarket.client.uitablet.layout.event.TabletEditModeListenEvent;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.client.uitablet.orders.editor.TabletOrderEditorViewController;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the grid's scroll provider, the scroll view's listener, and both a source and a receiver
 * of UI events.
 */
public class TabletFrameworkManager implements TabletGridView.ScrollProvider, DXHorizontalScrollView.OnScrollListener, UIEventPerformerHolder, UIEventListener {

	private static final String BUNDLE_ORDER_EDITOR = "OrderEditor";

	private static final String BUNDLE_EDIT_MODE = "edit_mode";
	private static final String BUNDLE_SAVED_ADAPTER_STATE = "saved_adapter_state";
	private static final String BUNDLE_SCROLL_WIDGET_X = "scroll_x";
	private static final String BUNDLE_SCROLL_WIDGET_Y = "scroll_y";
	private static final String BUNDLE_SCROLL_RATIO = "scroll_ratio";
	private static final String BUNDLE_FS_WIDGET_X = "fs_x";
	private static final String BUNDLE_FS_WIDGET_Y = "fs_y";

	/**
	 * Edit mode shrinks the grid from SCALE_MAX to SCALE_MIN over SCALE_DURATION milliseconds, and
	 * commit grows it back over the same time.
	 */
	static final long SCALE_DURATION = 300;
	static final float SCALE_MIN = 0.65f;
	static final float SCALE_MAX = 1f;

	/**
	 * Message codes for mHandler; handleMessage dispatches on these.
	 */
	static final int SHOW_SIDEBARS = 1;
	static final int SCROLL_WITH_RATIO = 2;
	static final int SCROLL_TO_WIDGET = 3;
	static final int FIRE_FAKE_FULLSCREEN = 4;
	static final int EDIT_MODE_FINISHED = 5;

	private final Context mContext;
	private final DXHorizontalScrollView mScrollView;
	private final ApplicationStateListener mApplicationStateListener;
	private final TabletGridView mTabletLayout;
	private final TabletGridViewAdapter mTabletLayoutAdapter;
	private final TabletSideBarsManager mSideBarManager;
	private final UIEventListener mParentEventListener;

	private final ValueAnimator mUpscaleAnimator;
	private final ValueAnimator mDownscaleAnimator;
	private final List<WeakEditModeListenerWrapper> mEditModeListeners = new ArrayList<WeakEditModeListenerWrapper>();

	/**
	 * Adapter snapshot taken when edit mode starts, so cancel can roll the grid back to it.
	 */
	private Bundle mSavedState;
	/**
	 * Scale and scroll captured by prepareScaling just before an animation starts; the animator
	 * update listener measures all movement from them.
	 */
	private float mDivider;
	private int mScrollX;
	/**
	 * Gates sidebar recalculation in onScrollChanged; it is cleared while a widget is fullscreen
	 * or edit mode is on.
	 */
	private boolean mUpdateSidebars = true;
	private boolean mEditMode = false;

	private final UIEventProcessor mProcessor = new DefaultUIEventProcessor() {

		// The result is negated, so a widget that did open fullscreen yields false and a refused
		// one yields true.
		@Override
		public boolean process(ShowFullscreenWidgetEvent event) {
			int[] position = mTabletLayoutAdapter.findWidget(event.getSource());
			return !showFullscreen(position[0], position[1], true);
		}

		@Override
		public boolean process(CloseFullscreenWidgetEvent event) {
			return !closeFullscreen();
		}

		@Override
		public boolean process(TabletEditModeListenEvent event) {

			// A new listener learns the current mode at once, then is held weakly and dropped on a
			// later broadcast once it is gone.
			EditModeListener listener = event.getListener();
			listener.onEditModeToggled(mEditMode);

			mEditModeListeners.add(new WeakEditModeListenerWrapper(listener));
			return true;
		}
	};
	private UIEventPerformer mPerformer = new FifoUIEventPerformer();

	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {

				case SHOW_SIDEBARS:
					mUpdateSidebars = true;
					onScrollChanged(mScrollView.getScrollX(), 0);
					break;

				// Centering needs a measured grid. While the width is still 0, a copy of the
				// message is re-sent, because the original is recycled after dispatch; the
				// hasMessages check keeps only one retry queued.
				case SCROLL_TO_WIDGET:
					GridData<TabletWidget> data = mTabletLayoutAdapter.getData(msg.arg1, msg.arg2);
					if (data != null) {
						if (mTabletLayout.getWidth() > 0) {
							mTabletLayout.centerAt(data, true);
						} else {
							if (!mHandler.hasMessages(SCROLL_TO_WIDGET)) {
								mHandler.sendMessage(Message.obtain(msg));
							}
						}
					}
					break;

				// Announces a fullscreen that was opened from saved state without an event, using
				// the stored position.
				case FIRE_FAKE_FULLSCREEN:
					TabletWidget widget = mTabletLayoutAdapter.getWidget(mFsWidgetXPos, mFsWidgetYPos);
					getPerformer().fireEvent(new ShowFullscreenWidgetEvent(widget));
					break;

				// msg.obj holds scroll divided by grid width, so a ratio of 0.25 on a 4000 px grid
				// scrolls to 1000. It retries like SCROLL_TO_WIDGET until the grid has a width.
				case SCROLL_WITH_RATIO:
					if (mTabletLayout.getWidth() > 0) {
						mScrollView.scrollTo((int) ((double) msg.obj * mTabletLayout.getWidth()), 0);
					} else {
						if (!mHandler.hasMessages(SCROLL_WITH_RATIO)) {
							mHandler.sendMessage(Message.obtain(msg));
						}
					}

					break;

				case EDIT_MODE_FINISHED:
					fireEditEventToListeners(false);
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	private ViewGroup mSlideBar;
	private OrderEditorViewController mOrderEditor;

	private int mFsWidgetXPos = -1;
	private int mFsWidgetYPos = -1;

	public TabletFrameworkManager(Context context, Window window, UIEventListener parentListener, Bundle savedInstanceState) {

		mContext = context;
		mParentEventListener = parentListener;

		// A single listener serves both animators, since only the direction of scaling differs.
		ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				mScrollView.invalidate();
				mTabletLayout.setScaleX(value);
				mTabletLayout.setScaleY(value);

				float pivot = mTabletLayout.getPivotX();
				int center = getViewportWidth() / 2;

				// keep the viewport centre fixed while the layout scales around its pivot
				int newScroll = (int) (pivot + (mScrollX + center - pivot) * value / mDivider) - center;
				mScrollView.scrollTo(newScroll, 0);
			}
		};

		mUpscaleAnimator = ValueAnimator.ofFloat(SCALE_MIN, SCALE_MAX).setDuration(SCALE_DURATION);
		mUpscaleAnimator.addUpdateListener(updateListener);

		mDownscaleAnimator = ValueAnimator.ofFloat(SCALE_MAX, SCALE_MIN).setDuration(SCALE_DURATION);
		mDownscaleAnimator.addUpdateListener(updateListener);

		mScrollView = (DXHorizontalScrollView) window.findViewById(R.id.tablet_layout_container);

		mScrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		mScrollView.setScrollListener(this);

		mApplicationStateListener = new ApplicationStateListener() {

			@Override
			public void stateChanged(int oldState, int newState) {

				// Only a change in auth state resets the screen: adapter data, sidebars,
				// fullscreen, order editor and edit mode.
				if (ApplicationStateHolder.getAuthState(oldState) != ApplicationStateHolder.getAuthState(newState)) {

					mTabletLayoutAdapter.invalidate();
					recalculateSidebar(mScrollView.getScrollX());
					closeFullscreen();

					mPerformer.fireEvent(new CloseFullscreenWidgetEvent(this));

					stopOrderEditor();
					closeOrderEditor();
					// Captured first because finishAndRestoreSize clears mEditMode. Sidebars are
					// shown again only when edit mode had hidden them.
					boolean wasEditMode = mEditMode;
					finishAndRestoreSize();
					if (wasEditMode) {
						mHandler.sendEmptyMessage(SHOW_SIDEBARS);
					}
				}

			}
		};

		getApp().getState().addStateListener(mApplicationStateListener);

		mTabletLayout = (TabletGridView) window.findViewById(R.id.tablet_layout);

		mTabletLayout.setScrollProvider(this);
		// Runs on every layout and publishes the current cell size to application state.
		mTabletLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
				int oldRight, int oldBottom) {

				DXMarketApplication app = (DXMarketApplication) mContext.getApplicationContext();
				app.getState().setCurrentTabletCellDimenstions(mTabletLayout.getCellWidth(), mTabletLayout.getCellHeight());
			}
		});

		mTabletLayoutAdapter = new TabletGridViewAdapter(mContext);
		mTabletLayoutAdapter.getPerformer().addListener(this);

		mTabletLayout.setAdapter(mTabletLayoutAdapter);
		mSideBarManager = new TabletSideBarsManager(context, window, mTabletLayout);

		// recalculate sidebars once after the first layout
		mTabletLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
				int oldRight, int oldBottom) {

				// One-shot: it removes itself, so later layouts rely on scroll callbacks instead.
				onScrollChanged(mScrollView.getScrollX(), 0);
				mTabletLayout.removeOnLayoutChangeListener(this);
			}
		});

		mSlideBar = (ViewGroup) window.findViewById(R.id.slidebar_layout);
		// The parent no longer saves this subtree's view state; whether the editor is open is
		// stored under BUNDLE_ORDER_EDITOR instead.
		mSlideBar.setSaveFromParentEnabled(false);

		getPerformer().addListener(parentListener);

		// Called with activity false, so a saved scroll target is restored by widget position and
		// the order editor is not reopened here.
		restoreState(savedInstanceState, false);
	}

	/**
	 * Each widget is sorted by visibleInViewport at a 0.35 threshold: a negative result goes to
	 * the left bar, a positive one to the right, and 0 stays in neither.
	 */
	private void recalculateSidebar(int scroll) {

		int end = scroll + getViewportWidth();

		for (GridData<TabletWidget> data : mTabletLayoutAdapter.getData()) {

			int result = mTabletLayout.visibleInViewport(data, scroll, end, 0.35f);
			if (result < 0) {
				// go to left bar
				mSideBarManager.appendToLeft(data);
			} else if (result > 0) {
				// go to right bar
				mSideBarManager.appendToRight(data);
			}
		}
		mSideBarManager.updateButtons();
	}

	private DXMarketApplication getApp() {
		return (DXMarketApplication) mContext.getApplicationContext();
	}

	/**
	 * Must run before each animator start; otherwise the scroll formula works from a stale scroll
	 * and scale.
	 */
	private void prepareScaling() {
		mScrollX = mScrollView.getScrollX();
		mDivider = mTabletLayout.getScaleX();
	}

	private void fireEditEventToListeners(boolean status) {

		// Dead weak wrappers are removed during the same pass that notifies the live ones.
		Iterator<WeakEditModeListenerWrapper> iterator = mEditModeListeners.iterator();
		while (iterator.hasNext()) {
			WeakEditModeListenerWrapper wrapper = iterator.next();
			if (wrapper.isAlive()) {
				wrapper.onEditModeToggled(status);
			} else {
				iterator.remove();
			}
		}
	}

	/**
	 * Detaches the application-state listener and the adapter so that later state changes do not
	 * touch this screen.
	 */
	public void onActivityDestroy() {
		getApp().getState().removeStateListener(mApplicationStateListener);
		mTabletLayout.setAdapter(null);

		stopOrderEditor();
	}

	public void onActivityStart() {

		// Uses slide-bar visibility as the open flag and rebuilds the controller if an earlier
		// stop dropped it.
		if (isOrderEditorOpened())
			openOrderEditor();
	}

	public void onActivityResume() {}
	public void onActivityRestart() {}
	public void onActivityStop() {}
	public void onActivityPause() {}

	public void onActivityRestoreInstanceState(Bundle instanceState) {
		restoreState(instanceState, true);
	}

	public void onActivitySaveInstanceState(Bundle outState) {

		outState.putBoolean(BUNDLE_EDIT_MODE, mEditMode);

		// The scroll is saved as a fraction of grid width so it still applies after the grid's
		// width changes.
		double currScroll = mScrollView.getScrollX();
		outState.putDouble(BUNDLE_SCROLL_RATIO, currScroll / mTabletLayout.getWidth());

		// The widget to scroll back to is picked by two passes at thresholds 0 and 0.5, falling
		// back to the widget at (0, 0). It is skipped in edit mode or when the grid is empty.
		if (!mEditMode && mTabletLayoutAdapter.size() > 0) {
			int l = mScrollView.getScrollX();
			int r = l + getViewportWidth();

			GridData<TabletWidget> result = null;

			// Zero priority
			for (GridData<TabletWidget> data : mTabletLayoutAdapter.getData()) {

				if (mTabletLayout.visibleInViewport(data, l, r, 0) == 0) {
					result = data;
					break;
				}
			}

			// 1'st priority
			if (result == null) {

				for (GridData<TabletWidget> data : mTabletLayoutAdapter.getData()) {

					if (mTabletLayout.visibleInViewport(data, l, r, 0.5f) == 0) {
						result = data;
						break;
					}
				}
			}

			// Default: the first widget
			if (result == null) {
				result = mTabletLayoutAdapter.getData(0, 0);
			}

			outState.putInt(BUNDLE_SCROLL_WIDGET_X, result.xPos);
			outState.putInt(BUNDLE_SCROLL_WIDGET_Y, result.yPos);
		}

		outState.putBundle(BUNDLE_SAVED_ADAPTER_STATE, mSavedState);
		// Stored as strings only when both are non-negative, so restoreState can tell a missing
		// value from a real one by null.
		if (mFsWidgetXPos >= 0 && mFsWidgetYPos >= 0) {
			outState.putString(BUNDLE_FS_WIDGET_X, String.valueOf(mFsWidgetXPos));
			outState.putString(BUNDLE_FS_WIDGET_Y, String.valueOf(mFsWidgetYPos));
		}

		outState.putBoolean(BUNDLE_ORDER_EDITOR, isOrderEditorOpened());
	}

	private void restoreState(Bundle savedInstanceState, boolean activity) {

		if (savedInstanceState == null)
			return;

		mEditMode = savedInstanceState.getBoolean(BUNDLE_EDIT_MODE, false);
		// Edit mode is restored at SCALE_MIN directly, with no animation, and its rollback
		// snapshot is restored with it.
		if (mEditMode) {
			mTabletLayout.setEditMode(mEditMode);
			mTabletLayout.setScaleX(SCALE_MIN);
			mTabletLayout.setScaleY(SCALE_MIN);
			mScrollView.setEditMode(mEditMode);
			mSavedState = savedInstanceState.getBundle(BUNDLE_SAVED_ADAPTER_STATE);

			fireEditEventToListeners(true);
		}

		// On first creation, scrolling targets a widget, defaulting to (0, 0). Otherwise it uses
		// the saved ratio, unless a widget scroll is already queued.
		if (!mEditMode && !activity) {
			postScrollToWidget(savedInstanceState.getInt(BUNDLE_SCROLL_WIDGET_X, 0), savedInstanceState.getInt(
				BUNDLE_SCROLL_WIDGET_Y, 0));
		} else {
			if (!mHandler.hasMessages(SCROLL_TO_WIDGET)) {
				mHandler.obtainMessage(SCROLL_WITH_RATIO, savedInstanceState.getDouble(BUNDLE_SCROLL_RATIO, 0)).sendToTarget();
			}
		}

		String fsX = savedInstanceState.getString(BUNDLE_FS_WIDGET_X);
		if (fsX != null) {
			mFsWidgetXPos = Integer.parseInt(fsX);
		}

		String fsY = savedInstanceState.getString(BUNDLE_FS_WIDGET_Y);
		if (fsY != null) {
			mFsWidgetYPos = Integer.parseInt(fsY);
		}

		// Reopens with byEvent false, which also queues FIRE_FAKE_FULLSCREEN, then centers the
		// grid on that widget.
		if (mFsWidgetXPos >= 0 && mFsWidgetYPos >= 0) {
			showFullscreen(mFsWidgetXPos, mFsWidgetYPos, false);
			mHandler.obtainMessage(SCROLL_TO_WIDGET, mFsWidgetXPos, mFsWidgetYPos).sendToTarget();
		}

		// Reopens the order editor only on activity restore, and only when the data holder reached
		// through getPerformer has a model.
		if (activity && savedInstanceState.getBoolean(BUNDLE_ORDER_EDITOR)) {
			DataHolderRequest request = new DataHolderRequest(this, OrderEditorDataHolder.class);
			getPerformer().fireEvent(request);
			if (((OrderEditorDataHolder) request.getHolder()).getModel() != null) {
				openOrderEditor();
			}
		}
	}

	/**
	 * Clears both kinds of pending scroll so that only this target takes effect.
	 */
	private void postScrollToWidget(int x, int y) {
		mHandler.removeMessages(SCROLL_TO_WIDGET);
		mHandler.removeMessages(SCROLL_WITH_RATIO);
		mHandler.obtainMessage(SCROLL_TO_WIDGET, x, y).sendToTarget();
	}

	// ***********************/
	// EVENTS/
	// ***********************/

	@Override
	public void onScrollChanged(int scrollX, int scrollY) {

		// Skipped during fullscreen and edit mode, when the sidebars are hidden.
		if (mUpdateSidebars && !mEditMode) {
			recalculateSidebar(scrollX);
		}
	}

	@Override
	public boolean onEvent(UIEvent event) {
		// Events the processor does not consume are forwarded through mPerformer.
		return event.processBy(mProcessor) || mPerformer.forwardEvent(this, event);
	}

	@Override
	public UIEventPerformer getPerformer() {
		return mPerformer;
	}

	// ***********************/
	// EDIT/
	// ***********************/

	public void edit() {
		mEditMode = true;
		mUpdateSidebars = false;
		mScrollView.setEditMode(mEditMode);
		mTabletLayout.setEditMode(mEditMode);
		mSideBarManager.hide();
		// The snapshot must be taken before editing starts, because cancel restores exactly this
		// state.
		mSavedState = mTabletLayoutAdapter.save();
		closeFullscreen();
		getPerformer().fireEvent(new CloseFullscreenWidgetEvent(this));

		prepareScaling();

		mUpscaleAnimator.cancel();
		mDownscaleAnimator.start();

		// Drops a delayed SHOW_SIDEBARS from an earlier commit so the sidebars stay hidden while
		// editing.
		mHandler.removeMessages(SHOW_SIDEBARS);

		fireEditEventToListeners(true);
	}

	/**
	 * With byMessage true, the grid animates back, and sidebars plus listener notification wait
	 * SCALE_DURATION for the animation to end. With false, listeners are told at once and the
	 * scale is left to the caller.
	 */
	private void finish(boolean byMessage) {

		mSavedState = null;
		mEditMode = false;
		mTabletLayout.setEditMode(mEditMode);
		mScrollView.setEditMode(mEditMode);
		mDownscaleAnimator.cancel();

		if (byMessage) {
			prepareScaling();
			mUpscaleAnimator.start();

			mHandler.sendEmptyMessageDelayed(SHOW_SIDEBARS, SCALE_DURATION);
			mHandler.sendEmptyMessageDelayed(EDIT_MODE_FINISHED, SCALE_DURATION);
		} else {
			fireEditEventToListeners(false);
		}
	}

	private void finishAndRestoreSize() {
		finish(false);
		mTabletLayout.setScaleX(SCALE_MAX);
		mTabletLayout.setScaleY(SCALE_MAX);
	}

	/**
	 * Restores the snapshot before finishAndRestoreSize clears mSavedState; in the reverse order
	 * there would be nothing to restore.
	 */
	public void cancel() {
		mTabletLayoutAdapter.restore(mSavedState);
		finishAndRestoreSize();
		mHandler.sendEmptyMessage(SHOW_SIDEBARS);
	}

	public void commit() {
		finish(true);
	}

	public void addWidget(final WidgetConfiguration widgetConf, final Bundle args) {

		final Runnable runnable = new Runnable() {

			@Override
			public void run() {
				mTabletLayoutAdapter.insertToEnd(widgetConf, args);
				mScrollView.invalidate();
			}
		};

		// If a fullscreen widget was closed, the insertion waits 500 ms; otherwise the widget is
		// inserted at once.
		if (closeFullscreen()) {
			getPerformer().fireEvent(new CloseFullscreenWidgetEvent(this));
			mHandler.postDelayed(runnable, 500);
		} else {
			runnable.run();
		}
	}

	// ***********************/
	// FULLSCREEN/
	// ***********************/

	private boolean showFullscreen(int xPos, int yPos, boolean byEvent) {

		// Returns false, changing nothing, when the grid refuses; otherwise it records the
		// position, locks scrolling and hides the sidebars.
		if (!mTabletLayout.showFullscreen(mTabletLayoutAdapter.getData(xPos, yPos), byEvent))
			return false;

		// These x and y positions are what get saved and fed back to showFullscreen and
		// getData.
		mFsWidgetXPos = xPos;
		mFsWidgetYPos = yPos;
		mScrollView.disableScrolling(true);
		mSideBarManager.hide();
		mUpdateSidebars = false;

		if (!byEvent)
			mHandler.sendEmptyMessage(FIRE_FAKE_FULLSCREEN);

		return true;
	}

	private boolean closeFullscreen() {

		// Returns false when nothing is fullscreen or the grid refuses to close; the -1 values
		// mean no fullscreen widget.
		if (mFsWidgetXPos < 0 || mFsWidgetXPos < 0)
			return false;

		if (!mTabletLayout.closeFullscreen())
			return false;

		mFsWidgetXPos = -1;
		mFsWidgetYPos = -1;

		mScrollView.disableScrolling(false);

		// The sidebars are rebuilt before updates are re-enabled, so they match the current scroll
		// at once.
		recalculateSidebar(mScrollView.getScrollX());
		mUpdateSidebars = true;

		return true;
	}

	// /**********************************/
	// WIDGET GROUP IMPLEMENTATION/
	// /**********************************/

	@Override
	public int getViewportWidth() {
		return mScrollView.getWidth();
	}

	@Override
	public void scrollXBy(int x) {
		mScrollView.smoothScrollBy(x, 0);
	}

	@Override
	public void centerXAt(int childLeft, boolean animate) {

		float pivot = mTabletLayout.getPivotX();
		int center = getViewportWidth() / 2;

		// Maps an unscaled x onto the scaled grid around its pivot. With pivot 1000, childLeft
		// 3000, scale 0.65 and center 400, the scroll is 1000 + 2000 * 0.65 - 400 = 1900.
		int newScroll = (int) (pivot + (childLeft - pivot) * mTabletLayout.getScaleX());

		newScroll -= center;

		if (animate) {
			mScrollView.smoothScrollTo(newScroll, 0);
		} else {
			mScrollView.scrollTo(newScroll, 0);
		}
	}

	public void openOrderEditor() {

		// The controller is created lazily and forwards its events to the parent listener; it is
		// started only if not already running.
		if (mOrderEditor == null) {

			mOrderEditor = new TabletOrderEditorViewController(mContext);
			mOrderEditor.getPerformer().addListener(mParentEventListener);
		}

		if (!mOrderEditor.isStarted()) {
			mOrderEditor.start(mSlideBar);
		}
		mSlideBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Only hides the slide bar; the controller keeps running until stopOrderEditor.
	 */
	public void closeOrderEditor() {
		mSlideBar.setVisibility(View.GONE);
	}

	public boolean isOrderEditorOpened() {
		return mSlideBar.getVisibility() == View.VISIBLE;
	}

	public void stopOrderEditor() {
		if (mOrderEditor != null && mOrderEditor.isStarted()) {
			mOrderEditor.stop(mSlideBar);
		}
		// The reference is dropped even when the controller was not started, so the next open
		// builds a new one.
		mOrderEditor = null;
	}

	@Override
	public int getScrollPosition() {
		return mScrollView.getScrollX();
	}

	@Override
	public void invalidate() {
		mScrollView.invalidate();
	}

	public boolean isEditMode() {
		return mEditMode;
	}
}
