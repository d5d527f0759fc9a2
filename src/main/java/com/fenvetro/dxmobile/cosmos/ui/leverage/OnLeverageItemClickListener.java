package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.view.View;

/**
 * Told that a leverage item was clicked, with its wrapper and adapter position.
 */
public interface OnLeverageItemClickListener {
    void onLeverageItemClicked(View view, LeverageItemWrapper item, int position);
}
