/*
 * Adds state for a timed expand animation to the shared navigation list adapter, and hides empty
 * section headers. setupAnimationItems stores the range, direction and callback, then posts one
 * end runnable after EXPAND_ANIMATION_DURATION. That runnable runs the caller's callback and, for
 * a backward animation, clears the state. getView records a row height while that field is unset.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationAdapter;

public  class CosmosNavigationAdapter extends NavigationAdapter {

    /**
     * The item view holder uses the same value as its expand icon rotation time, so both take 300
     * ms.
     */
    public static final long EXPAND_ANIMATION_DURATION = 300;

    private int mFrom;
    private int mCount;
    private int mHeight;
    private int mResId;
    private boolean mForward;

    private Runnable mExternalRunnable;
    private Runnable mAnimationEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (mExternalRunnable != null) {
                mExternalRunnable.run();
            }
            // The state of a forward animation is kept after the callback; only a backward one
            // clears it, after the callback has run.
            if (!mForward) {
                resetAnimation();
            }
        }
    };

    public CosmosNavigationAdapter(Context context, int resource, UIEventListener listener) {
        super(context, resource, listener);
        resetAnimation();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Only while mHeight is still -1, this takes the first laid-out row height minus one. For
        // example, a 49 px row stores 48, and later rows do not change it.
        if (v.getHeight() > 0 && mHeight < 0) {
            mHeight = v.getHeight() - 1;
        }
        return v;
    }

    public void resetAnimation() {
        // -1 marks each field as unset.
        mFrom = -1;
        mCount = -1;
        mHeight = -1;
        mExternalRunnable = null;
    }

    public void setupAnimationItems(int fromIndex, int count, int res, boolean forward, Runnable runnable) {
        // A zero count keeps the earlier state and posts nothing.
        if (count == 0) {
            return;
        }
        this.mFrom = fromIndex;
        this.mCount = count;
        mForward = forward;
        mHeight = -1;
        this.mResId = res;
        this.mExternalRunnable = runnable;

        // Run the end callback once the expand animation duration has passed.
        getHandler().postDelayed(mAnimationEndRunnable, EXPAND_ANIMATION_DURATION);
    }

    @Override
    protected boolean visibleSection(Object object) {
        // Empty string sections are hidden
        return !(object instanceof String)
                || !((String) object).isEmpty();
    }
}
