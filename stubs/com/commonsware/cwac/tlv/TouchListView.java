package com.commonsware.cwac.tlv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Stand-in for CommonsWare's TouchListView (com.commonsware.cwac:tlv, not served): a ListView whose
 * rows are reordered by drag and drop. A long press on a row picks it up; while it follows the
 * finger, the picked row shrinks away and the row under the finger opens to the expanded height to
 * show where it will land; lifting the finger tells the drop listener the row's old and new
 * positions (a drop where it started, or cancelling, tells nothing). The list scrolls when the
 * finger is held near its top or bottom edge.
 */
public class TouchListView extends ListView {

    /**
     * Told where a dragged row was dropped; the listener moves the row in its data.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    private static final int DEFAULT_NORMAL_HEIGHT_DP = 48;
    private static final int DRAGGED_ALPHA = 180;

    /** Height of a row at rest, in pixels. */
    protected int mItemHeightNormal;
    /** Height of the row that opens to take a dragged row, in pixels. */
    protected int mItemHeightExpanded;

    private DropListener dropListener;
    private final Paint draggedPaint = new Paint();
    private Bitmap draggedImage;
    private int dragFrom = INVALID_POSITION;
    private int dragTo = INVALID_POSITION;
    private int touchY;
    private int grabOffset;

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeightNormal = Math.round(DEFAULT_NORMAL_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        mItemHeightExpanded = mItemHeightNormal * 2;
        draggedPaint.setAlpha(DRAGGED_ALPHA);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(view, position);
            }
        });
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchY = (int) ev.getY();
        }
        return isDragging() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchY = (int) ev.getY();
            }
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchY = (int) ev.getY();
                int position = pointToPosition(getWidth() / 2, touchY);
                if (position != INVALID_POSITION) {
                    dragTo = position;
                } else if (touchY < 0 || (getChildCount() > 0 && touchY < getChildAt(0).getTop())) {
                    dragTo = getFirstVisiblePosition();
                } else if (getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
                    dragTo = getCount() - 1;
                }
                scrollNearEdges();
                layoutRows();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int from = dragFrom;
                int to = dragTo;
                stopDrag();
                if (dropListener != null && from != to && to != INVALID_POSITION) {
                    dropListener.drop(from, to);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (isDragging()) {
            layoutRows();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (draggedImage != null) {
            canvas.drawBitmap(draggedImage, 0, touchY - grabOffset, draggedPaint);
        }
    }

    private boolean isDragging() {
        return dragFrom != INVALID_POSITION;
    }

    private boolean startDrag(View row, int position) {
        if (dropListener == null || row.getWidth() == 0 || row.getHeight() == 0) {
            return false;
        }
        draggedImage = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(draggedImage));
        grabOffset = touchY - row.getTop();
        dragFrom = position;
        dragTo = position;
        layoutRows();
        invalidate();
        return true;
    }

    private void stopDrag() {
        dragFrom = INVALID_POSITION;
        dragTo = INVALID_POSITION;
        if (draggedImage != null) {
            draggedImage.recycle();
            draggedImage = null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            setRowHeight(getChildAt(i), mItemHeightNormal, View.VISIBLE);
        }
        invalidate();
    }

    /**
     * The picked row is reduced to a sliver, the drop target opens, every other row is normal.
     */
    private void layoutRows() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            int position = first + i;
            View row = getChildAt(i);
            if (position == dragFrom) {
                setRowHeight(row, 1, View.INVISIBLE);
            } else if (position == dragTo) {
                setRowHeight(row, mItemHeightExpanded, View.VISIBLE);
            } else {
                setRowHeight(row, mItemHeightNormal, View.VISIBLE);
            }
        }
    }

    private static void setRowHeight(View row, int height, int visibility) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            row.setLayoutParams(params);
        }
        row.setVisibility(visibility);
    }

    private void scrollNearEdges() {
        int edge = getHeight() / 4;
        if (touchY < edge) {
            smoothScrollBy(-mItemHeightNormal / 4, 0);
        } else if (touchY > getHeight() - edge) {
            smoothScrollBy(mItemHeightNormal / 4, 0);
        }
    }
}
