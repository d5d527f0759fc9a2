/*
 * Shows leverage rows and accepts only a LeverageAdapter, keeping the two click listeners itself
 * so they carry over when the adapter is replaced. setAdapter copies the stored listeners onto the
 * new adapter before attaching it, and each listener setter updates both the stored field and any
 * current adapter, so listeners and adapter can be set in either order. getSelectedItem and
 * selectActiveItem forward to the adapter and throw IllegalStateException until one is set.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageAdapter;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnLeverageItemClickListener;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnQuestionMarkClickListener;

public class LeverageRecyclerView extends RecyclerView  {

    private OnLeverageItemClickListener leverageItemClickListener;
    private OnQuestionMarkClickListener questionMarkClickListener;

    public LeverageRecyclerView(Context context) {
        super(context);
    }

    public LeverageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeverageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LeverageAdapter getAdapter() {
        // The cast holds for any adapter attached through setAdapter below, which rejects every
        // other type.
        return (LeverageAdapter) super.getAdapter();
    }

    public LeverageItemWrapper getSelectedItem() {
        if (null == getAdapter()) {
            throw new IllegalStateException("Adapter is not initialized yet!");
        }

        return getAdapter().getSelectedItem();
    }

    public void selectActiveItem() {
        if (null == getAdapter()) {
            throw new IllegalStateException("Adapter is not initialized yet!");
        }

        // Selects the first active leverage row; when none is active, selectItem gets null, so the
        // current selection stays and the list is only redrawn.
        getAdapter().selectItem(getAdapter().getActiveItem());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // null is not a LeverageAdapter either, so passing null also throws and the adapter cannot
        // be cleared this way.
        if (!(adapter instanceof LeverageAdapter)) {
            throw new IllegalStateException("Wrong adapter type! Only LeverageAdapter supported!");
        }

        LeverageAdapter leverageAdapter = (LeverageAdapter) adapter;
        // The stored listeners are copied even when null, which replaces any listener the adapter
        // already had.
        leverageAdapter.setQuestionMarkClickListener(questionMarkClickListener);
        leverageAdapter.setLeverageItemClickListener(leverageItemClickListener);
        super.setAdapter(leverageAdapter);
    }

    /**
     * Stored here and, like the question mark listener, passed on to the adapter if one is
     * attached.
     */
    public void setLeverageItemClickListener(OnLeverageItemClickListener leverageItemClickListener) {
        this.leverageItemClickListener = leverageItemClickListener;
        if (null != getAdapter()) {
            getAdapter().setLeverageItemClickListener(leverageItemClickListener);
        }
    }

    /**
     * Works the same way as the item click listener setter above.
     */
    public void setQuestionMarkClickListener(OnQuestionMarkClickListener questionMarkClickListener) {
        this.questionMarkClickListener = questionMarkClickListener;
        if (null != getAdapter()) {
            getAdapter().setQuestionMarkClickListener(questionMarkClickListener);
        }
    }
}
