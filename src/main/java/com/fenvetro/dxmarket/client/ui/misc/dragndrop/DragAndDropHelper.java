/*
 * Drags one child view at a time inside a parent. A drag starts through startDragginOnTouch or
 * startDragging: the child scales up by 10%, comes to the front, blocks its grandparent from
 * intercepting touches, and the device vibrates briefly. The owning view must forward
 * onInterceptTouchEvent and onTouchEvent; moves keep the grabbed point under the finger, and up or
 * cancel ends the drag by reversing the scale animation. Heavy-UI edit mode starts with each drag
 * and stops 300 ms after the drag ends, unless a new drag starts first. Subclasses hook in through
 * beforeStartDragging, afterStartDragging, onMove and afterStopDragging.
 */
package com.fenvetro.dxmarket.client.ui.misc.dragndrop;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.UIUtils;

import java.util.Collection;
import java.util.HashMap;

public class DragAndDropHelper<T extends View & DraggableView> implements Animator.AnimatorListener {

    private static final float SCALE_FACTOR = 1.1f;
    private static final int STOP_HEAVY_OPER = 100;

    private final Vibrator mVibrator;
    /**
     * A Handler built with no arguments binds to the constructing thread's Looper, so the helper
     * must be created on a Looper thread.
     */
    private final Handler mHeavyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == STOP_HEAVY_OPER) {
                DXMarketApplication.stopHeavyUI(DXMarketApplication.EDIT_MODE);
            }
        }
    };
    private final View mParent;
    /**
     * Holds one animator per view. An entry stays while its shrink runs, so grabbing the same view
     * again reuses it; onAnimationEnd removes the entry afterwards.
     */
    private final HashMap<View, ScaleAnimator> mAnimators = new HashMap<View, ScaleAnimator>();
    private T mDragChild;
    /**
     * The grab offset inside the child, in pixels, truncated to int.
     */
    private int mDragPointX;
    private int mDragPointY;
    /**
     * Starts out false, so no touch is handled until setEnabled(true) is called.
     */
    private boolean mEnabled;

    public DragAndDropHelper(Context context, View parent) {
        mParent = parent;
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void doStopDragging() {
        stopDragging();
        // If a new drag starts within 300 ms, startHeavyOper removes this pending message, and
        // heavy mode stays on with no gap.
        mHeavyHandler.sendEmptyMessageDelayed(STOP_HEAVY_OPER, 300);
        afterStopDragging();
    }

    private void dragView(float x, float y) {
        // Worked example: a child grabbed at offset (20,30) with the finger at (200,150) is placed
        // at (180,120).
        mDragChild.setX(x - mDragPointX);
        mDragChild.setY(y - mDragPointY);
        mParent.invalidate();
    }

    /**
     * The map is keyed by mDragChild, so this must only be called while a drag child is set.
     */
    private ScaleAnimator getScaleAnimator() {
        ScaleAnimator scaleAnimator = mAnimators.get(mDragChild);
        if (scaleAnimator == null) {
            scaleAnimator = new ScaleAnimator(mDragChild, SCALE_FACTOR);
            mAnimators.put(mDragChild, scaleAnimator);
        }
        return scaleAnimator;
    }

    private void startHeavyOper() {
        mHeavyHandler.removeMessages(STOP_HEAVY_OPER);
        DXMarketApplication.startHeavyUI(DXMarketApplication.EDIT_MODE);
    }

    private void stopDragging() {
        if (mParent != null) {
            mParent.getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (mDragChild != null) {
            ValueAnimator scaleAnimator = getScaleAnimator();
            // The listener is attached only for the shrink, so onAnimationEnd drops the animator
            // once the view is back to size; startDragging removes it again before the grow.
            scaleAnimator.addListener(this);
            // reverse starts from the current animated value, so a drag that ends mid-grow shrinks
            // from the partial scale.
            scaleAnimator.reverse();

            // Cleared at once, so later touch events stop moving the view while it is still
            // shrinking.
            mDragChild = null;
        }

    }

    public T getDragChild() {
        return mDragChild;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation instanceof ScaleAnimator) {
            mAnimators.remove(((ScaleAnimator) animation).getView());
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are intercepted only during an active drag, so the parent's own onTouchEvent
        // then receives the rest of the gesture.
        if (!mEnabled || mDragChild == null) {
            return false;
        }

        if (ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_UP) {
            doStopDragging();
        }

        return true;
    }

    /**
     * Returns true whenever the helper is enabled, even with no drag in progress, which keeps the
     * gesture coming to the owning view.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnabled) {
            return false;
        }
        if (mDragChild != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN is handled like a move, so the child jumps under the finger at once.
                case MotionEvent.ACTION_MOVE:
                    dragView(ev.getX(), ev.getY());
                    onMove(mDragChild, ev);

                    break;
                case MotionEvent.ACTION_UP:
                    doStopDragging();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    doStopDragging();
                    break;
            }
            return true;
        }

        return true;
    }

    protected void afterStartDragging(T child, float touchX, float touchY, int touchRawX, int touchRawY) {

    }

    protected void afterStopDragging() {

    }

    protected boolean beforeStartDragging(T child) {
        return true;
    }

    protected void onMove(T child, MotionEvent event) {

    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        // Disabling the helper during a drag ends that drag.
        if (!mEnabled && mDragChild != null) {
            doStopDragging();
        }
    }

    /**
     * The first child, in the collection's iteration order, that UIUtils.checkPointInView accepts
     * for the touch point and rect gets dragged. Its grab offset is the touch position minus the
     * child's x and y.
     */
    public boolean startDragginOnTouch(MotionEvent ev, Collection<T> children, RectF rect) {
        int touchX = (int) ev.getX();
        int touchY = (int) ev.getY();
        for (T child : children) {
            if (UIUtils.checkPointInView(child, rect, touchX, touchY)) {
                startDragging(child, ev.getX() - child.getX(), ev.getY() - child.getY(), (int) ev.getRawX(), (int) ev.getRawY());
                return true;
            }
        }
        return false;
    }

    public void startDragging(T child, float dragPointX, float dragPointY, int touchRawX, int touchRawY) {
        // If the subclass vetoes, nothing happens: no scaling and no heavy mode.
        if (!beforeStartDragging(child)) {
            return;
        }
        mDragPointX = (int) dragPointX;
        mDragPointY = (int) dragPointY;
        startDragging(child);
        startHeavyOper();
        afterStartDragging(child, dragPointX, dragPointY, touchRawX, touchRawY);

    }

    private void startDragging(T child) {
        // Any drag already in progress ends first, and its child shrinks back, before the new
        // child is taken.
        stopDragging();
        mDragChild = child;
        ValueAnimator scaleAnimator = getScaleAnimator();
        scaleAnimator.removeListener(this);
        scaleAnimator.start();

        mDragChild.bringToFront();
        if (mParent != null) {
            mParent.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mVibrator != null) {
            // Vibrates for 50 ms; the vibrator is null when the system service is unavailable.
            mVibrator.vibrate(50);
        }

    }

    /**
     * Moves a view's scale from the values captured at construction to those values times scale,
     * over 100 ms. Running forward grows the view, and reverse shrinks it back.
     */
    private static class ScaleAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

        private final float fromX;
        private final float fromY;
        private final float toX;
        private final float toY;
        private final View view;

        public ScaleAnimator(View view, float scale) {
            setFloatValues(0f, 1f);
            setDuration(100);
            this.view = view;

            fromX = view.getScaleX();
            fromY = view.getScaleY();
            toX = fromX * scale;
            toY = fromY * scale;

            addUpdateListener(this);
        }

        private void animate(float value) {
            view.setScaleX(fromX + (toX - fromX) * value);
            view.setScaleY(fromY + (toY - fromY) * value);
            view.invalidate();
            // The parent is invalidated as well, because scaled content can extend past the view's
            // own bounds.
            if (view.getParent() instanceof View) {
                ((View) view.getParent()).invalidate();
            }
        }

        @Override
        public void end() {
            // After end(), the view is put back at its starting scale whichever direction was
            // running.
            super.end();
            animate(0);
        }

        public View getView() {
            return view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            animate((Float) animation.getAnimatedValue());
        }
    }

}
