/*
 * A vertical-list style LinearLayout that creates one row per adapter entry and can show or hide a
 * row by its model key. Child i always corresponds to adapter index i, and hide and show rely on
 * that mapping. setAdapter must be called before hide or show.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.library.R;

public class KeyValueLayout extends LinearLayout {
	
    private KeyValueLayoutAdapter adapter;

    public KeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public KeyValueLayoutAdapter getAdapter() {
        return adapter;
    }

    /**
     * Hides the row with GONE, so it takes up no space. Unknown keys are ignored.
     */
    public void hide(String viewModelId) {
        int index = adapter.getIndexById(viewModelId);
        if (index >= 0) {
            View view = getChildAt(index);
            view.setVisibility(GONE);
        }
    }

    protected LinearLayout.LayoutParams newLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin is 1.5 times this dimension, truncated to an int; for example, 11px
        // gives 16px.
        int sepHeight = getContext().getResources().getDimensionPixelSize(R.dimen.order_entry_side_padding);
        layoutParams.setMargins(0, 0, 0, (int) (sepHeight * 1.5));
        return layoutParams;
    }

    public void setAdapter(KeyValueLayoutAdapter adapter) {
        // On the first call nothing is removed; later calls clear the previous adapter's rows
        // before the new ones are added.
        if (this.adapter != null)
            removeAllViews();
        this.adapter = adapter;
        LinearLayout.LayoutParams layoutParams = newLayoutParams();
        // Rows are added in index order, which keeps the child-to-index mapping used by hide and
        // show.
        for (int i = 0; i < this.adapter.getCount(); i++) {
            View view = this.adapter.createView(i);
            addView(view, layoutParams);
        }
    }

    public void show(String viewModelId) {
        int index = adapter.getIndexById(viewModelId);
        if (index >= 0) {
            View view = getChildAt(index);
            view.setVisibility(VISIBLE);
        }
    }
}
