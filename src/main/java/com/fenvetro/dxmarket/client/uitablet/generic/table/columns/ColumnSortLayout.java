/*
 * Lays out an editor for table columns: a grid of chosen columns at the top, then a divider line,
 * then a centered flow of unused columns, then a hint text. Every child is laid out at the origin
 * and placed only by translation. updateTranslation computes the target positions from the
 * adapter, and the TranslationAnimator moves the views there. Drags go through a DragAndDropHelper
 * whose moves call adapter.move or adapter.free. The adapter reports back through dataChanged,
 * which recomputes the positions. The adapter writes its state to the data holder once a drop
 * animation ends without being canceled.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table.columns;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.dragndrop.DragAndDropHelper;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.DraggableView;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.TranslationAnimator;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.TranslationHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.library.R;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class ColumnSortLayout extends ViewGroup implements ColumnSortLayoutAdapter.DataSetObserver,
        TranslationAnimator.TranslatedViewProvider {
    /**
     * Implements DraggableView so that getViews can include it and the animator can move it
     * together with the item views.
     */
    private static final class HintView extends TextView implements DraggableView {
        private final TranslationHolder mTranslationHolder;

        public HintView(Context context) {
            super(context);

            mTranslationHolder = new TranslationHolder(this);

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            setTextColor(getResources().getColor(R.color.column_sorting_hint));
            setText(R.string.column_setup_hint);
        }

        @Override
        public TranslationHolder getTranslationHolder() {
            return mTranslationHolder;
        }
    }

    /**
     * Running cursor for one placement pass: row counts the rows in the free area, lastRight is
     * the x where the next item starts, and top is the top edge of the area.
     */
    private static final class LayoutHelper {
        int row;
        int lastRight;
        int top;

        public LayoutHelper(int lastRight, int top) {
            this.lastRight = lastRight;
            this.top = top;
        }
    }

    /**
     * One-pixel divider between the setup area and the free area, positioned by translation like
     * the item views.
     */
    private static final class LineView extends View implements DraggableView {
        private final TranslationHolder mTranslationHolder;

        public LineView(Context context) {
            super(context);

            mTranslationHolder = new TranslationHolder(this);

            setBackgroundResource(R.color.column_sorting_divider);

            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public TranslationHolder getTranslationHolder() {
            return mTranslationHolder;
        }
    }
    
    /**
     * One item view per column, covering both free and setup columns. setAdapter fills it.
     */
    private final HashMap<DataColumn, ColumnItemView> mChildren = new HashMap<DataColumn, ColumnItemView>();
    private final DragAndDropHelper<ColumnItemView> mDragnDropHelper;
    private final RectF mTempRect = new RectF();
    private ColumnSortLayoutAdapter mAdapter;
    /**
     * The height computed by the last updateTranslation, which onMeasure reports. mSetupAreaHeight
     * is the y above which a drag counts as a drop into the setup grid.
     */
    private int mDesiredHeight;
    private int mSetupAreaHeight;

    private int mHGap;
    private int mOverlap;
    private int mVGap;
    private int mHPadding;

    /**
     * Width of one grid cell, derived in onMeasure from the layout width and the adapter's cell
     * count per row.
     */
    private int mCellWidth;
    private LineView mLineView;
    private HintView mHintView;
    /**
     * Background strips behind the setup rows, indexed by row. Slot 0 is created in the
     * constructor and the other slots on demand. Setup rows index these five-slot arrays, so row
     * numbers must stay below five. mImageRowsSize holds each strip's width for the next measure
     * pass.
     */
    private View[] mRowViews = new View[5];
    private int[] mImageRowsSize = new int[5];
    private TranslationAnimator mAnimator;
    /**
     * Set when a drag ends. The animator listener then writes the adapter state to the data holder
     * once the animation completes.
     */
    private boolean mPendingDataUpdate = false;

    private boolean mFirstLayout = true;

    private static void alignCenter(Set<DraggableView> row, int layoutWidth, int contentWidth) {
        // Adds half the unused width, computed with integer division, to each view's pending x.
        // Example: a layout of 800 with content of 500 gives an offset of 150.
        float offset = (layoutWidth - contentWidth) / 2;
        for (DraggableView view : row) {
            TranslationHolder holder = view.getTranslationHolder();
            holder.setFutureTranslation(holder.getFutureX() + offset, holder.getFutureY());
        }
    }

    private static boolean isICS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    private static int measureExactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }
    
    public ColumnSortLayout(Context context) {
        super(context);

        mDragnDropHelper = new DragAndDropHelperImpl(context, this);
        mDragnDropHelper.setEnabled(true);

        Resources resources = context.getResources();
        mVGap = resources.getDimensionPixelSize(R.dimen.table_setup_vertical_gap);
        mHGap = resources.getDimensionPixelSize(R.dimen.table_setup_horizontal_gap);
        mOverlap = resources.getDimensionPixelSize(R.dimen.table_setup_columns_overlap);
        mHPadding = resources.getDimensionPixelSize(R.dimen.table_setup_horizontal_padding);

        mLineView = new LineView(context);
        addView(mLineView);

        mHintView = new HintView(context);
        addView(mHintView);

        View header = new View(context);
        header.setBackgroundResource(R.drawable.comb_right);
        addView(header);
        mRowViews[0] = header;

        mAnimator = new TranslationAnimator(this);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Records whether the current run was canceled, because Android also calls
            // onAnimationEnd after a cancel.
            boolean animationCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                animationCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!animationCanceled) {
                    // A canceled run leaves the flag set, so the data holder is updated after the
                    // next run that completes.
                    if (mPendingDataUpdate) {
                        mPendingDataUpdate = false;
                        mAdapter.updateDataHolder();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animationCanceled = false;
            }
        });
    }

    private int getStartLeft() {
        return mHPadding;
    }
    
    private ColumnItemView newView(GridData<DataColumn> data) {
        ColumnItemView view = new ColumnItemView(getContext());
        view.setData(data);
        return view;
    }

    /**
     * Computes target translations for the setup items, the row strips, the divider, the free
     * items and the hint, in that order. With animate set, the running animation is canceled and a
     * new one is started; otherwise the views jump to their targets. The method also recomputes
     * mDesiredHeight and asks for a new layout when that height differs from the current one.
     */
    private void updateTranslation(boolean animate) {
        if (animate) {
            mAnimator.cancel();
        }

        // The local names differ from the fields: hGap is the outer padding, used here as the
        // spacing between free items, and hStep is the field mHGap.
        final int hGap = mHPadding;
        final int vGap = mVGap;
        final int hStep = mHGap;
        final int itemSize = mCellWidth;

        int startLeft = getStartLeft();
        
        Collection<ColumnItemView> children = mChildren.values();
        if (children.isEmpty()) {
            return;
        }
        // ColumnItemView forces one shared height, so any child gives the row height.
        final int rowHeight = children.iterator().next().getMeasuredHeight();

        int lastRow = 0;

        mRowViews[lastRow].setBackgroundResource(R.drawable.table_header_background);
        LayoutHelper helper = new LayoutHelper(startLeft, vGap);
        Iterable<GridData<DataColumn>> setupItems = mAdapter.getSetupItems();
        // xPos is the row and yPos the cell within it. Example: rowHeight 40, vGap 8, cell 150,
        // mHGap 10, overlap 4, padding 20: an item at xPos 1, yPos 2 gets top 8 + 48 = 56 and left
        // 20 + 2 * 156 = 332.
        for (GridData<DataColumn> data : setupItems) {
            final ColumnItemView view = mChildren.get(data.data);
            int xPos = data.xPos;
            int top = helper.top + xPos * (rowHeight + vGap);
            int left = helper.lastRight + data.yPos * (itemSize + hStep - mOverlap);
            // The view under the finger keeps its drag position; only the other views get new
            // targets.
            if (view != mDragnDropHelper.getDragChild()) {
                view.setLevel(ColumnItemView.LEVEL_SETUP);
                view.getTranslationHolder().setFutureTranslation(left, top);
            }
            // When the row number changes, the previous strip gets its final drawable and the full
            // width, and a strip for the new row is created if needed. The new strip is inserted
            // at index 0 so it draws behind the items.
            if (lastRow != xPos) {
                mImageRowsSize[lastRow] = getWidth();
                mRowViews[lastRow].setBackgroundResource(lastRow == 0 ? R.drawable.comb_right : R.drawable.comb_both);
                if (mRowViews[xPos] == null) {
                    View comb = new View(getContext());
                    addView(comb, 0);
                    mRowViews[xPos] = comb;
                }
                lastRow = xPos;
            }

            View comb = mRowViews[lastRow];
            comb.setBackgroundResource(lastRow == 0 ? R.drawable.table_header_background : R.drawable.comb_left);
            comb.setTranslationY(top);
            // The strip of the current row ends at the right edge of its last item, clipped to the
            // layout width.
            mImageRowsSize[lastRow] = Math.min(left + view.getWidth(), getWidth()) - 1;

            mSetupAreaHeight = top + rowHeight;
        }
        // One extra empty row is kept below the last setup row, giving room to drop a column into
        // a new row.
        mSetupAreaHeight += rowHeight + vGap;
        // The divider starts two gaps in and is measured four gaps narrower than the layout, so it
        // is centered.
        mLineView.getTranslationHolder().setFutureTranslation(hStep + hStep, mSetupAreaHeight);

        mDesiredHeight = mSetupAreaHeight + vGap;
        // Strips for rows that no longer hold any items are removed.
        for (int i = lastRow + 1; i < mRowViews.length; i++) {
            removeView(mRowViews[i]);
            mRowViews[i] = null;
        }

        Set<DraggableView> row = new HashSet<DraggableView>();
        int layoutWidth = getMeasuredWidth();
        helper = new LayoutHelper(startLeft, mDesiredHeight);
        int contentWidth = 0;
        TreeSet<DataColumn> freeItems = mAdapter.getFreeItems();
        for (DataColumn data : freeItems) {
            ColumnItemView view = mChildren.get(data);
            final int width = view.getMeasuredWidth();
            int right = helper.lastRight + width;
            // An item wraps to a new row when its right edge would pass the layout width minus one
            // cell width. The finished row is centered before the wrap.
            if (right > layoutWidth - itemSize) {
                alignCenter(row, layoutWidth, contentWidth);
                contentWidth = 0;
                row.clear();
                helper.row++;
                helper.lastRight = startLeft;
                right = helper.lastRight + width;
            }
            row.add(view);
            int top = helper.top + helper.row * (rowHeight + vGap);
            if (view != mDragnDropHelper.getDragChild()) {
                view.setLevel(ColumnItemView.LEVEL_FREE);
                view.getTranslationHolder().setFutureTranslation(helper.lastRight, top);
            }
            helper.lastRight = right + hGap;
            // contentWidth includes the gap after each item, and alignCenter splits that extra
            // width evenly between both sides.
            contentWidth += width + hGap;
            mDesiredHeight = top + rowHeight + vGap;
        }
        alignCenter(row, layoutWidth, contentWidth);
        // With no free columns the difference is only vGap, so an empty row is still reserved as a
        // drop area below the divider.
        if (mDesiredHeight - mSetupAreaHeight < rowHeight) {
            mDesiredHeight += rowHeight + vGap;
        }
        mHintView.getTranslationHolder().setFutureTranslation(0, mDesiredHeight);
        // The hint is centered using its current laid-out width.
        alignCenter(Collections.singleton((DraggableView) mHintView), layoutWidth, mHintView.getWidth());
        mDesiredHeight += mHintView.getHeight() + vGap;
        // onMeasure reports mDesiredHeight, so a changed height needs another measure and layout
        // pass.
        if (mDesiredHeight != getHeight()) {
            requestLayout();
        }
        if (animate) {
            mAnimator.start();
        } else {
            mAnimator.updateToEndState();
        }
    }

    @Override
    public void dataChanged() {
        updateTranslation(true);
    }

    public int getDesiredHeight() {
        return mDesiredHeight;
    }

    @Override
    public Collection<? extends DraggableView> getViews() {
        // The animator moves the item views, the divider and the hint. The row strips get their
        // translation directly and are not animated.
        HashSet<DraggableView> result = new HashSet<DraggableView>(mChildren.values());
        result.add(mLineView);
        result.add(mHintView);
        return result;
    }

    @Override
    public void invalidateViews() {
        if (isICS()) {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.invalidateChild(this, null);
        }
    }

    @Override
    public boolean isExcluded(DraggableView view) {
        // The view being dragged is kept out of the animation while it follows the touch.
        return mDragnDropHelper.getDragChild() == view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean stopDragging = mDragnDropHelper.onInterceptTouchEvent(ev);
        // Returns true if the helper reports a drag event. Otherwise it returns whether a touch on
        // one of the item views starts a new drag, with mTempRect passed as a reusable rectangle.
        return stopDragging ? stopDragging : mDragnDropHelper.startDragginOnTouch(ev, mChildren.values(), mTempRect);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Every child sits at the origin; only its translation decides where it appears.
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        if (changed) {
            // The first layout places the views at once; later layout changes animate them.
            updateTranslation(!mFirstLayout);
            mFirstLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = getMeasuredWidth();
        final int hPadding = mHPadding;
        // The padded width is split into maxY cells and one gap per cell is subtracted. Example:
        // width 1000, padding 20, maxY 6 and gap 10 give 960 / 6 - 10 = 150. The adapter must be
        // set before the first measure.
        mCellWidth = (w - hPadding - hPadding) / mAdapter.getMaxY() - mHGap;

        mLineView.measure(measureExactly(getMeasuredWidth() - mHGap * 4), measureExactly(1));
        mHintView.measure(0, 0);
        int rowHeight = 0;
        for (ColumnItemView view : mChildren.values()) {
            GridData<DataColumn> gridData = view.getData();
            int ySpan = gridData.ySpan;
            int maxWidth = ySpan * mCellWidth + (ySpan - 1) * mHGap; // (ySpan - 1) * mHGap for gaps between neighbouring columns
            // The width is exact and the height is left unspecified, then fixed by ColumnItemView.
            // Example: a cell of 150 and a gap of 10 make a two-cell column 310 wide.
            view.measure(measureExactly(maxWidth), 0);
            rowHeight = view.getMeasuredHeight();
        }
        for (int i = 0; i < mRowViews.length; i++) {
            View rowView = mRowViews[i];
            if (rowView == null) {
                continue;
            }
            // The strips use the widths stored by the last updateTranslation and the shared row
            // height.
            rowView.measure(measureExactly(mImageRowsSize[i]), measureExactly(rowHeight));
        }

        // The height is the one computed by the last updateTranslation, not the parent spec.
        setMeasuredDimension(getMeasuredWidth(), mDesiredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mDragnDropHelper.onTouchEvent(ev);
    }

    /**
     * Replaces all item views with new ones for the given adapter. Free columns get a placeholder
     * grid item at 0,0 that spans their size; setup columns reuse the adapter's grid items.
     * Positions are assigned later, when layout runs updateTranslation.
     */
    public void setAdapter(ColumnSortLayoutAdapter adapter) {
        mAdapter = adapter;
        adapter.setDataSetObserver(this);
        for (ColumnItemView old : mChildren.values()) {
            removeView(old);
        }
        mChildren.clear();
        for (DataColumn data : adapter.getFreeItems()) {
            GridData<DataColumn> empty = new GridData<DataColumn>(data, 0, 0, 1, data.getSize());
            ColumnItemView view = newView(empty);
            addView(view);
            mChildren.put(data, view);
        }
        for (GridData<DataColumn> empty : adapter.getSetupItems()) {
            ColumnItemView view = newView(empty);
            addView(view);
            mChildren.put(empty.data, view);
        }
        requestLayout();
    }

    private class DragAndDropHelperImpl extends DragAndDropHelper<ColumnItemView> {
        public DragAndDropHelperImpl(Context context, View view) {
            super(context, view);
        }

        @Override
        protected void afterStopDragging() {
            // The dropped view is no longer excluded, so this pass also gives it a target. The
            // data holder update waits for the animation to end.
            updateTranslation(true);
            mPendingDataUpdate = true;
        }

        @Override
        protected void afterStartDragging(ColumnItemView child, float x, float y, int left, int top) {
            child.setLevel(ColumnItemView.LEVEL_SELECTED);
        }

        @Override
        protected boolean beforeStartDragging(ColumnItemView child) {
            // The title column can never be picked up.
            return mAdapter.isMovable(child.getData());
        }

        @Override
        protected void onMove(ColumnItemView dragChild, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Pointer positions outside this view are ignored, so the item stays where it was last
            // placed.
            if (x < 0 || x > ColumnSortLayout.this.getWidth() || y < 0 || y > ColumnSortLayout.this.getHeight()) {
                return;
            }
            
            if (y < mSetupAreaHeight) {
                // Above the setup boundary, x picks the cell and y the row. Example: padding 20,
                // cell 150 and gap 10 map x 400 to (400 - 20) / 160 = 2.
                int horizontalPos = (x - getStartLeft()) / (mCellWidth + mHGap);
                int verticalPos = y / (dragChild.getHeight() + mVGap);
                GridData<DataColumn> dropItem = mAdapter.getData(verticalPos, horizontalPos);
                // Nothing happens while the pointer stays over this item's own cell. Otherwise,
                // including an empty or out-of-range cell, the adapter relocates the item.
                if (dropItem == null || dropItem != dragChild.getData()) {
                    mAdapter.move(dragChild.getData(), verticalPos, horizontalPos);
                }
            } else {
                // Anywhere below the boundary, the column goes back to the free set.
                mAdapter.free(dragChild.getData());
            }
        }
    }
}
