/*
 * Lays out tablet widgets on a horizontally scrolling grid of cells, draws them in a fixed layer
 * order, and handles edit-mode dragging, deletion and a fullscreen view of one widget. An adapter
 * supplies GridData items, and mWidgets maps each item to its TabletWidgetView; the adapter
 * observer adds, removes or moves views as the data changes. onMeasure computes cell sizes and
 * each item's view coordinates, then updateTranslations moves every widget into its cell through
 * translation, because layoutDefault places all children at the same corner. showFullscreen and
 * closeFullscreen set flags that onLayout reads to animate the chosen widget's bounds. A
 * ScrollProvider must be set before measuring, layout or touch handling, since all of them call
 * it.
 */
package com.fenvetro.dxmarket.client.uitablet.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.DragAndDropHelper;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.DraggableView;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.TranslationAnimator;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.TranslationHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.client.util.HeavyUIHelper;
import com.fenvetro.dxmarket.library.R;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Acts as the TranslatedViewProvider of mChangeAnimator, answering which views to move (getViews)
 * and which to leave alone (isExcluded), and as the delegate that widget views call to be removed.
 */
public class TabletGridView extends ViewGroup implements TranslationAnimator.TranslatedViewProvider,
        TabletWidgetView.TabletWidgetViewDelegate {

    public static final int FULLSCREEN_DURATION = 500;

    /**
     * Scratch rectangle handed to the drag helper on each intercepted touch, so no rectangle is
     * allocated per event.
     */
    private final RectF mTempRect = new RectF();
    /**
     * Stands in as the item before the first one in updateViewCoordinates, so the first widget's
     * narrow-mode placement is computed from this object's position and span.
     */
    private final GridData<TabletWidget> mGridDataDummy = new GridData<TabletWidget>(null, 0, 0, 0, 0);

    private final HeavyUIHelper mHeavyUIHelper = new HeavyUIHelper(100, DXMarketApplication.GRID_ANIMATIONS);

    /**
     * Shared by every animator built here through withListener, so heavy-UI mode is started and
     * stopped around add, delete, translation and fullscreen animations.
     */
    private final AnimatorListenerAdapter mAnimListener = new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animation) {
            mHeavyUIHelper.stopHeavyUI();
        }

        public void onAnimationStart(Animator animation) {
            mHeavyUIHelper.startHeavyUI();
        }
    };

    /**
     * Keyed by the adapter's GridData objects; HashMap iteration order is unspecified, so code
     * that needs adapter order iterates getAdapterData instead of this map.
     */
    private Map<GridData<TabletWidget>, TabletWidgetView> mWidgets = new HashMap<GridData<TabletWidget>, TabletWidgetView>();

    /**
     * Set when a touch lands on a delete button; while non-null, onTouchEvent tracks that button's
     * press state instead of passing events to the drag helper.
     */
    private TabletWidgetView.DeleteButton mShouldBeClicked;

    private TabletGridViewAdapter mAdapter;
    /**
     * Each added widget view takes the next id; ids are only incremented, never reused.
     */
    private int mNextChildId = 100500;

    private ScrollProvider mScrollProvider;

    /**
     * Screen x positions beyond which a drag scrolls the grid; set in afterStartDragging and reset
     * to the screen thirds by adjustScrollBounds.
     */
    private int mRightBound;
    private int mLeftBound;

    /**
     * Read from XML; it only takes effect outside edit mode, as isNarrow shows.
     */
    private boolean mNarrowMode = false;
    private boolean mEditMode = false;
    /**
     * Tells onLayout whether to size the fullscreen widget back to its grid cells, and tells
     * updateTranslations whether to keep it pinned at the scroll position.
     */
    private boolean mFullscreenClosing;
    /**
     * True only while the widget slides to the viewport center in showFullscreen; onLayout returns
     * early and onInterceptTouchEvent swallows every touch until the slide ends.
     */
    private boolean mBlockFsLayout;

    /**
     * Drawing-pass state for getChildDrawingOrder: which layer is being emitted, where the scan
     * resumes, and the cached child indices of the dragged widget and its delete button.
     */
    private DrawingState mDrawingState = DrawingState.PLACEHOLDER;
    private int mLastDrawnIndex = -1;
    private int mDragChildIndex = -1;
    private int mDragChildDeletButtonIndex = -1;
    /**
     * True when measuring before the view has a width, so onMeasure measures every child and
     * onLayout can set up a restored fullscreen state once.
     */
    private boolean mFirstLayout = false;

    private GridData<TabletWidget> mFullscreenWidgetData;
    /**
     * Non-null from prepareFullscreenAnimator until that animation ends; showFullscreen and
     * closeFullscreen return false while it is set.
     */
    private ValueAnimator mFullscreenAnimator;

    private final int mRightSpaceSize;
    private final int mLeftSpaceSize;
    private final int mVerticalGap;
    private final int mHorizontalGap;
    private final int mBottomGap;

    /**
     * Cell sizes in pixels, recomputed on every measure pass; positions, spans and drag cell
     * lookups all depend on them.
     */
    private int mCellWidth;
    private int mCellHeight;

    private final PlaceholderView mPlaceholderView;
    private final DragAndDropHelper<TabletWidgetView> mDragnDropHelper;
    private final TranslationAnimator mChangeAnimator;

    public TabletGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabletGridView);
        {
            mNarrowMode = ta.getBoolean(R.styleable.TabletGridView_narrowMode, false);
        }
        ta.recycle();

        mRightSpaceSize = context.getResources().getDimensionPixelSize(R.dimen.side_bar_width);
        mLeftSpaceSize = context.getResources().getDimensionPixelSize(R.dimen.side_bar_width);
        mVerticalGap = context.getResources().getDimensionPixelSize(R.dimen.widget_vertical_gap);
        mHorizontalGap = context.getResources().getDimensionPixelSize(R.dimen.widget_horizontal_gap);
        mBottomGap = context.getResources().getDimensionPixelSize(R.dimen.widget_bottom_gap);

        mPlaceholderView = new PlaceholderView(context);

        setClipToPadding(false);
        setClipChildren(false);

        // The horizontal pivot is a fixed dip value converted to pixels; the vertical pivot is set
        // to half the measured height in onMeasure.
        setPivotX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getContext().getResources()
                .getDisplayMetrics()));

        mDragnDropHelper = new DragAndDropHelperImpl(context, this);

        // Moves every view from getViews to its future translation, either animated or jumped to
        // the end state.
        mChangeAnimator = withListener(new TranslationAnimator(TabletGridView.this), mAnimListener);

        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Clears the widget's data when it leaves the hierarchy, which covers removal at
                // the end of DeleteAnimator and removeAllViews.
                if (child instanceof TabletWidgetView) {
                    ((TabletWidgetView) child).setData(null);
                }
            }
        });
    }

    /**
     * Adds the widget and its delete button as two separate children of this grid, so the drawing
     * order can place every button above every widget.
     */
    private void addChildByData(GridData<TabletWidget> data, boolean animated) {
        TabletWidgetView view = new TabletWidgetView(getContext());
        view.setData(data);
        view.setId(mNextChildId++);
        view.setEditMode(mEditMode);
        view.setDelegate(this);

        addView(view);
        addView(view.getDeleteButton());

        if (animated) {
            // AddAnimator shrinks the view to zero at once and grows it back to full scale.
            withListener(new AddAnimator(view, TabletGridView.this), mAnimListener).start();
        }

        // A view recreated for the widget that is already fullscreen must receive the fullscreen
        // state again.
        if (data == mFullscreenWidgetData) {
            invalidateFsWidget(view);
        }

        mWidgets.put(data, view);

        // The widget's content starts only once the view is attached and registered;
        // removeAllViews calls the matching stop.
        data.data.start(view.getContentContainer());
    }

    /**
     * Called during a drawing pass; it records the child index of the dragged widget or its delete
     * button and returns true so the scan skips them, since getChildDrawingOrder draws them in the
     * last two slots. A cached index matches even after the drag helper has let go of the child.
     */
    private boolean checkForDragView(int i, View child) {
        TabletWidgetView dragChild = mDragnDropHelper.getDragChild();
        if (mDragChildIndex == i || dragChild == child) {
            mDragChildIndex = i;
            return true;
        } else {
            if (mDragChildDeletButtonIndex == i || (dragChild != null && dragChild.getDeleteButton() == child)) {
                mDragChildDeletButtonIndex = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Attaches the listener and returns the same animator, so creation, listener and start can be
     * chained in one expression.
     */
    private static <T extends Animator> T withListener(T animator, Animator.AnimatorListener listener) {
        animator.addListener(listener);
        return animator;
    }

    /**
     * Resets a bound to the screen third once the finger is past it. Example with screenWidth
     * 1200: x = 500 sets the left bound to 400 and the right bound to 800, so a drag that began
     * near an edge regains the normal scroll zones after leaving that edge.
     */
    private void adjustScrollBounds(int x, int screenWidth) {
        if (x >= screenWidth / 3) {
            mLeftBound = screenWidth / 3;
        }
        if (x <= screenWidth * 2 / 3) {
            mRightBound = screenWidth * 2 / 3;
        }
    }

    /**
     * Centers on the item's middle in grid coordinates; with left space 80, gap 10, cell width
     * 300, xPosView 2 and xSpanView 2, the left is 80 + 10 + 2 * 310 = 710, the width is 610 and
     * the center is 1015.
     */
    void centerAt(GridData<TabletWidget> data, boolean smooth) {
        int childWidth = getChildDimension(data.xSpanView, mCellWidth, mHorizontalGap);
        int absoluteLeft = getComponentLeft(data);
        mScrollProvider.centerXAt(absoluteLeft + childWidth / 2, smooth);
    }

    /**
     * Captures the widget's current bounds as animation start values; the layout then sizes it
     * back to grid cells and starts the animator. With no fullscreen widget, mWidgets.get(null)
     * returns null, so this only hides the placeholder and returns true.
     */
    public boolean closeFullscreen() {
        if (mFullscreenAnimator != null) {
            return false;
        }
        mFullscreenClosing = true;
        performFullscreenTransformations();
        requestLayout();
        return true;
    }

    /**
     * Animated path: shade the viewport, capture start bounds, slide the widget to the viewport
     * center over 150 ms while layout is blocked, then let onLayout size it to fullscreen and
     * start mFullscreenAnimator.
     */
    public boolean showFullscreen(GridData<TabletWidget> gridData, boolean animated) {
        if (mFullscreenAnimator != null) {
            return false;
        }

        mFullscreenWidgetData = gridData;
        mFullscreenClosing = false;

        if (animated) {
            showPlaceholderAsShade();

            mBlockFsLayout = true;
            final View child = performFullscreenTransformations();
            // showPlaceholderAsShade disabled the custom drawing order, so child order decides
            // layering, and bringing the widget to front puts it above the shade that was just
            // brought forward.
            child.bringToFront();

            final float startX = child.getTranslationX();
            // Centers the widget in the visible part of the grid; with scroll 1000, viewport 1200
            // and width 610, stopX is 1000 + 600 - 305 = 1295.
            final float stopX = mScrollProvider.getScrollPosition() + mScrollProvider.getViewportWidth() / 2
                    - child.getWidth() / 2;

            final float startY = child.getTranslationY();
            final float stopY = getHeight() / 2 - child.getHeight() / 2;

            ValueAnimator animator = withListener(ValueAnimator.ofFloat(0f, 1f), mAnimListener);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {

                    // Linear interpolation from the start translation to the stop translation by
                    // the animated fraction.
                    float animationRatio = (float) animator.getAnimatedValue();
                    child.setTranslationX(startX + (stopX - startX) * animationRatio);
                    child.setTranslationY(startY + (stopY - startY) * animationRatio);
                    child.invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    requestLayout();
                    mBlockFsLayout = false;
                }
            });
            animator.setDuration(150);
            animator.start();
        } else {
            // Without animation no fullscreen animator is prepared, so onLayout lays the widget
            // out directly at its full measured size.
            TabletWidgetView child = mWidgets.get(mFullscreenWidgetData);
            mFullscreenWidgetData.data.setFullscreen(true);
            invalidateFsWidget(child);
            requestLayout();
        }

        return true;
    }

    /**
     * Reuses the placeholder as a dimming layer moved to the current scroll position; its size
     * comes from onMeasure, which measures it to the display width and the grid height.
     */
    private void showPlaceholderAsShade() {
        setChildrenDrawingOrderEnabled(false);
        mPlaceholderView.setFadeMode();
        mPlaceholderView.setVisibility(View.VISIBLE);
        mPlaceholderView.setTranslationX(mScrollProvider.getScrollPosition());
        mPlaceholderView.setTranslationY(0);
        mPlaceholderView.bringToFront();
    }

    /**
     * Opening marks the data fullscreen and notifies the view before the animator records its
     * start bounds; closing leaves that flag for the animation end.
     */
    private View performFullscreenTransformations() {
        final TabletWidgetView child = mWidgets.get(mFullscreenWidgetData);
        if (!mFullscreenClosing) {
            mFullscreenWidgetData.data.setFullscreen(true);
            invalidateFsWidget(child);
        }
        prepareFullscreenAnimator(child);
        return child;
    }

    /**
     * Passes mFullscreenClosing so the view knows which direction the toggle goes.
     */
    private void invalidateFsWidget(final TabletWidgetView child) {
        child.onEvent(new InvalidateWidgetActionBar(TabletGridView.this));
        child.fullscreenToggled(mFullscreenClosing);
    }

    /**
     * Animates the view's left, right, top and bottom properties. The 0 and 1 values are
     * overwritten: setupStartValues records the current bounds now, and onLayout calls
     * setupEndValues after laying the view out at its new size. A null child resets the fullscreen
     * state instead.
     */
    private void prepareFullscreenAnimator(final TabletWidgetView child) {
        if (child == null) {
            mPlaceholderView.setVisibility(GONE);
            if (mFullscreenWidgetData != null) {
                mFullscreenWidgetData.data.setFullscreen(false);
                mFullscreenWidgetData = null;
            }
        } else {
            mFullscreenAnimator = withListener(ObjectAnimator.ofPropertyValuesHolder(child,
                    PropertyValuesHolder.ofInt("left", 0, 1),
                    PropertyValuesHolder.ofInt("right", 0, 1),
                    PropertyValuesHolder.ofInt("top", 0, 1),
                    PropertyValuesHolder.ofInt("bottom", 0, 1)
                    ), mAnimListener);

            mFullscreenAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    mHeavyUIHelper.startHeavyUI();
                    // Children are clipped only while the bounds change and unclipped again
                    // afterwards, matching the constructor's setting.
                    setClipChildren(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mHeavyUIHelper.stopHeavyUI();
                    setClipChildren(false);
                    mFullscreenAnimator = null;
                    // Only a closing animation hides the shade, clears the fullscreen flag and
                    // drops the fullscreen data; the following layout then returns to the grid
                    // path.
                    if (mFullscreenClosing) {
                        mPlaceholderView.setVisibility(GONE);
                        mFullscreenWidgetData.data.setFullscreen(false);
                        invalidateFsWidget(child);
                        mFullscreenWidgetData = null;
                    }
                    requestLayout();
                }
            });

            mFullscreenAnimator.setupStartValues();
        }
    }

    /**
     * Every child sits at the same corner with its measured size; updateTranslations then moves
     * each widget into its cell. Delete buttons get bounds only in edit mode.
     */
    private void layoutDefault(int l, int t) {
        for (TabletWidgetView view : mWidgets.values()) {
            view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
            if (mEditMode) {
                View deleteBtn = view.getDeleteButton();
                deleteBtn.layout(l, t, l + deleteBtn.getMeasuredWidth(), t + deleteBtn.getMeasuredHeight());
            }
        }
        mPlaceholderView.layout(l, t, l + mPlaceholderView.getMeasuredWidth(), t
                + mPlaceholderView.getMeasuredHeight());
    }

    /**
     * The placeholder is added first, then widgets in adapter order, and translations jump
     * straight to their end state.
     */
    void createViews() {
        addView(mPlaceholderView);
        for (GridData<TabletWidget> z : getAdapterData()) {
            addChildByData(z, false);
        }
        updateTranslations(false);
    }

    /**
     * Returns -1 if more than minVisibleRatio of a cell width of the item lies left of scrollPos,
     * 1 if that much lies past right, else 0. Example: cell 300 and ratio 1 give 300; scrollPos
     * 1000 and leftX 650 hide 350, so the result is -1. The left side is checked first.
     */
    int visibleInViewport(GridData<TabletWidget> data, int scrollPos, int right, float minVisibleRatio) {
        int leftX = getComponentLeft(data);
        float minVisibleWidth = mCellWidth * minVisibleRatio;
        if (scrollPos - leftX > minVisibleWidth) {
            return -1;
        } else if (leftX + getChildDimension(data.xSpanView, mCellWidth, mHorizontalGap) - right > minVisibleWidth) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Size cells plus the gaps between them: 2 cells of 300 with gap 10 give 610, and 1 cell gives
     * 300 with no gap.
     */
    private static int getChildDimension(int size, int atom, int gap) {
        return size * atom + (size - 1) * gap;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mBlockFsLayout) {
            return true;
        }

        // The drag helper sees the event first, then delete buttons, then a new drag. In edit mode
        // the result is returned as is and the superclass is never consulted; outside edit mode a
        // false result falls back to the superclass.
        boolean result = mDragnDropHelper.onInterceptTouchEvent(event);
        if (!result && mEditMode) {
            int y = (int) event.getY();
            result = checkDeleteButtonsBounds((int) event.getX(), y);
            if (!result) {
                result = mDragnDropHelper.startDragginOnTouch(event, mWidgets.values(), mTempRect);
            }
        }
        return result || mEditMode ? result : super.onInterceptTouchEvent(event);
    }

    /**
     * The first button whose extended bounds contain the point wins and is remembered for
     * onTouchEvent.
     */
    private boolean checkDeleteButtonsBounds(int x, int y) {
        for (TabletWidgetView child : mWidgets.values()) {
            TabletWidgetView.DeleteButton deleteButton = child.getDeleteButton();
            if (deleteButton.getExtendedBounds().contains(x, y)) {
                mShouldBeClicked = deleteButton;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mShouldBeClicked != null) {
            switch (event.getActionMasked()) {
                // For down and move events the button stays pressed while the finger is inside;
                // leaving its bounds releases it for good, and later events go to the drag helper.
                default: {
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    if (mShouldBeClicked.getExtendedBounds().contains(x, y)) {
                        mShouldBeClicked.setPressed(true);
                        mScrollProvider.invalidate();
                        return true;
                    } else {
                        mShouldBeClicked.setPressed(false);
                        mScrollProvider.invalidate();
                        mShouldBeClicked = null;
                        return true;
                    }
                }
                // Only a release clicks the button; it then falls through to the same release as a
                // cancel.
                case MotionEvent.ACTION_UP: {
                    mShouldBeClicked.performClick();
                }
                // falls through to release the button
                case MotionEvent.ACTION_CANCEL: {
                    mShouldBeClicked.setPressed(false);
                    mScrollProvider.invalidate();
                    mShouldBeClicked = null;
                    return true;
                }
            }
        }
        return mDragnDropHelper.onTouchEvent(event);
    }

    /**
     * Emits the placeholder first, then all widgets, then all delete buttons, with the last two
     * slots kept for the dragged widget and its button. mLastDrawnIndex lets each call resume its
     * scan; when a layer runs out, the state advances and the call recurses. Example with children
     * [placeholder, widget A, button A, widget B, button B] and no drag: the order is 0, 1, 3, 2,
     * 4.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (i == 0) {
            mDrawingState = DrawingState.PLACEHOLDER;
            mLastDrawnIndex = -1;
            // Cached drag indices survive while the change animator runs, so a just-dropped widget
            // keeps drawing on top until it settles.
            if (!mChangeAnimator.isRunning()) {
                mDragChildIndex = -1;
                mDragChildDeletButtonIndex = -1;
            }
        } else {
            // The dragged widget and its button are drawn last, above all other children;
            // checkForDragView keeps the scan from drawing them twice.
            if (i == childCount - 2 && mDragChildIndex >= 0) {
                return mDragChildIndex;
            }
            if (i == childCount - 1 && mDragChildDeletButtonIndex >= 0) {
                return mDragChildDeletButtonIndex;
            }
        }

        for (int index = mLastDrawnIndex + 1; index < childCount; ++index) {
            final View child = getChildAt(index);

            if (checkForDragView(index, child)) {
                continue;
            }

            switch (mDrawingState) {
                case BUTTON:
                    if (child instanceof TabletWidgetView.DeleteButton) {
                        mLastDrawnIndex = index;
                        return index;
                    }
                    break;
                case PLACEHOLDER:
                    if (child == mPlaceholderView) {
                        mLastDrawnIndex = index;
                        return index;
                    }
                    break;
                case WIDGETS:
                    if (child instanceof TabletWidgetView) {
                        mLastDrawnIndex = index;
                        return index;
                    }
                    break;
            }
        }
        mDrawingState = DrawingState.next(mDrawingState);
        mLastDrawnIndex = -1;
        return getChildDrawingOrder(childCount, i);
    }

    /**
     * Grid x of an item: with left space 80, gap 10, cell width 300 and xPosView 2, it is 80 + 10
     * + 2 * 310 = 710.
     */
    private int getComponentLeft(GridData<TabletWidget> source) {
        return mLeftSpaceSize + mHorizontalGap + source.xPosView * (mCellWidth + mHorizontalGap);
    }

    /**
     * Grid y of an item: with gap 10, cell height 340 and yPosView 1, it is 10 + 350 = 360.
     */
    private int getComponentTop(GridData<TabletWidget> source) {
        return mVerticalGap + source.yPosView * (mCellHeight + mVerticalGap);
    }

    private Iterable<GridData<TabletWidget>> getAdapterData() {
        // With no adapter set, every loop over the data sees an empty set, so measuring and layout
        // still work.
        return mAdapter == null ? Collections.<GridData<TabletWidget>>emptySet() : mAdapter.getData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mFirstLayout = getWidth() == 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            return;
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // In edit mode the longer display side is used, so the cell width does not depend on
        // orientation.
        int width = mEditMode ? Math.max(metrics.widthPixels, metrics.heightPixels) : metrics.widthPixels;

        int height = getMeasuredHeight();
        mPlaceholderView.measure(measureExaclty(width), measureExaclty(height));

        int unitWidth = getUnitsW();
        int unitHeight = getUnitsH();

        // Example with width 1280, side spaces 80 each, gap 10 and 2 columns: (1280 - 160 - 30) /
        // 2 = 545. With height 720, vertical gap 10 and bottom gap 20 over 2 rows: (720 - 20 - 20)
        // / 2 = 340, and totalHeight is 20 + 2 * 350 = 720.
        mCellWidth = (width - mLeftSpaceSize - mRightSpaceSize - 3 * mHorizontalGap) / unitWidth;
        mCellHeight = (height - unitHeight * mVerticalGap - mBottomGap) / unitHeight;

        int totalHeight = mBottomGap + unitHeight * (mCellHeight + mVerticalGap);
        int maxX = 0;

        // View coordinates must be current before they are used for visibility, widths and maxX.
        updateViewCoordinates();
        int scrollPos = mScrollProvider.getScrollPosition();
        int viewportWidth = mScrollProvider.getViewportWidth();

        for (GridData<TabletWidget> data : getAdapterData()) {
            TabletWidgetView child = mWidgets.get(data);

            // The fullscreen widget takes the whole measured size and still reserves unitWidth
            // columns from its position in the content width.
            if (mFullscreenWidgetData == data) {
                maxX = Math.max(data.xPosView + unitWidth, maxX);
                child.measure(measureExaclty(getMeasuredWidth()), measureExaclty(getMeasuredHeight()));
                continue;
            }

            int w = data.xSpanView, h = data.ySpan;
            maxX = Math.max(data.xPosView + w, maxX);

            // && binds tighter than ||, so after the first layout a child is skipped either when
            // any widget is fullscreen, or when more than a cell width of it is off-screen and it
            // has not requested layout itself.
            boolean invisibleToUser = !mFirstLayout && (mFullscreenWidgetData != null
                    || visibleInViewport(data, scrollPos, scrollPos + viewportWidth, 1) != 0
                    && !child.isLayoutRequested());

            if (invisibleToUser) {
                continue;
            }

            int childWidth = getChildDimension(w, mCellWidth, mHorizontalGap);
            int childHeight = getChildDimension(h, mCellHeight, mVerticalGap);

            child.measure(measureExaclty(childWidth), measureExaclty(childHeight));
            // A 0 spec is UNSPECIFIED with size 0, so the button measures to its own preferred
            // size.
            child.getDeleteButton().measure(0, 0);
        }

        // Edit mode and fullscreen add one extra cell of width to the content.
        int width2 = mEditMode || mFullscreenWidgetData != null ? mCellWidth : 0;
        setMeasuredDimension(mLeftSpaceSize + mRightSpaceSize + mHorizontalGap + maxX * (mCellWidth + mHorizontalGap) + width2, totalHeight);

        // While dragging, the placeholder takes the dragged widget's size, replacing the viewport
        // size set earlier.
        TabletWidgetView child = mDragnDropHelper.getDragChild();
        if (child != null) {
            mPlaceholderView.measure(measureExaclty(child.getWidth()), measureExaclty(child.getHeight()));
        }

        setPivotY(getMeasuredHeight() / 2);
    }

    private static int measureExaclty(int value) {
        return MeasureSpec.makeMeasureSpec(value, MeasureSpec.EXACTLY);
    }

    private int getUnitsW() {
        return isNarrow() ? 1 : 2;
    }

    private int getUnitsH() {
        return 2;
    }

    private boolean isNarrow() {
        return mNarrowMode && !mEditMode;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mFullscreenWidgetData == null) {
            layoutDefault(l, t);
        } else {
            // On the first layout with a fullscreen item already set, everything is laid out, the
            // item is centered and the shade shown once before the fullscreen layout below.
            if (mFirstLayout) {
                layoutDefault(l, t);
                centerAt(mFullscreenWidgetData, false);
                showPlaceholderAsShade();
                mFirstLayout = false;
            }

            if (mBlockFsLayout) {
                return;
            }

            TabletWidgetView child = mWidgets.get(mFullscreenWidgetData);
            child.bringToFront();
            // Closing sizes the widget back to its grid span; opening uses the full size measured
            // in onMeasure.
            int wght = mFullscreenClosing ?
                    getChildDimension(mFullscreenWidgetData.xSpanView, mCellWidth, mHorizontalGap) :
                    child.getMeasuredWidth();
            int hght = mFullscreenClosing ?
                    getChildDimension(mFullscreenWidgetData.ySpan, mCellHeight, mVerticalGap) :
                    child.getMeasuredHeight();

            // A prepared but unstarted animator is started here once the new bounds are known; a
            // running one is left alone so repeated layouts do not restart it.
            if (mFullscreenAnimator != null) {
                if (!mFullscreenAnimator.isRunning()) {
                    child.layout(l, t, l + wght, t + hght);
                    updateTranslations(true);
                    mFullscreenAnimator.setupEndValues();
                    mFullscreenAnimator.start();
                }
            } else {
                child.layout(l, t, l + wght, t + hght);
            }
        }
        // Any size or position change jumps translations to their targets without animation.
        if (changed) {
            updateTranslations(false);
        }
    }

    /**
     * Sets each widget's target translation: its cell, or the scroll position and top edge for the
     * open fullscreen widget. A running change animation is cancelled first so a new animated run
     * starts from the current state.
     */
    private void updateTranslations(boolean withAnimation) {
        if (withAnimation) {
            mChangeAnimator.cancel();
        }
        updateViewCoordinates();

        for (GridData<TabletWidget> data : getAdapterData()) {
            boolean fs = mFullscreenWidgetData == data && !mFullscreenClosing;
            float x = fs ? mScrollProvider.getScrollPosition() : getComponentLeft(data);
            float y = fs ? 0 : getComponentTop(data);

            TabletWidgetView view = mWidgets.get(data);
            final TranslationHolder holder = view.getTranslationHolder();

            holder.setFutureTranslation(x, y);

            // The placeholder gets the dragged widget's target, marking where the widget would
            // land.
            if (mDragnDropHelper.getDragChild() == view) {
                mPlaceholderView.getTranslationHolder().setFutureTranslation(x, y);
            }
        }

        if (withAnimation) {
            mChangeAnimator.start();
        } else {
            mChangeAnimator.updateToEndState();
        }
    }

    /**
     * Narrow mode stacks items down columns of unitsH rows: if the previous item is at column 0,
     * row 0 with ySpan 1, an item of ySpan 1 goes to row 1, and a next item of ySpan 2 overflows
     * (1 + 1 + 2 = 4 > 2) and starts column 1 at row 0. Otherwise the model positions are copied
     * unchanged.
     */
    private void updateViewCoordinates() {
        boolean narrow = isNarrow();
        int unitsW = getUnitsW();
        int unitsH = getUnitsH();
        GridData<TabletWidget> previous = mGridDataDummy;
        for (GridData<TabletWidget> data : getAdapterData()) {
            if (narrow) {
                int nextVerticalPos = previous.yPosView + previous.ySpan;
                boolean nextColumn = nextVerticalPos + data.ySpan > unitsH;
                if (nextColumn) {
                    data.xPosView = previous.xPosView + 1;
                    data.yPosView = 0;
                } else {
                    data.xPosView = previous.xPosView;
                    data.yPosView = nextVerticalPos;
                }
                data.xSpanView = Math.min(unitsW, data.xSpan);
            } else {
                data.xPosView = data.xPos;
                data.yPosView = data.yPos;
                data.xSpanView = data.xSpan;
            }
            previous = data;
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        invalidateViews();
    }

    public void setEditMode(boolean editMode) {
        // Re-enables the custom drawing order that showPlaceholderAsShade turns off, and recolors
        // the placeholder for drag use.
        setChildrenDrawingOrderEnabled(true);

        mPlaceholderView.setEditMode();
        mDragnDropHelper.setEnabled(editMode);
        mEditMode = editMode;
        for (TabletWidgetView view : mWidgets.values()) {
            view.setEditMode(editMode);
        }
        updateTranslations(true);
    }

    @Override
    public void remove(TabletWidgetView view) {
        if (!mChangeAnimator.isRunning()) {
            // removal is ignored while the change animation is running
            mAdapter.remove(view.getData(), true);
        }
    }

    /**
     * Stops each widget's content before removing the views; the placeholder is removed too, and
     * createViews adds it back.
     */
    @Override
    public void removeAllViews() {
        for (TabletWidgetView view : mWidgets.values()) {
            view.getData().data.stop();
        }
        super.removeAllViews();
        mWidgets.clear();
    }

    public void setScrollProvider(ScrollProvider scrollProvider) {
        this.mScrollProvider = scrollProvider;
    }

    /**
     * Detaches the old observer first so callbacks from the previous adapter no longer reach this
     * view.
     */
    public void setAdapter(final TabletGridViewAdapter adapter) {
        if (this.mAdapter != null) {
            this.mAdapter.setDataSetObserver(null);
        }
        removeAllViews();
        this.mAdapter = adapter;
        if (adapter == null) {
            return;
        }
        adapter.setDataSetObserver(new TabletGridViewAdapter.DataSetObserver<TabletWidget>() {
            @Override
            public void onDelete(final GridData<TabletWidget> data, Runnable onFinish) {
                TabletWidgetView target = mWidgets.remove(data);
                removeView(target.getDeleteButton());
                withListener(new DeleteAnimator(target, TabletGridView.this, false, onFinish), mAnimListener).start();
                updateTranslations(true);
            }

            @Override
            public void onInsert(final GridData<TabletWidget> data) {
                addChildByData(data, true);
                updateTranslations(false);
                // Centering on the new widget is posted to the view's handler, so it runs after
                // this callback returns.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        centerAt(data, true);
                    }
                });
            }

            @Override
            public void onMove(GridData<TabletWidget> data) {
                updateTranslations(true);
            }

            @Override
            public void onStateRestored() {
                // Drops any fullscreen state, marking it as closing, then rebuilds every view from
                // the restored data.
                if (mFullscreenAnimator != null) {
                    mFullscreenAnimator.cancel();
                }
                mFullscreenWidgetData = null;
                mFullscreenAnimator = null;
                mFullscreenClosing = true;
                removeAllViews();
                createViews();
            }
        });
        createViews();
    }

    @Override
    public Collection<DraggableView> getViews() {
        HashSet<DraggableView> result = new HashSet<DraggableView>(mWidgets.values());
        if (mDragnDropHelper.getDragChild() != null) {
            result.add(mPlaceholderView);
        }

        return result;
    }

    @Override
    public boolean isExcluded(DraggableView child) {
        return mDragnDropHelper.getDragChild() == child;
    }

    @Override
    public void invalidateViews() {
        if (mFullscreenAnimator == null) {
            mScrollProvider.invalidate();
        }
    }

    int getCellWidth() {
        return mCellWidth;
    }

    int getCellHeight() {
        return mCellHeight;
    }

    /**
     * Drawing layers in order; next wraps from BUTTON back to PLACEHOLDER.
     */
    private enum DrawingState {
        PLACEHOLDER, WIDGETS, BUTTON;

        public static DrawingState next(DrawingState current) {
            DrawingState[] values = values();
            return values[(current.ordinal() + 1) % values.length];
        }
    }

    /**
     * Serves both as the drop marker while dragging and as the dimming shade in fullscreen,
     * switched by its two color setters; it starts hidden and draws on a hardware layer.
     */
    private static class PlaceholderView extends View implements DraggableView {
        private final TranslationHolder mTranslationHolder;

        public PlaceholderView(Context context) {
            super(context);
            setVisibility(GONE);
            mTranslationHolder = new TranslationHolder(this);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public TranslationHolder getTranslationHolder() {
            return mTranslationHolder;
        }

        public void setEditMode() {
            setBackgroundColor(0x37CCCCCC);
        }

        public void setFadeMode() {
            setBackgroundColor(0x80000000);
        }
    }

    /**
     * Scales its view uniformly on both axes by the animated value, listening to its own updates.
     */
    private static class CommonAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        protected final View mAnimationView;
        protected final ViewGroup mParent;

        public CommonAnimator(View animationView, ViewGroup parent) {
            mAnimationView = animationView;
            mParent = parent;
            addUpdateListener(this);
        }

        protected void animate(float animatedValue) {
            mAnimationView.setScaleX(animatedValue);
            mAnimationView.setScaleY(animatedValue);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator va) {
            animate((Float) va.getAnimatedValue());
        }
    }

    private static class AddAnimator extends CommonAnimator {
        public AddAnimator(View animationView, ViewGroup parent) {
            super(animationView, parent);
            setFloatValues(0, 1);
            // Applying scale 0 at once keeps the new view from showing at full size before the
            // animation starts.
            animate(0);
        }
    }

    /**
     * Scales from 1 to 0; unless fake, the end removes the view from the parent and then runs
     * onFinish when one is given.
     */
    private static class DeleteAnimator extends CommonAnimator {
        public DeleteAnimator(View animationView, ViewGroup parent, final boolean fake, final Runnable onFinish) {
            super(animationView, parent);
            setFloatValues(1, 0);
            addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!fake) {
                        mParent.removeView(mAnimationView);
                        if (onFinish != null) {
                            onFinish.run();
                        }
                    }
                }
            });
        }
    }

    private class DragAndDropHelperImpl extends DragAndDropHelper<TabletWidgetView> {
        public DragAndDropHelperImpl(Context context, View listener) {
            super(context, listener);
        }

        @Override
        protected void afterStopDragging() {
            updateTranslations(true);
            mPlaceholderView.setVisibility(GONE);
        }

        @Override
        protected void afterStartDragging(final TabletWidgetView drag, float projection, float xx, final int x, int y) {
            int width = mScrollProvider.getViewportWidth();

            int dragSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            mLeftBound = Math.min(x - dragSlop, width / 3);
            mRightBound = Math.max(x + dragSlop, width * 2 / 3);

            mPlaceholderView.setTop(drag.getTop());
            mPlaceholderView.setLeft(drag.getLeft());
            mPlaceholderView.setRight(drag.getRight());
            mPlaceholderView.setBottom(drag.getBottom());
            mPlaceholderView.setTranslationX(drag.getTranslationHolder().getFutureX());
            mPlaceholderView.setTranslationY(drag.getTranslationHolder().getFutureY());

            mPlaceholderView.setVisibility(VISIBLE);
            updateTranslations(true);
        }

        protected void onMove(final TabletWidgetView drag, MotionEvent ev) {
            // Rounds the view position to the nearest cell: x 700 with cell width 300 gives (700 +
            // 150) / 300 = 2.
            int newXCoordinate = (int) (drag.getX() + mCellWidth / 2) / mCellWidth;
            int newYCoordinate = (int) (drag.getY() + mCellHeight / 2) / mCellHeight;

            final GridData<TabletWidget> swapTarget = mAdapter.getData(newXCoordinate, newYCoordinate);
            if (swapTarget == null || swapTarget != drag.getData()) {
                mAdapter.move(drag.getData(), newXCoordinate, newYCoordinate);
            }

            int motionX = (int) ev.getRawX();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            adjustScrollBounds(motionX, screenWidth);
            int scrollX = 0;
            // Auto-scroll grows with depth into the edge zone: screen 1200 and right bound 800
            // give 4 px per move past 800 and 10 px past 1000; a left bound of 400 gives -4 below
            // 400 and -10 below 200.
            if (motionX > mRightBound) {
                scrollX = motionX > (screenWidth + mRightBound) / 2 ? 10 : 4;
            } else if (motionX < mLeftBound) {
                scrollX = motionX < mLeftBound / 2 ? -10 : -4;
            }
            if (scrollX != 0) {
                mScrollProvider.scrollXBy(scrollX);
            }
        }
    }

    /**
     * Implemented by the scrolling container; getScrollPosition and getViewportWidth are in the
     * same pixel space as the grid's translations.
     */
    interface ScrollProvider {
        void scrollXBy(int scroll);

        int getScrollPosition();

        int getViewportWidth();

        void invalidate();

        void centerXAt(int x, boolean animated);
    }
}
