/*
 * Frame layout that shows one child at a time, chosen by view id, and hides the others with GONE.
 * When switching from an earlier selection, it slides the incoming and outgoing children. The
 * selected id is saved in a Bundle that wraps the parent's state and is reapplied on restore.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class ViewSwitcher extends FrameLayout {
    private int visibleChildId;

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GONE children are measured too, so the layout's size does not change as children are
        // switched.
        this.setMeasureAllChildren(true);
    }

    public int getVisibleChildId() {
        return visibleChildId;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle savedState = (Bundle) state;
            int id = savedState.getInt("visibleChildId");
            // The saved child is applied before the parent state is restored, and the wrapped
            // parent state is then unwrapped and passed to super.
            setVisibleChild(id);
            state = savedState.getParcelable("parent");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle savedState = new Bundle();
        savedState.putInt("visibleChildId", visibleChildId);
        savedState.putParcelable("parent", parcelable);
        return savedState;
    }

    public void setVisibleChild(int id) {

        final Context context = getContext();
        final int oldId = visibleChildId;
        visibleChildId = id;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int viewId = view.getId();
            // id 0 means "no explicit child": the first child is shown
            if ((visibleChildId == 0 && i == 0) || viewId == visibleChildId) {
                // There is no slide-in when switching from id 0, as with the first selection after
                // creation. Going from A to B, A slides out to the right and B slides in from the
                // left.
                if (oldId != 0) {
                    view.clearAnimation();
                    view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                }
                view.setVisibility(VISIBLE);
            } else {
                if (viewId == oldId) {
                    view.clearAnimation();
                    view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
                }
                view.setVisibility(GONE);
            }
        }
        requestLayout();
    }
}
