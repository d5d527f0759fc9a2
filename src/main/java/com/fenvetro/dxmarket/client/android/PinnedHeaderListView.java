/*
 * A ListView that keeps a section header pinned at its top, driven by an adapter that implements
 * PinnedHeaderAdapter. Each data change reconfigures the header for the first visible position.
 * The adapter's state decides whether the header is hidden, shown, or pushed up and faded by the
 * next section. The list never adds the header to a layout itself; it hands the view and the
 * vertical shift to a PinnedHeaderStateCallback.
 */
package com.fenvetro.dxmarket.client.android;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView
{
    public interface PinnedHeaderAdapter
    {
        /**
         * These are the state codes that getPinnedHeaderState may return, and they are checked in
         * configureHeaderView.
         */
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        boolean isShowHeaders();
        int getPinnedHeaderState(int position);
        void configurePinnedHeader(View headerView, int position, int alpha);
    }

    private View mHeaderView;

    private PinnedHeaderStateCallback mCallback;

    static interface PinnedHeaderStateCallback
    {
        void setPinnedHeaderView(View view);
        void shift(int newShift);
    }

    private static final int MAX_ALPHA = 255;

    public PinnedHeaderListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The adapter must implement PinnedHeaderAdapter, or the cast throws ClassCastException; if no
     * header view is set, nothing happens.
     */
    public void configureHeaderView(int position)
    {
        if (mHeaderView == null)
            return;

        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter)getAdapter();
        if (!adapter.isShowHeaders())
        {
            mHeaderView.setVisibility(View.GONE);
            return; //nothing to configure
        }

        int state = adapter.getPinnedHeaderState(position);
        int shift = 0;
        int alpha = MAX_ALPHA;
        switch (state)
        {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderView.setVisibility(View.GONE);
                break;

            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                //nothing to correct
                break;

            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                if (getChildCount() > 0)
                {
                    int bottom = getChildAt(0).getBottom();
                    int headerHeight = mHeaderView.getHeight();
                    // Worked example: the first child's bottom is 30 and the header height is 40,
                    // so shift = -10 and alpha = 30*255/40 = 191 after integer division. If bottom
                    // is at least the height, the values stay 0 and 255.
                    if (bottom < headerHeight)
                    {
                        shift = bottom - headerHeight;
                        alpha = ((headerHeight + shift) * 255 / headerHeight);
                    }
                }

                break;

            default:
                // An unknown state returns here, so the second switch never runs for it.
                return; //unknown state, header is left untouched
        }

        switch (state)
        {
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                // The header is filled in first, then shifted, and made visible only after that.
                adapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mCallback != null)
                    mCallback.shift(shift);
                mHeaderView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Package-private, because it is called by the wrapper when the list is added to it.
     */
    void setPinnedHeaderStateCallback(PinnedHeaderStateCallback callback)
    {
        mCallback = callback;
        // A header set before the callback was attached is forwarded to it here.
        if (mHeaderView != null)
            mCallback.setPinnedHeaderView(mHeaderView);
    }

    public void setPinnedHeaderView(View headerView)
    {
        mHeaderView = headerView;
        if (mCallback != null)
            mCallback.setPinnedHeaderView(mHeaderView);
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        // The observer reconfigures the header from the first visible position each time the
        // adapter reports changed data.
        adapter.registerDataSetObserver(new DataSetObserver()
        {
            @Override public void onChanged()
            {
                configureHeaderView(getFirstVisiblePosition());
            }
        });

        super.setAdapter(adapter);
    }
}
