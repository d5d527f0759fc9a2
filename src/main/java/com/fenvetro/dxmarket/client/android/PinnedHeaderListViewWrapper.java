/*
 * A FrameLayout that hosts a PinnedHeaderListView and draws its pinned header as an overlay child
 * aligned to the top. The first child added becomes the list, and the wrapper registers itself as
 * that list's callback. The list then supplies the header view and vertical shifts. mShift keeps
 * the current offset so it can be applied again after each layout pass.
 */
package com.fenvetro.dxmarket.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PinnedHeaderListViewWrapper extends FrameLayout implements PinnedHeaderListView.PinnedHeaderStateCallback
{
    /**
     * The header's offset in pixels from the top: 0 means flush with the top, and a negative value
     * means pushed up.
     */
    private int mShift = 0;

    private PinnedHeaderListView mListView;
    private View mHeaderView;

    public PinnedHeaderListViewWrapper(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public PinnedHeaderListViewWrapper(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    
    public PinnedHeaderListViewWrapper(Context context)
    {
        super(context);
        init();
    }
    
    private void init()
    {
        //the first added child is taken as the wrapped list view
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override public void onChildViewRemoved(View parent, View child) { }
            
            @Override public void onChildViewAdded(View parent, View child)
            {
                // Only the first child counts; the header added later also fires this callback but
                // is ignored because mListView is already set.
                if (mListView == null)
                {
                    // The first child must be a PinnedHeaderListView, or the cast throws.
                    mListView = (PinnedHeaderListView) child;
                    mListView.setPinnedHeaderStateCallback(PinnedHeaderListViewWrapper.this);
                }
            }
        });
    }
    
    public static PinnedHeaderListViewWrapper wrap(Context context, PinnedHeaderListView listView)
    {
        final PinnedHeaderListViewWrapper w = new PinnedHeaderListViewWrapper(context);
        w.addView(listView);
        return w;
    }
    

    /**
     * Layout returns the header to the top, so the pending shift is applied again afterwards.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        //do it last to avoid being overridden by FrameLayout implementation
        if (mHeaderView != null)
        {
            // Layout puts the header back at the top, so the whole mShift is applied again rather
            // than a difference.
            mHeaderView.offsetTopAndBottom(mShift);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void setPinnedHeaderView(View view)
    {
        // mListView is non-null here, because the list registers this callback only after it has
        // been stored as mListView.
        mHeaderView = view;

        //add header view to wrapper
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        addView(mHeaderView, lp);
        
        //call configure header view to make header to appear correctly
        mListView.configureHeaderView(mListView.getFirstVisiblePosition());
    }

    @Override public void shift(int newShift)
    {
        // Moves by the difference so that the total offset equals newShift. For example, going
        // from -10 to -25 moves the header by -15.
        mHeaderView.offsetTopAndBottom(newShift - mShift);
        mShift = newShift;
    }
}
