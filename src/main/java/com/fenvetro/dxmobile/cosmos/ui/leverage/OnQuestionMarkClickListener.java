package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.view.View;

/**
 * Told that the question mark of a leverage item was clicked, with the item's title and leverage.
 */
public interface OnQuestionMarkClickListener {
    void onQuestionMarkClick(View view, String title, long leverage);
}
